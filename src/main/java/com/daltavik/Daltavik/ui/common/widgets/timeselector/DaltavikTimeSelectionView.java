/*
 * A vertical widget that shows either a sideways-scrolling grid of time slots or a status message
 * with an optional retry link, and an integer state chooses which one. setAdapter installs a
 * TimeSlotAdapter and a grid layout manager on the recycler. setItems and scrollToPosition work
 * through these, so setAdapter must be called first. showNotification sets the message text for a
 * state and then calls applyState, which sets visibility and background. The retry link passes
 * clicks to the RetryAction given through setOnRetryAction.
 */
package com.daltavik.Daltavik.ui.common.widgets.timeselector;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.daltavik.R;

import app.ui.expandable.time.TimeSlot;
import app.ui.expandable.time.TimeSlotAdapter;

import java.util.List;
import java.util.Locale;

public class DaltavikTimeSelectionView extends LinearLayout {

    public View rootView;
    public RecyclerView timesRecycler;
    public TextView tryAgainView;
    public TextView notificationMessage;
    public View messageContainer;
    public View availableTimesContainer;

    public TimeSlotAdapter adapter;

    /**
     * The click listener reads this field only when the link is clicked, so the action can be set
     * any time after construction.
     */
    public RetryAction retryAction;

    public DaltavikTimeSelectionView(Context context, AttributeSet set) {
        super(context, set);

        inflate(getContext(), R.layout.view_time_selector, this);
        setOrientation(VERTICAL);

        // In the layout editor preview the view lookups are skipped, so every view field stays
        // null there.
        if (isInEditMode()) {
            return;
        }

        rootView = findViewById(R.id.time_selector_root_view);
        availableTimesContainer = findViewById(R.id.available_times_container);
        notificationMessage = findViewById(R.id.notification_message);
        messageContainer = findViewById(R.id.message_container);
        tryAgainView = findViewById(R.id.message_try_again);
        timesRecycler = findViewById(R.id.rv_times);

        tryAgainView.setOnClickListener(v -> retryAction.onClick());
    }

    // State 0 shows the available times; any other state shows the message, with the retry button only for state 1.
    public final void applyState(int state) {
        tryAgainView.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        messageContainer.setVisibility(state == 0 ? View.INVISIBLE : View.VISIBLE);
        availableTimesContainer.setVisibility(state == 0 ? View.VISIBLE : View.INVISIBLE);
        // The times list sits on white, and every message state uses the light grey background.
        rootView.setBackgroundColor(ContextCompat.getColor(getContext(), state == 0 ? R.color.white : R.color.lightest_grey));
    }

    public void scrollToPosition(int position) {
        // The layout manager this call uses is the one setAdapter installs.
        timesRecycler.getLayoutManager().scrollToPosition(position);
    }

    public void showNotification(int notificationState) {
        // All caps is switched back on for every state, which undoes the false that state 5 set on
        // an earlier call. A state outside 0 to 5 matches no case, so this flag is the only thing
        // that changes.
        notificationMessage.setAllCaps(true);
        switch (notificationState) {
            case 0:
                // State 0 leaves the old message text in place, because applyState hides the
                // message container for it.
                applyState(notificationState);
                break;
            case 1:
                notificationMessage.setText(R.string.calendar_notification_message_something_went_wrong);
                applyState(notificationState);
                break;
            case 2:
                notificationMessage.setText(R.string.calendar_notification_message_no_availability);
                applyState(notificationState);
                break;
            case 3:
                notificationMessage.setText(R.string.calendar_notification_message_day_off);
                applyState(notificationState);
                break;
            case 4:
                notificationMessage.setText(R.string.calendar_notification_message_working_hours_set_on_different_location);
                applyState(notificationState);
                break;
            case 5:
                String message = getResources().getString(R.string.calendar_notification_message_artist_not_available);
                // The span starts at the length of the text before the placeholder. After
                // formatting, the inserted word begins at that position as long as the prefix
                // holds no other format codes. For a message like "Tap %s slots" the prefix "Tap "
                // gives 4, so a five-letter marker word is coloured from 4 to 9.
                int fromIndex = message.split("%s")[0].length(); // index where to insert
                String color = getResources().getString(R.string.calendar_notification_message_marker_color);
                SpannableString spannableText = new SpannableString(String.format(message, color).toUpperCase(Locale.ROOT));
                spannableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.green)), fromIndex, fromIndex + color.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                notificationMessage.setText(spannableText);
                // The text is already uppercased above, so the all-caps transform is turned off
                // for this text that carries a span.
                notificationMessage.setAllCaps(false);

                applyState(notificationState);
                break;
        }
    }

    public TimeSlotAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TimeSlotAdapter newAdapter) {
        adapter = newAdapter;
        // Four spans with horizontal orientation lay the slots out in four rows that scroll
        // sideways. Each call creates a new layout manager.
        timesRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.HORIZONTAL, false));
        timesRecycler.setAdapter(adapter);
    }

    public void setItems(List<TimeSlot> items) {
        adapter.setItems(items);
    }

    public void setOnRetryAction(RetryAction action) {
        retryAction = action;
    }

    public interface RetryAction {

        void onClick();
    }
}
