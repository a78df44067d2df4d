/*
 * Binds clients to rows showing full name and formatted phone. Each row is marked selected from a
 * position-keyed boolean map, and row taps go to a listener as adapter positions.
 */
package app.ui.clientimport;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.daltavik.R;

public class ImportedClientsAdapter extends BaseSimpleListAdapter<ProfessionalClient> {

    public OnItemClickListener itemClickListener;
    /**
     * Keys are adapter positions; a position with no entry counts as not selected.
     */
    public SparseBooleanArray selectedPositions;

    public ImportedClientsAdapter(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        selectedPositions = new SparseBooleanArray();
    }

    /**
     * Counts the keys stored in selectedPositions, whatever value each one holds.
     */
    public int getSelectedCount() {
        return selectedPositions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImportedClientViewHolder viewHolder = (ImportedClientViewHolder) holder;

        ProfessionalClient client = getItem(position);
        // First and last name are joined by one space, e.g. Ann and Lee give "Ann Lee"; a null
        // part prints as "null".
        viewHolder.nameView.setText(String.format("%s %s", client.getFirstName(), client.getLastName()));
        viewHolder.phoneView.setText(client.getFormattedPhone());

        viewHolder.itemView.setSelected(selectedPositions.get(position, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imported_client, parent, false);
        return new ImportedClientViewHolder(view, itemClickListener);
    }

    public class ImportedClientViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView phoneView;

        public ImportedClientViewHolder(View view, OnItemClickListener listener) {
            super(view);
            nameView = view.findViewById(R.id.tv_name);
            phoneView = view.findViewById(R.id.tv_phone);
            // The position is read at click time, not bind time, so it follows later moves;
            // RecyclerView gives NO_POSITION (-1) while the holder's position is pending.
            view.setOnClickListener((v) -> listener.onClick(getAdapterPosition()));
        }
    }
}
