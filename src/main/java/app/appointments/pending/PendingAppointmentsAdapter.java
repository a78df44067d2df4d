/*
 * Binds pending appointments into the list. Each row shows the date, salon and services, a fixed
 * orange pay-now status with a right arrow, and a days-left line. The base footer adapter supplies
 * item storage, getItem and the footer, whose view this class inflates. Each view holder builds
 * its two days-left formatters once from string templates, and each bind picks one of them by the
 * row's daysLeft. Row clicks pass the holder's adapter position to the listener given at
 * construction.
 */
package app.appointments.pending;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseFooterAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.daltavik.R;

import app.spannable.SinglePlainFormatter;
import app.ui.model.booking.PendingAppointment;
import common.util.ViewUtils;

public class PendingAppointmentsAdapter extends BaseFooterAdapter<PendingAppointment> {

  /**
   * Receives the position of a tapped row, and is handed to every view holder this adapter
   * creates.
   */
  public OnItemClickListener itemClickListener;

  public PendingAppointmentsAdapter(OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  @Override
  public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    PendingAppointmentsAdapter.PendingViewHolder pendingViewHolder = (PendingAppointmentsAdapter.PendingViewHolder)holder;
    PendingAppointment appointment = getItem(position);

    // The background is set on each bind rather than once in the holder, and every pending row
    // uses the same light orange.
    ViewUtils.setBackground(pendingViewHolder.itemView, R.color.lightest_orange, pendingViewHolder.rootLayout);
    pendingViewHolder.dateView.setText(appointment.date);
    pendingViewHolder.salonView.setText(appointment.salonName);
    pendingViewHolder.servicesView.setText(appointment.serviceNames);
    pendingViewHolder.statusView.setText(R.string.appointments_pay_now_message);

    ViewUtils.setTextColor(pendingViewHolder.itemView, R.color.orange, pendingViewHolder.statusView);
    // The status line is display only; taps reach the listener through the root layout click
    // handler set in the holder.
    pendingViewHolder.statusView.setClickable(false);
    UiHelper.setRightCompoundDrawables(pendingViewHolder.itemView.getContext(), pendingViewHolder.statusView, R.drawable.ic_arrow_right_without_border_small, R.color.orange);

    // The daysLeft value feeds the days-left templates below.
    int diffDays = appointment.daysLeft;


    ViewUtils.setTextColor(pendingViewHolder.itemView, R.color.orange, pendingViewHolder.payTimeView);
    SinglePlainFormatter formatter;
    String value;

    // One day or less left uses the singular template
    if (diffDays <= 1) {
      formatter = pendingViewHolder.dayLeftFormatter;
      // Zero or negative values are shown as 1, so a row with daysLeft -2 still reads one day
      // left.
      value = String.valueOf(1);
    } else {
      formatter = pendingViewHolder.daysLeftFormatter;
      // A daysLeft of 5 fills the plural template with "5".
      value = String.valueOf(diffDays);
    }

    // convert fills the chosen template with the count string.
    pendingViewHolder.payTimeView.setText(formatter.convert(value));
  }

  @Override
  public BaseFooterAdapter<PendingAppointment>.FooterViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int i) {
    // The footer inflates the progress row layout; the fragment removes it with removeFooter once
    // finishLoadMore is called.
    return new FooterViewHolder(ViewUtils.inflate(viewGroup, R.layout.item_appointment_list_progress, viewGroup, false));
  }

  @Override
  public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
    return new PendingViewHolder(ViewUtils.inflate(viewGroup, R.layout.item_appointments, viewGroup, false), itemClickListener);
  }

  /**
   * Caches the row's views and its formatters so that binding does no view lookups or resource
   * reads.
   */
  public class PendingViewHolder extends RecyclerView.ViewHolder {
    public View rootLayout;
    public TextView dateView;
    public TextView statusView;
    public TextView salonView;
    public TextView servicesView;
    public TextView payTimeView;
    public SinglePlainFormatter daysLeftFormatter;
    public SinglePlainFormatter dayLeftFormatter;

    public PendingViewHolder(View itemView, OnItemClickListener itemClickListener) {
      super(itemView);
      rootLayout = itemView.findViewById(R.id.root_appointment_item_layout);
      dateView = (TextView)itemView.findViewById(R.id.tv_appointment_item_date);
      statusView = (TextView)itemView.findViewById(R.id.tv_appointment_item_status);
      salonView = (TextView)itemView.findViewById(R.id.tv_appointment_item_salon);
      servicesView = (TextView)itemView.findViewById(R.id.tv_appointment_item_services);
      payTimeView = (TextView)itemView.findViewById(R.id.tv_appointment_item_pay_time);

      // getAdapterPosition can return RecyclerView.NO_POSITION while the list is changing; the
      // fragment's click handler drops that value.
      itemView.findViewById(R.id.root_appointment_item_layout).setOnClickListener(v -> itemClickListener.onClick(getAdapterPosition()));

      // Both formatters are built once per holder and reused on every bind: the plural one serves
      // counts above 1 and the singular one everything else.
      daysLeftFormatter = new SinglePlainFormatter(itemView.getContext().getResources().getString(R.string.appointments_days_left_template));
      dayLeftFormatter = new SinglePlainFormatter(itemView.getContext().getResources().getString(R.string.appointments_day_left_template));

    }
  }
}
