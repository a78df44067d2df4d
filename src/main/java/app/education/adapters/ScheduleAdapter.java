package app.education.adapters;

import android.app.TimePickerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.utils.DateTimeUtils;
import com.daltavik.daltavik.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneOffset;

import app.education.classitem.presenter.ScheduleSlot;

/**
 * Sessions picked on the schedule screen: one row per day with its start and end time; a tap on
 * a time opens a time picker that sets it.
 */
public class ScheduleAdapter extends BaseSimpleListAdapter<ScheduleSlot> {

    /**
     * Position of the session on the given day, or -1 when that day has none.
     */
    public int indexOfDay(CalendarDay day) {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).day.equals(day)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_education_schedule, parent, false);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScheduleSlot slot = mItems.get(position);
        TextView dayView = holder.itemView.findViewById(R.id.tv_schedule_day);
        TextView startView = holder.itemView.findViewById(R.id.tv_schedule_start);
        TextView endView = holder.itemView.findViewById(R.id.tv_schedule_end);
        dayView.setText(DateTimeUtils.getFormattedCalendarDay(slot.day));
        startView.setText(DateTimeUtils.formatSecondsToTime(slot.startSeconds));
        endView.setText(DateTimeUtils.formatSecondsToTime(slot.endSeconds));
        startView.setOnClickListener(v -> pickTime(v, slot.startSeconds, seconds -> {
            slot.startSeconds = seconds;
            slot.startLabel = timestamp(slot.day, seconds);
        }));
        endView.setOnClickListener(v -> pickTime(v, slot.endSeconds, seconds -> {
            slot.endSeconds = seconds;
            slot.endLabel = timestamp(slot.day, seconds);
        }));
    }

    /**
     * The class's wall-clock time on that day as the education timestamps hold it (seconds since
     * the epoch read as UTC, as DateTimeUtils.formatEducationTimestampToTime reads them back).
     */
    public static String timestamp(CalendarDay day, int seconds) {
        return String.valueOf(LocalDate.of(day.getYear(), day.getMonth() + 1, day.getDay()).atStartOfDay()
                .toEpochSecond(ZoneOffset.UTC) + seconds);
    }

    public void pickTime(View view, int seconds, TimeSetter setter) {
        new TimePickerDialog(view.getContext(), (picker, hour, minute) -> {
            setter.set(hour * 3600 + minute * 60);
            notifyDataSetChanged();
        }, seconds / 3600, seconds % 3600 / 60, false).show();
    }

    public interface TimeSetter {
        void set(int seconds);
    }
}
