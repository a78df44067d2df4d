/*
 * Shows schedule entries as expandable views and keeps at most one expanded at a time: each bound
 * view is recorded, and when one expands every other recorded view is collapsed. Each row gets its
 * entry as view model, the current artistId, and the change listener the adapter held when the
 * row's holder was created.
 */
package app.salon.schedule.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.booking.model.SalonListing;
import app.ui.expandable.ExpandableLayout;
import app.workinghours.OnScheduleChangedListener;

import com.daltavik.Daltavik.ui.professional.schedule.salon.ScheduleExpandableView;
import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.daltavik.R;

import common.util.ViewUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Class responsible to display schedule details in a salon
 */
public class ScheduleListAdapter extends BaseSimpleListAdapter<SalonListing> {

    /**
     * Holds each schedule view bound so far, expanded or not; collapseOthersListener walks all of
     * them.
     */
    public Set<ScheduleExpandableView> expandedViews = new HashSet<>();
    public View.OnClickListener collapseOthersListener = (View v) -> {
        ScheduleExpandableView scheduleView = (ScheduleExpandableView) v;
        for (ScheduleExpandableView expanded : expandedViews) {
            // Compared by reference, so the view that just expanded stays open.
            if (scheduleView != expanded) {
                expanded.collapse();
            }
        }
    };
    public OnScheduleChangedListener scheduleListener;
    public long artistId;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = ViewUtils.inflate(parent, R.layout.item_salon_schedule, parent, false);
        // The listener is read here, at holder creation, so holders made before scheduleListener
        // is set keep the value it had then.
        return new ScheduleViewHolder(itemView, collapseOthersListener, scheduleListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ScheduleViewHolder viewHolder = (ScheduleViewHolder) holder;
        final SalonListing item = getItem(position);
        viewHolder.scheduleView.setViewModel(item);
        expandedViews.add(viewHolder.scheduleView);
        // artistId is applied at bind time, so a new value reaches a row only the next time that
        // row is bound.
        viewHolder.scheduleView.setArtistId(artistId);
    }

    public class ScheduleViewHolder extends RecyclerView.ViewHolder {

        public ScheduleExpandableView scheduleView;

        public ScheduleViewHolder(View itemView, View.OnClickListener collapser, OnScheduleChangedListener scheduleListener) {
            super(itemView);
            this.scheduleView = itemView.findViewById(R.id.ev_schedule);
            // New rows start collapsed; expanding one later fires the listener added below, which
            // collapses every other recorded view.
            scheduleView.collapse();
            ExpandableLayout expandableLayout = scheduleView;
            ExpandableLayout.OnExpandListener expandListener = () -> collapser.onClick(scheduleView);
            expandableLayout.expandListeners.add(expandListener);
            scheduleView.setOnScheduleChangedListener(scheduleListener);
        }
    }

}
