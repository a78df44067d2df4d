/*
 * Binds appointment items into list rows and styles each row by its status, gallery flag and
 * message state. The view holder looks up its child views and builds the text formatter once per
 * row view, so binding only assigns values. Every visual property is set on every bind, so a
 * recycled row never keeps styling from the item it showed before. Clicks on a row's root layout
 * reach the listener as adapter positions. A separate footer holder inflates the progress row
 * layout.
 */
package app.client.appointments2;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseFooterAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.daltavik.R;

import app.booking.model.AppointmentItem;
import app.spannable.PairPlainFormatter;

public class AppointmentsAdapter extends BaseFooterAdapter<AppointmentItem> {

    // listeners
    public OnItemClickListener onItemClickListener;

    public AppointmentsAdapter(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // The base class's footer switch is passed false at construction; the footer holder below
        // is only used when the base class shows a footer.
        withFooter(false);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppointmentViewHolder holder = (AppointmentViewHolder) viewHolder;
        AppointmentItem item = getItem(position);
        holder.dateText.setText(item.date);
        holder.salonText.setText(item.salonName);
        // The template receives services first and artist second, so a services value of "Haircut"
        // and an artist of "Ann" fill the first and second placeholders in that order.
        String services = String.format(holder.templateFormatter.format, item.services, item.artist);
        holder.servicesText.setText(new SpannableString(services));

        // Only status 0 counts as booked; any other value, including an unexpected code, renders
        // with the canceled text and red colors.
        int status = item.status;
        holder.statusText.setText(status == 0 ?
                R.string.appointments_status_booked : R.string.appointments_status_canceled);
        holder.statusText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                status == 0 ? R.color.green : R.color.red));
        holder.rootLayout.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(),
                status == 0 ? R.color.lightest_green : R.color.lightest_red));
        holder.galleryIcon.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(),
                status == 0 ? R.color.green : R.color.red));

        // GONE rather than INVISIBLE, so a row without a gallery leaves no empty gap where the
        // icon would be.
        holder.galleryIcon.setVisibility(item.hasGallery ? View.VISIBLE : View.GONE);

        Drawable icon = null;
        boolean isConfirmed = item.confirmed;
        boolean messageSent = item.messageSent;
        // A sent message takes precedence over confirmation, so an item that is both sent and
        // confirmed shows the sent icon. When neither is true the icon stays null, which clears
        // any drawable left on a recycled row.
        if (messageSent) {
            icon = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_message_sent);
        } else if (isConfirmed) {
            icon = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_message_confirmed);
        }
        // The icon goes in the end slot, to the right of the date text, sized to its own intrinsic
        // bounds.
        holder.dateText.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    }

    @Override
    public BaseFooterAdapter<AppointmentItem>.FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_list_progress, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointments, parent, false);
        return new AppointmentViewHolder(view, onItemClickListener);
    }

    public class AppointmentViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText;
        public TextView salonText;
        public TextView servicesText;
        public TextView statusText;
        public View rootLayout;
        public PairPlainFormatter templateFormatter;
        public ImageView galleryIcon;

        public AppointmentViewHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);

            dateText = itemView.findViewById(R.id.tv_appointment_item_date);
            salonText = itemView.findViewById(R.id.tv_appointment_item_salon);
            servicesText = itemView.findViewById(R.id.tv_appointment_item_services);
            statusText = itemView.findViewById(R.id.tv_appointment_item_status);
            rootLayout = itemView.findViewById(R.id.root_appointment_item_layout);
            galleryIcon = itemView.findViewById(R.id.iv_appointment_item_gallery);

            rootLayout.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind time, because
                // items can move after binding. NO_POSITION appears while the item is being
                // removed or laid out, and such clicks are dropped.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onClick(position);
                }
            });

            // The template string is read once per holder and reused on every later bind of this
            // row.
            templateFormatter = new PairPlainFormatter(itemView.getResources().getString(R.string.appointments_service_by_artist_template));
        }

    }

}
