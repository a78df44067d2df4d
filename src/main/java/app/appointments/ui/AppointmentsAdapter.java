/*
 * Shows ContactInfo entries in a RecyclerView, with one inflated row per item holding a date, a
 * client and a service line built from a string resource template. The adapter keeps two click
 * listeners and hands them to each new view holder. The holder wires row clicks and service-text
 * clicks to them, reporting the row's adapter position. Binding only sets text, so the listeners
 * and the formatter are set up once per holder rather than on every bind.
 */
package app.appointments.ui;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.daltavik.R;

import app.booking.model.ContactInfo;
import app.spannable.PairPlainFormatter;

public class AppointmentsAdapter extends BaseSimpleListAdapter<ContactInfo> {

    /**
     * Receives clicks on the whole row. It is handed to holders when they are created, so
     * reassigning it later does not reach holders that already exist.
     */
    public OnItemClickListener onItemClick;
    public OnItemClickListener onServiceClick;

    public AppointmentsAdapter(OnItemClickListener click, OnItemClickListener serviceClick) {
        onItemClick = click;
        onServiceClick = serviceClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AppointmentViewHolder,
        // whatever the view type.
        AppointmentViewHolder vh = (AppointmentViewHolder) holder;
        ContactInfo item = getItem(position);

        vh.dateView.setText(item.date);
        vh.clientView.setText(item.clientName);

        // The appointments_service_by_artist_template string is filled with serviceName first, then
        // artistName.
        vh.serviceView.setText(new SpannableString(String.format(vh.titleFormatter.format, item.serviceName, item.artistName)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unseen_appointment, parent, false);
        return new AppointmentViewHolder(layout, onItemClick, onServiceClick);
    }

    public class AppointmentViewHolder extends RecyclerView.ViewHolder {

        public TextView dateView;
        public TextView clientView;
        public TextView serviceView;
        public PairPlainFormatter titleFormatter;

        public AppointmentViewHolder(final View itemView, final OnItemClickListener click, final OnItemClickListener serviceClick) {
            super(itemView);

            dateView = itemView.findViewById(R.id.tv_date);
            clientView = itemView.findViewById(R.id.tv_client);
            serviceView = itemView.findViewById(R.id.tv_service);

            // The position is read at click time, not bind time, so it follows later moves; it can
            // be RecyclerView.NO_POSITION while a layout change is pending.
            serviceView.setOnClickListener(v -> serviceClick.onClick(getAdapterPosition()));
            itemView.setOnClickListener(v -> click.onClick(getAdapterPosition()));

            // Writes the enclosing adapter's field, since this is a non-static inner class.
            onServiceClick = serviceClick;

            // Built once per holder from the row's resources, so onBindViewHolder only has to fill
            // in the template.
            titleFormatter = new PairPlainFormatter(itemView.getResources().getString(R.string.appointments_service_by_artist_template));
        }
    }
}
