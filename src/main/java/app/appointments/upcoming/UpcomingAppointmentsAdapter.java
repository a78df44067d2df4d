/*
 * Binds upcoming appointments into the list. Each row shows the date, the salon, a service line
 * built from a two-argument template, and a status whose text and colours follow the status code.
 * Status 0 shows as booked in green shades, and any other value shows as canceled in red shades.
 * The footer is switched off at construction, and row clicks pass the holder's adapter position to
 * the listener.
 */
package app.appointments.upcoming;

import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseFooterAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.daltavik.R;

import app.spannable.PairPlainFormatter;
import app.ui.model.booking.AppointmentListItem;
import common.util.ViewUtils;

/**
 * Adapter for appointments list items.
 */
public class UpcomingAppointmentsAdapter extends BaseFooterAdapter<AppointmentListItem> {
  public OnItemClickListener itemClickListener;

  public UpcomingAppointmentsAdapter(OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
    // The list starts without the progress footer.
    withFooter(false);
  }

  @Override
  public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    UpcomingViewHolder viewHolder = (UpcomingViewHolder)holder;
    AppointmentListItem appointment = getItem(position);

    viewHolder.dateView.setText(appointment.time);
    viewHolder.salonView.setText(appointment.salonName);
    // serviceName and masterUserName are passed to String.format in that order, filling the
    // template's first and second slots.
    SpannableString spannableString = new SpannableString(String.format(viewHolder.serviceByArtistFormatter.format, appointment.serviceName, appointment.masterUserName));
    viewHolder.servicesView.setText(spannableString);

    // Only status 0 counts as booked; 1, 2 or any other value reads as canceled, and the colour
    // choices below use the same test.
    viewHolder.statusView.setText(appointment.status == 0 ? R.string.appointments_status_booked
        : R.string.appointments_status_canceled);

    viewHolder.statusView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), appointment.status == 0 ? R.color.green
        : R.color.red));

    viewHolder.rootLayout
        .setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(), appointment.status ==
            0 ? R.color.lightest_green : R.color.lightest_red));

    viewHolder.galleryImage.setColorFilter(ContextCompat.getColor(viewHolder.itemView.getContext(), appointment
        .status ==
        0 ? R.color.green : R.color.red));

    // Visibility is set on every bind so that a recycled holder does not keep an earlier row's
    // icon.
    viewHolder.galleryImage.setVisibility(appointment.hasImage ? View.VISIBLE : View.GONE);
  }

  @Override
  public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int position) {
    return new FooterViewHolder(ViewUtils.inflate(parent, R.layout.item_appointment_list_progress, parent, false));
  }

  @Override
  public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
    return new UpcomingViewHolder(ViewUtils.inflate(parent, R.layout.item_appointments, parent, false),
        itemClickListener);
  }

  /**
   * Looks up the row views once and builds the service template formatter per holder, for reuse
   * across binds.
   */
  public class UpcomingViewHolder extends RecyclerView.ViewHolder {
    public TextView dateView, salonView, servicesView, statusView;
    public PairPlainFormatter serviceByArtistFormatter;
    public ImageView galleryImage;
    public View rootLayout;

    public UpcomingViewHolder(View itemView, OnItemClickListener onItemClickListener) {
      super(itemView);
      dateView = itemView.findViewById(R.id.tv_appointment_item_date);
      salonView = itemView.findViewById(R.id.tv_appointment_item_salon);
      servicesView = itemView.findViewById(R.id.tv_appointment_item_services);
      statusView = itemView.findViewById(R.id.tv_appointment_item_status);
      rootLayout = itemView.findViewById(R.id.root_appointment_item_layout);
      galleryImage = itemView.findViewById(R.id.iv_appointment_item_gallery);

      // A tapped row reports getAdapterPosition, which can be RecyclerView.NO_POSITION while the
      // list changes.
      itemView.findViewById(R.id.root_appointment_item_layout)
          .setOnClickListener(v -> onItemClickListener.onClick(getAdapterPosition()));

      serviceByArtistFormatter = new PairPlainFormatter(itemView.getContext().getResources()
          .getString(R.string.appointments_service_by_artist_template));
    }
  }
}
