/*
 * Adapter that shows AppointmentItem rows in a RecyclerView, with a progress footer row supplied
 * through BaseFooterAdapter. Each view holder looks up its views once and builds two day-count
 * formatters. Binding fills the texts, then colours the status, pay-time text and gallery icon
 * according to whether the item is pending. Row taps send the row's adapter position to the
 * OnItemClickListener given to the constructor.
 */
package app.professional.appointments.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.daltavik.core.base.adapters.BaseFooterAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.daltavik.R;

import common.util.ViewUtils;
import app.booking.model.AppointmentItem;
import app.spannable.SinglePlainFormatter;

public class AppointmentsAdapter extends BaseFooterAdapter<AppointmentItem> {
  /**
   * Passed to every view holder created in onCreateItemViewHolder.
   */
  public OnItemClickListener itemClickListener;

  public class AppointmentViewHolder extends RecyclerView.ViewHolder {

    public TextView dateText;

    public TextView salonText;

    public TextView servicesText;

    public TextView payTimeText;

    public TextView statusText;

    public ImageView galleryImage;

    public View itemLayout;

    /**
     * Built once per holder from string resources so binding does not re-read them. This one is
     * for a single day and daysLeftTemplate is for several.
     */
    public SinglePlainFormatter dayLeftTemplate;

    public SinglePlainFormatter daysLeftTemplate;

    public AppointmentViewHolder(View itemView, OnItemClickListener listener) {
      super(itemView);
      dateText = itemView.findViewById(R.id.tv_appointment_item_date);
      statusText = itemView.findViewById(R.id.tv_appointment_item_status);
      salonText = itemView.findViewById(R.id.tv_appointment_item_salon);
      itemLayout = itemView.findViewById(R.id.root_appointment_item_layout);
      servicesText = itemView.findViewById(R.id.tv_appointment_item_services);
      payTimeText = itemView.findViewById(R.id.tv_appointment_item_pay_time);
      galleryImage = itemView.findViewById(R.id.iv_appointment_item_gallery);

      // The position is read at tap time, so it stays correct after items move. NO_POSITION, which
      // occurs while a layout update is pending, is ignored.
      itemLayout.setOnClickListener(view -> {
        int position = getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
          listener.onClick(position);
        }
      });

      daysLeftTemplate = new SinglePlainFormatter(itemView.getResources()
          .getString(R.string.appointments_days_left_template));
      dayLeftTemplate = new SinglePlainFormatter(itemView.getResources()
          .getString(R.string.appointments_day_left_template));
    }
  }

  public AppointmentsAdapter(OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  @Override
  public void onBindItemViewHolder(RecyclerView.ViewHolder itemViewHolder, int position) {
    AppointmentViewHolder holder = (AppointmentViewHolder) itemViewHolder;
    AppointmentItem item = getItem(position);
    holder.dateText.setText(item.date);
    holder.salonText.setText(item.salonName);
    holder.servicesText.setText(item.services);

    int daysLeft = item.daysLeft;
    // Any value of 1 or less, including 0 and negatives, uses the single-day template with "1".
    // For example, 0 gives the single-day text with "1", and 5 gives the multi-day text with "5".
    if (daysLeft <= 1) {
      holder.payTimeText.setText(holder.dayLeftTemplate.convert(String.valueOf(1)));
    } else {
      holder.payTimeText.setText(holder.daysLeftTemplate.convert(String.valueOf(daysLeft)));
    }

    // Pending rows get a yellow accent on a lightest_orange background. All other rows get an
    // orange accent on a light_yellow background.
    boolean pending = item.isPending();
    int color = ContextCompat.getColor(holder.itemView.getContext(),
        pending ? R.color.yellow : R.color.orange);

    holder.statusText.setText(pending ? R.string.appointments_pending_message : R.string.appointments_get_paid_message);
    holder.statusText.setTextColor(color);
    // The status text carries an arrow drawable but does not take the touch itself.
    holder.statusText.setClickable(false);
    holder.galleryImage.setColorFilter(color);
    holder.payTimeText.setTextColor(color);
    holder.itemLayout.setBackgroundColor(
        ContextCompat.getColor(holder.itemView.getContext(),
            pending ? R.color.lightest_orange : R.color.light_yellow));
    UiHelper.setRightCompoundDrawables(holder.itemView.getContext(), holder.statusText,
        R.drawable.ic_arrow_right_without_border_small, pending ? R.color.yellow : R.color.orange);

    // GONE, not INVISIBLE, so the row takes no space for the icon when there is no gallery.
    holder.galleryImage.setVisibility(item.hasGallery ? View.VISIBLE : View.GONE);
  }

  @Override
  public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
    // The footer is a progress row shown while more items load.
    View itemView = ViewUtils.inflate(parent, R.layout.item_appointment_list_progress, parent, false);
    return new FooterViewHolder(itemView);
  }

  @Override
  public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
    View itemView = ViewUtils.inflate(parent, R.layout.item_appointments, parent, false);
    return new AppointmentViewHolder(itemView, itemClickListener);
  }

}
