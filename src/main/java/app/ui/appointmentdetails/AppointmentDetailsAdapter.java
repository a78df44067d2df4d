/*
 * Renders each appointment model as one page of a detail list. Each holder looks up its child
 * views once, and bind then fills the status header, confirmation banner, page counter,
 * professional and client info, photo and action buttons from the model. A holder takes the action
 * listener and client-info binder from the adapter fields when it is created and keeps them. The
 * close button, the action buttons and the phone number send user input back through them.
 */
package app.ui.appointmentdetails;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.appointmentDetails.widgets.AppointmentActionsView;
import com.daltavik.Daltavik.ui.appointmentDetails.widgets.ClientInfoView;
import com.daltavik.Daltavik.ui.appointmentDetails.widgets.ProfessionalInfoView;
import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.daltavik.R;
import com.daltavik.photoselection.ui.PhotoSelectionView;

import common.util.ViewUtils;
import app.photo.select.PhotoPicker;

import app.format.BoldSubstringFormatter;
import app.ui.model.form.AddressDetails;
import app.ui.model.form.AppointmentActionsPresenter;
import app.ui.model.form.ContactDetails;

public class AppointmentDetailsAdapter
    extends BaseSimpleListAdapter<AppointmentActionsPresenter> {

  /**
   * Read only in onCreateViewHolder, so it must be set before holders are created; a holder made
   * earlier keeps the listener it was given.
   */
  public AppointmentActionListener itemCallbacks = AppointmentActionListener.NO_OP;
  /**
   * Follows the same timing rule as itemCallbacks. The default binder's bind method has an empty
   * body.
   */
  public ClientInfoBinder clientInfoBinder = ClientInfoBinder.DEFAULT_BINDER;

  /**
   * viewType is ignored: every row uses one layout and one holder type, which lets
   * onBindViewHolder cast without a check.
   */
  @Override public RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
    View v = ViewUtils.inflate(parent, R.layout.item_appointment_detail,
        parent, false);

    return new AppointmentViewHolder(v, itemCallbacks, clientInfoBinder);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    ((AppointmentViewHolder) viewHolder).bind(getItem(position), position);
  }

  /**
   * Non-static, so bind can read the adapter's getItemCount for the page counter.
   */
  public class AppointmentViewHolder extends RecyclerView.ViewHolder {
    public View headerContainer;
    public TextView pageCountView;
    public View confirmationContainer;
    public TextView confirmationLabel;
    public TextView confirmationDateTime;
    public TextView titleView;
    public TextView dateView;
    public TextView timeView;
    public ProfessionalInfoView professionalInfoView;
    public ClientInfoView clientInfoView;
    public PhotoSelectionView photoView;
    public AppointmentActionsView actionsView;
    public BoldSubstringFormatter uploadedByFormatter;
    /**
     * The listener passed at construction; bind hands it to the actions view each time.
     */
    public AppointmentActionListener actionListener;

    public AppointmentViewHolder(View viewRoot,
        AppointmentActionListener actionListener,
        ClientInfoBinder clientInfoBinder) {
      super(viewRoot);

      headerContainer = viewRoot.findViewById(R.id.header_container);
      pageCountView = viewRoot.findViewById(R.id.tv_page_count);
      confirmationContainer = viewRoot.findViewById(R.id.appt_confirmation_container);
      confirmationLabel = viewRoot.findViewById(R.id.tv_confirmation_label);
      confirmationDateTime = viewRoot.findViewById(R.id.tv_confirmation_date_time);
      titleView = viewRoot.findViewById(R.id.tv_title);
      dateView = viewRoot.findViewById(R.id.tv_date);
      timeView = viewRoot.findViewById(R.id.tv_time);
      professionalInfoView = viewRoot.findViewById(R.id.professional_info_container);
      clientInfoView = viewRoot.findViewById(R.id.client_info_container);
      photoView = viewRoot.findViewById(R.id.photo_view);
      actionsView = viewRoot.findViewById(R.id.actions_container);
      // The lambda captures the constructor parameter, so close reaches the listener this holder
      // was created with.
      viewRoot.findViewById(R.id.close)
          .setOnClickListener(v1 -> actionListener.onClose());

      uploadedByFormatter = new BoldSubstringFormatter(
          viewRoot.getResources().getString(R.string.appointment_details_uploaded_by_template));

      // The picker controller is built once per holder from this view's context; selection is
      // switched on, and tapping the photo opens the picker.
      photoView
          .setController(new PhotoPicker(viewRoot.getContext(), photoView));

      photoView.selectionEnabled = true;
      photoView.setOnClickListener(v12 -> photoView.openPicker());

      // The binder is attached once per holder; bind later stores the current client model on the
      // view.
      clientInfoView.setPhoneNumberClickListener(
          clientInfoBinder);
      this.actionListener = actionListener;
    }

    /**
     * Sets both the shown and the hidden case of every part on each call, because holders are
     * reused and would otherwise keep the previous appointment's state. position is used only for
     * the page counter.
     */
    public void bind(AppointmentActionsPresenter appointment, int position) {
      // Checks go in priority order: a model that is both canceled and noShow shows red with the
      // canceled title. Booked green is the fallback when no flag is set.
      if (appointment.canceled) {
        ViewUtils.setBackgroundColorRes(itemView, R.color.red, headerContainer);
        titleView.setText(R.string.appointments_status_canceled);
      } else if (appointment.noShow) {
        ViewUtils.setBackgroundColorRes(itemView, R.color.violet, headerContainer);
        titleView.setText(R.string.appointments_status_no_show);
      } else if (appointment.past) {
        ViewUtils.setBackgroundColorRes(itemView, R.color.light_grey, headerContainer);
        titleView.setText(R.string.appointment_details_category_past_label);
      } else {
        ViewUtils.setBackgroundColorRes(itemView, R.color.green, headerContainer);
        titleView.setText(R.string.appointments_status_booked);
      }

      // A client confirmation wins over a pending request; with neither flag the banner is removed
      // from the layout.
      if (appointment.confirmedByClient) {
        confirmationLabel.setText(R.string.appointment_details_confirmed_by_client_on);
        confirmationDateTime.setText(appointment.confirmedAt);
        ViewUtils.setBackgroundColorRes(itemView, R.color.green, confirmationContainer);
        confirmationContainer.setVisibility(View.VISIBLE);
      } else if (appointment.confirmationRequested) {
        confirmationLabel.setText(R.string.appointment_details_confirmation_requested_on);
        confirmationDateTime.setText(appointment.confirmationRequestedAt);
        ViewUtils.setBackgroundColorRes(itemView, R.color.orange, confirmationContainer);
        confirmationContainer.setVisibility(View.VISIBLE);
      } else {
        confirmationContainer.setVisibility(View.GONE);
      }

      // The counter is one-based: position 0 in a list of 3 passes 1 and 3 to the template.
      pageCountView.setText(itemView.getResources()
          .getString(R.string.appointment_details_page_count_template, position + 1,
              getItemCount()));
      // INVISIBLE rather than GONE keeps the counter's space in the layout when there is only one
      // page.
      pageCountView.setVisibility(getItemCount() > 1 ? View.VISIBLE : View.INVISIBLE);

      // professional is read without a null check, so the model must carry it; only line1 of the
      // address is shown.
      AddressDetails professional = appointment.professional;
      professionalInfoView.artistNameView.setText(appointment.artistName);
      professionalInfoView.salonNameView.setText(appointment.salonName);
      professionalInfoView.addressView.setText(professional.line1);
      professionalInfoView.serviceView.setText(appointment.serviceName);
      dateView.setText(appointment.date);
      timeView.setText(appointment.time);

      // client may be null; in that case the whole client block is hidden.
      if (appointment.client != null) {
        clientInfoView.setVisibility(View.VISIBLE);
        ContactDetails client = appointment.client;
        // Stored on the view so the presenter's callClient can read presenter.phone later.
        clientInfoView.presenter = client;
        clientInfoView.clientNameView.setText(client.firstName + " " + client.lastName);
        clientInfoView.phoneNumberView.setText(client.phone);
        // An empty or null email is shown as an underscore placeholder.
        clientInfoView.commentView.setText(!TextUtils.isEmpty(client.email) ? client.email : "_");
      } else {
        clientInfoView.setVisibility(View.GONE);
      }

      // isEmpty also treats a null URL as no photo, which hides the photo view.
      if (!TextUtils.isEmpty(appointment.photoUrl)) {
        photoView.setVisibility(View.VISIBLE);
        photoView.setPhoto(appointment.photoUrl);

        // When the professional uploaded the photo, the caption carries the uploader's name.
        // Otherwise it carries the localized word for client, passed through convert. Either
        // result is turned into a String.
        photoView.showCaption(null, (appointment.uploadedByProfessional ?
            uploadedByFormatter.format(appointment.photoUploaderName) :
            uploadedByFormatter.convert(itemView.getResources().getString(R.string.common_client)))
            .toString());
      } else {
        photoView.setVisibility(View.GONE);
      }

      // The actions view gets the model and the listener, so its buttons report back for this
      // appointment.
      actionsView.presenter = appointment;
      // Each button's visibility comes from its own flag on every bind, so the flags are
      // independent and several buttons can show at once.
      actionsView.cancelButton.setVisibility(appointment.canCancel ? View.VISIBLE : View.GONE);
      actionsView.noShowButton.setVisibility(appointment.canMarkNoShow ? View.VISIBLE : View.GONE);
      actionsView.modifyButton.setVisibility(appointment.canReschedule ? View.VISIBLE : View.GONE);
      actionsView.getPaidButton.setVisibility(appointment.canGetPaid ? View.VISIBLE : View.GONE);
      // The book-again button is looked up by id on each bind instead of being held as a field.
      actionsView.findViewById(R.id.btn_book_again).setVisibility(appointment.canRebook ? View.VISIBLE : View.GONE);
      actionsView.invoiceButton.setVisibility(appointment.canInvoice ? View.VISIBLE : View.GONE);
      actionsView.receiptButton.setVisibility(
          appointment.canViewReceipt ? View.VISIBLE : View.GONE);
      actionsView.payNowButton.setVisibility(appointment.canPayNow ? View.VISIBLE : View.GONE);
      actionsView.setOnAppointmentActionListener(actionListener);
    }
  }
}
