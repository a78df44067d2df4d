/*
 * Read-only RecyclerView adapter that shows one row per SalonListing, with the day name and either
 * its time range or a day-off label.
 */
package app.workinghours.artist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.daltavik.R;

import app.booking.model.SalonListing;

public class ArtistScheduleAdapter extends BaseSimpleListAdapter<SalonListing> {

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position){
    // The cast holds because onCreateViewHolder only ever creates ArtistScheduleViewHolder.
    ArtistScheduleAdapter.ArtistScheduleViewHolder holder =
        (ArtistScheduleAdapter.ArtistScheduleViewHolder) viewHolder;
    SalonListing item = getItem(position);
    // The day name is written on every bind, and the branch below chooses between the time text
    // and the day-off label.
    holder.dayName.setText(item.name);
    // The dayOff flag selects the day-off label, and the timeRange field supplies the time text. Both
    // views' visibility is set on every bind because RecyclerView reuses holders across positions.
    if(item.dayOff){
      holder.time.setVisibility(View.GONE);
      holder.dayOff.setVisibility(View.VISIBLE);
    } else {
      holder.time.setText(item.timeRange);
      holder.time.setVisibility(View.VISIBLE);
      holder.dayOff.setVisibility(View.GONE);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
    // attachToRoot is false because RecyclerView adds the item view to the parent itself.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_artist_schedule, parent, false);
    return  new ArtistScheduleViewHolder(view);
  }

  public class ArtistScheduleViewHolder extends RecyclerView.ViewHolder {

    public TextView dayName;
    public TextView time;
    public TextView dayOff;

    public ArtistScheduleViewHolder(View itemView) {
      super(itemView);
      // View lookups happen once per holder, so each bind only sets text and visibility.
      dayName = (TextView) itemView.findViewById(R.id.tv_day_name);
      time = (TextView) itemView.findViewById(R.id.tv_time);
      dayOff = (TextView) itemView.findViewById(R.id.tv_day_off);

    }
  }
}
