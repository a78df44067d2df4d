/*
 * Expandable row for one day of a salon schedule. The header shows the day name and either the
 * time range or a day-off label; the content holds a range seek bar plus save and remove buttons.
 * setViewModel fills the header and seek bar. onSaveClicked writes the day-off flag and range back
 * into the same SalonListing, stamps it with artistId when one is set, notifies the listener,
 * redraws and collapses; unlike the freelancer row, it has no address tabs.
 */
package com.daltavik.Daltavik.ui.professional.schedule.salon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltavik.core.ui.widgets.seekbar.HintTimeFormatter;
import com.daltavik.core.ui.widgets.seekbar.RangeSeekBar;
import com.daltavik.core.ui.widgets.seekbar.drawers.factory.ThumbnailDrawerFactoryProvider;
import com.daltavik.core.ui.widgets.seekbar.drawers.factory.TimeIntervalThumbnailDrawerFactory;
import com.daltavik.daltavik.R;

import app.ui.expandable.ExpandableLayout;
import app.booking.model.SalonListing;
import app.workinghours.OnScheduleChangedListener;

import static com.daltavik.core.utils.DateTimeUtils.FULL_DAY_MINUTES;
import static com.daltavik.core.utils.DateTimeUtils.formatMinutesToTime;

public class ScheduleExpandableView extends ExpandableLayout {

    public TextView dayNameView;
    public TextView timeView;
    public TextView dayOffView;

    public RangeSeekBar rangeSeekBar;
    public OnScheduleChangedListener scheduleListener;
    public SalonListing viewModel;

    /**
     * Zero means unset: onSaveClicked overwrites the model's id only when this is non-zero.
     */
    public long artistId;

    public ScheduleExpandableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        ThumbnailDrawerFactoryProvider.setFactoryImpl(new TimeIntervalThumbnailDrawerFactory());

        @SuppressLint("InflateParams") final View headerView = LayoutInflater.from(context)
                .inflate(R.layout.view_salon_schedule_header_expandable_view, null, false);

        dayNameView = headerView.findViewById(R.id.tv_day_name);
        timeView = headerView.findViewById(R.id.tv_time);
        dayOffView = headerView.findViewById(R.id.tv_day_off);

        arrowView = headerView.findViewById(R.id.iv_expand_arrow);
        header.addView(headerView);

        @SuppressLint("InflateParams") final View contentView = LayoutInflater.from(context)
                .inflate(R.layout.view_salon_schedule_content_expandable_view, null, false);

        rangeSeekBar = contentView.findViewById(R.id.rsb_time);
        // Same minute range and 15-unit slicing as the freelancer row.
        rangeSeekBar.setRules(0, FULL_DAY_MINUTES, 15, FULL_DAY_MINUTES / 15);
        rangeSeekBar.setHintTextFormatter(new HintTimeFormatter());
        // Remove saves the current range with dayOff true, and Save saves it with dayOff false.
        contentView.findViewById(R.id.btn_remove).setOnClickListener(v -> onSaveClicked(true));
        contentView.findViewById(R.id.btn_save).setOnClickListener(v -> onSaveClicked(false));

        setContentView(contentView);

        collapseListeners.add(() -> header.setSelected(false));
        expandListeners.add(() -> header.setSelected(true));
    }

    public void setArtistId(long artistId) {
        this.artistId = artistId;
    }

    public final void onSaveClicked(boolean dayOff) {
        // For example, after setArtistId(42) every save sets viewModel.id to 42; with the default
        // 0, the id is left as it was.
        if (artistId != 0) viewModel.id = artistId;
        viewModel.dayOff = dayOff;
        viewModel.openedAt = (long) rangeSeekBar.getCurrentRange()[0];
        viewModel.closedAt = (long) rangeSeekBar.getCurrentRange()[1];
        viewModel.timeRange = String.format("%s - %s", formatMinutesToTime(viewModel.openedAt), formatMinutesToTime(viewModel.closedAt));
        // The listener receives the same instance that is redrawn next; it must be set before
        // either button is pressed.
        scheduleListener.onScheduleChanged(viewModel);
        setViewModel(viewModel);
        collapse();
    }

    public void setOnScheduleChangedListener(OnScheduleChangedListener listener) {
        this.scheduleListener = listener;
    }

    public void setViewModel(SalonListing viewModel) {
        this.viewModel = viewModel;

        dayNameView.setText(viewModel.name);

        // A day off hides the time and resets the seek bar to the whole day, leaving the stored
        // openedAt and closedAt unchanged.
        if (viewModel.dayOff) {
            timeView.setVisibility(GONE);
            dayOffView.setVisibility(VISIBLE);
            rangeSeekBar.setValues(0, FULL_DAY_MINUTES);
        } else {
            timeView.setText(viewModel.timeRange);

            timeView.setVisibility(VISIBLE);
            dayOffView.setVisibility(GONE);
            rangeSeekBar.setValues(viewModel.openedAt, viewModel.closedAt);
        }
    }
}
