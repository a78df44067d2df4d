/*
 * Expandable row for one day of a freelancer's schedule. The header shows the day name and either
 * the time range and address or a day-off label. The expanded content holds one tab per salon
 * branch and a range seek bar for the opening and closing minutes. setViewModel fills the header
 * and seek bar, then posts a rebuild of the address tabs. The save and remove buttons call
 * onSaveClicked, which writes the selected branch, day-off flag and range back into the same
 * SalonListing, notifies the listener, redraws through setViewModel and collapses;
 * setOnScheduleChangedListener and setViewModel must both have run before either button is
 * pressed.
 */
package com.daltavik.Daltavik.ui.professional.schedule.freelancer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltavik.core.entities.address.SalonAddress;
import com.daltavik.core.ui.widgets.seekbar.HintTimeFormatter;
import com.daltavik.core.ui.widgets.seekbar.RangeSeekBar;
import com.daltavik.core.ui.widgets.seekbar.drawers.factory.ThumbnailDrawerFactoryProvider;
import com.daltavik.core.ui.widgets.seekbar.drawers.factory.TimeIntervalThumbnailDrawerFactory;
import com.daltavik.daltavik.R;
import com.google.android.material.tabs.TabLayout;

import app.format.SalonAddressFormatter;
import app.ui.expandable.ExpandableLayout;
import app.booking.model.SalonListing;
import app.workinghours.OnScheduleChangedListener;

import java.util.Locale;

import static com.daltavik.core.utils.DateTimeUtils.FULL_DAY_MINUTES;
import static com.daltavik.core.utils.DateTimeUtils.formatMinutesToTime;

public class ScheduleExpandableView extends ExpandableLayout {

    public TextView dayNameView;
    public TextView timeView;
    public TextView addressView;
    public TextView dayOffView;

    public TabLayout tabLayout;
    public RangeSeekBar rangeSeekBar;
    public OnScheduleChangedListener scheduleListener;
    public SalonAddressFormatter addressFormatter;
    /**
     * Shared mutable state: onSaveClicked edits this object in place and hands that same instance
     * to the listener.
     */
    public SalonListing viewModel;

    public ScheduleExpandableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // A static setting that every new instance replaces; it is set before the content layout
        // holding the seek bar is inflated.
        ThumbnailDrawerFactoryProvider.setFactoryImpl(new TimeIntervalThumbnailDrawerFactory());

        @SuppressLint("InflateParams") final View headerView = LayoutInflater.from(context)
                .inflate(R.layout.view_freelancer_schedule_header_expandable_view, null, false);

        dayNameView = headerView.findViewById(R.id.tv_day_name);
        timeView = headerView.findViewById(R.id.tv_time);
        addressView = headerView.findViewById(R.id.tv_address);
        dayOffView = headerView.findViewById(R.id.tv_day_off);

        arrowView = headerView.findViewById(R.id.iv_expand_arrow);
        header.addView(headerView);

        @SuppressLint("InflateParams") final View contentView = LayoutInflater.from(context)
                .inflate(R.layout.view_freelancer_schedule_content_expandable_view, null, false);

        tabLayout = contentView.findViewById(R.id.tabs_addresses);
        rangeSeekBar = contentView.findViewById(R.id.rsb_time);
        // Spans 0 to FULL_DAY_MINUTES, passing 15 and the number of 15-unit slices in that span;
        // if FULL_DAY_MINUTES is 1440, that count is 96.
        rangeSeekBar.setRules(0, FULL_DAY_MINUTES, 15, FULL_DAY_MINUTES / 15);
        rangeSeekBar.setHintTextFormatter(new HintTimeFormatter());
        // Remove marks the day off and Save keeps it working; both still store the current
        // seek-bar range.
        contentView.findViewById(R.id.btn_remove).setOnClickListener(v -> onSaveClicked(true));
        contentView.findViewById(R.id.btn_save).setOnClickListener(v -> onSaveClicked(false));

        setContentView(contentView);

        // The header's selected state mirrors expansion: true while expanded, false once
        // collapsed.
        collapseListeners.add(() -> header.setSelected(false));
        expandListeners.add(() -> header.setSelected(true));

        addressFormatter = new SalonAddressFormatter();
    }

    public final void populateAddressTabs(final @NonNull SalonListing viewModel) {
        // Clearing first means each call rebuilds the tabs instead of appending; setViewModel
        // triggers one call every time it runs.
        tabLayout.removeAllTabs();

        for (int i = 0; i < viewModel.getBranches().size(); i++) {
            final SalonAddress address = viewModel.getBranches().get(i);

            @SuppressLint("InflateParams") final View view = LayoutInflater.from(getContext()).inflate(R.layout.view_address_tab, null);
            final TextView titleView = view.findViewById(R.id.tv_title);
            final TextView addressView = view.findViewById(R.id.tv_address);

            // The title is the on-location or address label followed by the branch index, for
            // example index 2 gives the label then " 2".
            titleView.setText(String.format(Locale.getDefault(), "%s %d",
                    getResources().getString(address.isOnLocation() ? R.string.common_on_location : R.string.common_address),
                    address.getIndex()));

            addressView.setText(addressFormatter.format(address));

            // Tab with the inflated view as its custom view, selected when it is the day's address
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(view);

            // Tabs are added in branch order, which onSaveClicked relies on. The tab whose branch
            // id equals location's id is selected, so location must be non-null.
            tabLayout.addTab(tab, address.getId() == viewModel.location.getId());

            // The divider is hidden only on the last tab.
            if (i == viewModel.getBranches().size() - 1) {
                view.findViewById(R.id.divider).setVisibility(INVISIBLE);
            }
        }
    }

    public final void onSaveClicked(boolean dayOff) {
        // The selected tab position indexes getBranches directly, because populateAddressTabs
        // added the tabs in branch order.
        int position = tabLayout.getSelectedTabPosition();
        SalonAddress adrs = viewModel.getBranches().get(position);
        viewModel.location = adrs;
        viewModel.dayOff = dayOff;
        viewModel.openedAt = (long) rangeSeekBar.getCurrentRange()[0];
        viewModel.closedAt = (long) rangeSeekBar.getCurrentRange()[1];
        // For an on-location branch, addressText holds the full formatted address; otherwise it holds
        // only the street.
        viewModel.addressText = adrs.isOnLocation() ? addressFormatter.format(adrs) : adrs.getStreet();
        // Builds "<open> - <close>" from the minute values just stored, each passed through
        // formatMinutesToTime; for example 540 and 1020 each become a formatted time.
        viewModel.timeRange = String.format("%s - %s", formatMinutesToTime(viewModel.openedAt), formatMinutesToTime(viewModel.closedAt));
        scheduleListener.onScheduleChanged(viewModel);
        // Redraws the header from the edited model and posts another tab rebuild, then collapses
        // the row.
        setViewModel(viewModel);
        collapse();
    }

    public void setOnScheduleChangedListener(OnScheduleChangedListener listener) {
        this.scheduleListener = listener;
    }

    public void setViewModel(SalonListing viewModel) {
        this.viewModel = viewModel;

        dayNameView.setText(viewModel.name);

        // For a day off, the header hides time and address and the seek bar resets to the whole
        // day, while openedAt and closedAt keep their stored values.
        if (viewModel.dayOff) {
            timeView.setVisibility(GONE);
            addressView.setVisibility(GONE);
            dayOffView.setVisibility(VISIBLE);
            rangeSeekBar.setValues(0, FULL_DAY_MINUTES);
        } else {
            timeView.setText(viewModel.timeRange);
            addressView.setText(viewModel.addressText);

            timeView.setVisibility(VISIBLE);
            addressView.setVisibility(VISIBLE);
            dayOffView.setVisibility(GONE);
            rangeSeekBar.setValues(viewModel.openedAt, viewModel.closedAt);
        }

        // Posted to the tab layout's queue, so the tabs are rebuilt after this call returns, using
        // the model passed in here.
        tabLayout.post(() -> {
            populateAddressTabs(viewModel);
        });
    }
}
