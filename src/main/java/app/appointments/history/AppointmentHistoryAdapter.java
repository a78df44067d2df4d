/*
 * Binds appointment history rows for a paged RecyclerView list, with a progress footer row
 * supplied through BaseFooterAdapter. onCreateItemViewHolder builds an AppointmentViewHolder that
 * looks up its views once and forwards row and status taps, by adapter position, to the two
 * listeners given to the constructor. onBindItemViewHolder then fills the holder from one
 * AppointmentListItem. It picks the status text, colours, arrow and click state from the item's
 * status, and the payment icon from its payment type. Every bound property is set on each bind in
 * every branch, so a recycled holder keeps nothing from its previous item.
 */
package app.appointments.history;

import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseFooterAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.daltavik.R;

import app.spannable.PairPlainFormatter;
import app.ui.model.booking.AppointmentListItem;
import common.util.ViewUtils;

public class AppointmentHistoryAdapter extends BaseFooterAdapter<AppointmentListItem> {
    /**
     * Row-tap listener copied into each holder when it is created; reassigning this field later
     * affects only holders created afterwards.
     */
    public OnItemClickListener itemClickListener;
    /**
     * Status-label listener, copied into each new holder in the same way as the row listener.
     */
    public OnItemClickListener statusClickListener;

    public AppointmentHistoryAdapter(OnItemClickListener itemClickListener,
                                     OnItemClickListener statusClickListener) {
        this.itemClickListener = itemClickListener;
        this.statusClickListener = statusClickListener;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppointmentViewHolder holder = (AppointmentViewHolder) viewHolder;
        // The position comes from RecyclerView at bind time, so getItem must cover every
        // non-footer position.
        AppointmentListItem appointment = getItem(position);

        holder.dateView.setText(appointment.time);
        holder.salonView.setText(appointment.salonName);
        // The service name fills the first placeholder of the holder's template and the master
        // name the second. The template is read from resources once per holder, not on every bind.
        String servicesTextPlain = String.format(holder.serviceTemplate.format, appointment.serviceName, appointment.masterUserName);
        // No spans are added, so the text renders the same as the plain formatted string.
        holder.servicesView.setText(new SpannableString(servicesTextPlain));
        // Status 0: can be booked again, 1: canceled, anything else: no-show
        int actionText;
        if (appointment.status == 0) {
            actionText = R.string.appointments_status_book_again;
        } else if (appointment.status == 1) {
            actionText = R.string.appointments_status_canceled;
        } else {
            actionText = R.string.appointments_status_no_show;
        }

        holder.statusView.setText(actionText);

        // The status text and gallery icon share one colour per status, while the row background
        // uses the lightest shade of that same hue.
        int actionColor;
        if (appointment.status == 0) {
            actionColor = R.color.green;
        } else if (appointment.status == 1) {
            actionColor = R.color.red;
        } else {
            actionColor = R.color.violet;
        }

        // ContextCompat.getColor turns the resource id into an ARGB value, which setTextColor
        // needs; passing the id itself would give a wrong colour.
        holder.statusView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), actionColor));

        int rootColor;
        if (appointment.status == 0) {
            rootColor = R.color.lightest_green;
        } else if (appointment.status == 1) {
            rootColor = R.color.lightest_red;
        } else {
            rootColor = R.color.lightest_violet;
        }
        holder.rootView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), rootColor));

        int galleryIconColor;
        if (appointment.status == 0) {
            galleryIconColor = R.color.green;
        } else if (appointment.status == 1) {
            galleryIconColor = R.color.red;
        } else {
            galleryIconColor = R.color.violet;
        }

        // The colour filter tints the gallery icon to match the status text.
        holder.galleryView.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), galleryIconColor));
        // Only rebookable rows accept taps on the status label, so the status listener does not
        // fire for canceled or no-show rows.
        holder.statusView.setClickable(appointment.status == 0);
        if (appointment.status == 0) {
            UiHelper.setRightCompoundDrawables(holder.itemView.getContext(), holder.statusView, R.drawable.ic_arrow_right_without_border_small, R.color.green);
        } else {
            // Clearing the drawables matters because holders are reused. A holder last bound to a
            // status 0 item would otherwise keep its arrow.
            holder.statusView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // GONE rather than INVISIBLE, so rows without images take no space for the icon.
        holder.galleryView.setVisibility(appointment.hasImage ? View.VISIBLE : View.GONE);
        // A card value shows the card icon and "cash" shows the cash icon. Any other non-null
        // value shows the declined icon, and null shows nothing.
        if (appointment.paymentType != null) {
            String paymentType = appointment.paymentType;
            holder.paymentStatusView.setImageDrawable(
                    ContextCompat.getDrawable(
                            holder.itemView.getContext(),
                            paymentType.equals("stripe")
                                    ? R.drawable.ic_payment_card
                                    : paymentType.equals("cash") ? R.drawable.ic_payment_cash : R.drawable.ic_payment_declined));
        } else {
            // Cleared explicitly so a reused holder does not keep the icon from its earlier item.
            holder.paymentStatusView.setImageDrawable(null);
        }
    }

    /**
     * The footer row uses the progress layout; the fragment's finishLoadMore removes it when
     * paging ends.
     */
    @Override
    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.item_appointment_list_progress, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = ViewUtils.inflate(parent, R.layout.item_appointment_history, parent, false);
        return new AppointmentViewHolder(view, itemClickListener, statusClickListener);
    }

    /**
     * An inner (non-static) class, so each holder also holds a reference to its adapter.
     */
    public class AppointmentViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView salonView;
        public TextView servicesView;
        public TextView statusView;
        public View rootView;
        public ImageView paymentStatusView;
        public ImageView galleryView;
        public PairPlainFormatter serviceTemplate;

        public OnItemClickListener clickListener;
        public OnItemClickListener statusClickListener;

        public AppointmentViewHolder(View itemView, OnItemClickListener clickListener, OnItemClickListener statusClickListener) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_appointment_item_date);
            salonView = itemView.findViewById(R.id.tv_appointment_item_salon);
            servicesView = itemView.findViewById(R.id.tv_appointment_item_services);
            statusView = itemView.findViewById(R.id.tv_appointment_item_status);
            rootView = itemView.findViewById(R.id.root_appointment_item_layout);
            paymentStatusView = itemView.findViewById(R.id.iv_appointment_item_payment_status);
            galleryView = itemView.findViewById(R.id.iv_appointment_item_gallery);
            // Taps anywhere on the row root report getAdapterPosition at click time. This can be
            // RecyclerView.NO_POSITION while the item is being removed, and the fragment's
            // handlers ignore that value.
            itemView.findViewById(R.id.root_appointment_item_layout).setOnClickListener(
                    v -> {
                        // The null check lets the adapter be built with no row listener.
                        if (this.clickListener != null) this.clickListener.onClick(getAdapterPosition());
                    }
            );
            itemView.findViewById(R.id.tv_appointment_item_status).setOnClickListener(
                    v -> {
                        if (this.statusClickListener != null) this.statusClickListener.onClick(getAdapterPosition());
                    }
            );
            // Each holder builds its own formatter from the template string, which
            // onBindItemViewHolder uses for the services line.
            serviceTemplate = new PairPlainFormatter(itemView.getContext().getResources().getString(R.string.appointments_service_by_artist_template));
            // These are assigned after the click listeners are registered. That order is fine
            // because the lambdas read the fields only when a tap happens.
            this.clickListener = clickListener;
            this.statusClickListener = statusClickListener;
        }
    }
}
