/*
 * Adapts clients to tappable rows plus a progress footer, with the footer base adapter keeping
 * item and footer view holders apart. Each row shows full name and formatted phone. A tap on the
 * row and a tap on the phone text report the adapter position to two separate listeners.
 */
package app.ui.clientselection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseFooterAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.daltavik.R;

public class ClientSelectionAdapter extends BaseFooterAdapter<ProfessionalClient> {

    public OnItemClickListener itemClickListener;
    public OnItemClickListener phoneClickListener;

    public ClientSelectionAdapter(OnItemClickListener itemClickListener,
                                  OnItemClickListener phoneClickListener) {
        this.itemClickListener = itemClickListener;
        this.phoneClickListener = phoneClickListener;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateItemViewHolder creates only ClientSelectionViewHolder for
        // item rows.
        ClientSelectionViewHolder viewHolder = (ClientSelectionViewHolder) holder;

        ProfessionalClient client = getItem(position);
        viewHolder.nameView.setText(client.getFullName());
        viewHolder.phoneView.setText(client.getFormattedPhone());
    }

    @Override
    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_progress, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_client_selection, parent, false);
        return new ClientSelectionViewHolder(view, itemClickListener, phoneClickListener);
    }

    public class ClientSelectionViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView phoneView;

        public ClientSelectionViewHolder(View view, OnItemClickListener listener,
                                         OnItemClickListener phoneClickListener) {
            super(view);
            nameView = view.findViewById(R.id.tv_name);
            phoneView = view.findViewById(R.id.tv_phone);
            // The position is read when the click happens, so it reflects later inserts and moves;
            // it is NO_POSITION (-1) while an update is pending.
            view.setOnClickListener((v) -> {
                listener.onClick(getAdapterPosition());
            });
            // Setting a click listener makes the phone text clickable, so it takes its own taps
            // and those taps do not also fire the row listener.
            phoneView.setOnClickListener((v) -> {
                phoneClickListener.onClick(getAdapterPosition());
            });
        }
    }
}
