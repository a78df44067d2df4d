/*
 * Lists freelancer schedule rows as expandable views and collapses the others when one expands.
 * Each bound view is remembered in expandedViews. When a view expands, its holder's listener calls
 * onExpandClickListener, which collapses the rest of the set. Each view gets the schedule-change
 * listener when its holder is created.
 */
package app.workinghours.freelancer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.professional.schedule.freelancer.ScheduleExpandableView;
import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.daltavik.R;

import app.booking.model.SalonListing;
import app.ui.expandable.ExpandableLayout;
import app.workinghours.OnScheduleChangedListener;

import java.util.HashSet;
import java.util.Set;

public class FreelancerScheduleAdapter extends BaseSimpleListAdapter<SalonListing> {

  /**
   * Holds every view that has been bound, expanded or not, and because it is a set, rebinding a
   * recycled view adds no duplicate.
   */
  public Set<ScheduleExpandableView> expandedViews = new HashSet<>();

  // Collapses every other bound view.
  public View.OnClickListener onExpandClickListener = view -> {
    ScheduleExpandableView expandView = (ScheduleExpandableView) view;
    // Views are compared by identity, so only the view that just expanded stays open.
    for (ScheduleExpandableView fullView : expandedViews) {
      if (expandView != fullView) {
        fullView.collapse();
      }
    }
  };

  public OnScheduleChangedListener scheduleChangeListener;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    FreelancerScheduleAdapter.FreelancerScheduleViewHolder holder =
        (FreelancerScheduleAdapter.FreelancerScheduleViewHolder) viewHolder;
    SalonListing item = getItem(position);
    holder.expandableView.setViewModel(item);
    // Views are registered on bind rather than on creation, so a view joins the collapse group
    // once it shows data.
    expandedViews.add(holder.expandableView);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_freelancer_schedule, parent, false);
    // The listener is read when the holder is built, so holders made before scheduleChangeListener
    // is set keep the value it had at that time.
    return new FreelancerScheduleViewHolder(view, onExpandClickListener,scheduleChangeListener);
  }

  public class FreelancerScheduleViewHolder extends RecyclerView.ViewHolder {

    public ScheduleExpandableView expandableView;

    public FreelancerScheduleViewHolder(View itemView, View.OnClickListener listener,
        OnScheduleChangedListener scheduleChangeListener) {
      super(itemView);
      expandableView = (ScheduleExpandableView) itemView.findViewById(R.id.ev_schedule);
      // New rows start collapsed.
      expandableView.collapse();
      // Passes this row's expand event to the adapter's shared listener, with this row as the
      // clicked view.
      ExpandableLayout.OnExpandListener expandListener = () -> listener.onClick(expandableView);
      expandableView.expandListeners.add(expandListener);
      expandableView.setOnScheduleChangedListener(scheduleChangeListener);
    }
  }
}
