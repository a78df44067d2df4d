/*
 * Binds ProfessionalClient items to rows that show the full name and formatted phone, with a
 * progress row as the footer for BaseFooterAdapter. Row taps and phone taps are reported by
 * adapter position to the two listeners the fragment passes in.
 */
package app.professional.clients;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseFooterAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.daltavik.R;

public class ProfessionalClientsAdapter extends BaseFooterAdapter<ProfessionalClient> {

  public OnItemClickListener clickListener;
  public OnItemClickListener phoneClickListener;

  public ProfessionalClientsAdapter(OnItemClickListener clickListener,
      OnItemClickListener phoneClickListener) {
    this.clickListener = clickListener;
    this.phoneClickListener = phoneClickListener;
  }

  @Override
  public BaseFooterAdapter<ProfessionalClient>.FooterViewHolder onCreateFooterViewHolder(
      ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_list_progress, parent, false);
    // The footer uses the list-progress layout; the fragment removes it once all pages have
    // loaded.
    return new FooterViewHolder(view);
  }

  @Override
  public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_professional_client, parent, false);
    return new ClientViewHolder(view, clickListener, phoneClickListener);
  }

  @Override
  public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    ClientViewHolder viewHolder = (ClientViewHolder) holder;
    ProfessionalClient client = getItem(position);
    // Joins first and last name with a space; for example, Ann and Lee give "Ann Lee".
    viewHolder.nameView.setText(String.format("%s %s", client.getFirstName(), client.getLastName()));
    viewHolder.phoneView.setText(client.getFormattedPhone());
  }

  public class ClientViewHolder extends RecyclerView.ViewHolder {

    public TextView nameView;
    public TextView phoneView;

    public ClientViewHolder(View itemView, OnItemClickListener clickListener,
        OnItemClickListener phoneClickListener) {
      super(itemView);
      nameView = itemView.findViewById(R.id.tv_name);
      phoneView = itemView.findViewById(R.id.tv_phone);
      // The position is read at click time, so the listener gets the row's current place in the
      // adapter, not the one it was bound at. Phone taps have their own listener, separate from
      // row taps.
      itemView.setOnClickListener(v -> clickListener.onClick(getAdapterPosition()));
      phoneView.setOnClickListener(v -> phoneClickListener.onClick(getAdapterPosition()));
    }
  }
}
