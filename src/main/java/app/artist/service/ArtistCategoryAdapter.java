/*
 * Displays a list of Section items as rows, each showing the section title and, when its index is
 * positive, an extra info line. A tap on a row passes that row's adapter position to the supplied
 * OnItemClickListener, not the Section itself.
 */
package app.artist.service;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.daltavik.R;

import app.booking.model.Section;

public class ArtistCategoryAdapter extends BaseSimpleListAdapter<Section> {
  public OnItemClickListener itemClickListener;

  public ArtistCategoryAdapter(OnItemClickListener listener) {
    this.itemClickListener = listener;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_artist_category, parent, false);
    return new CategoryViewHolder(itemView, itemClickListener);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
    Section category = getItem(position);
    viewHolder.titleView.setText(category.title);
    // An index of 0 or below hides the info line. An index of 3, for example, is formatted into
    // the profile_label_assigned string.
    if (category.index > 0) {
      viewHolder.infoView.setText(viewHolder.titleView.getResources().getString(R.string.profile_label_assigned, category.index));
      viewHolder.infoView.setVisibility(View.VISIBLE);
    } else {
      // GONE must be set here because a recycled holder may still be showing the info line from an
      // earlier item.
      viewHolder.infoView.setVisibility(View.GONE);
    }
  }

  public class CategoryViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView infoView;

    public CategoryViewHolder(View itemView, OnItemClickListener itemClickListener) {
      super(itemView);
      titleView = itemView.findViewById(R.id.tv_title);
      infoView = itemView.findViewById(R.id.tv_info);
      itemView.setOnClickListener(v -> {
        // Passes only the adapter position, so the listener must look the Section up itself.
        itemClickListener.onClick(getAdapterPosition());
      });
    }
  }
}
