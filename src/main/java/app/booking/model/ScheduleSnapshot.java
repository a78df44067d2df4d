/*
 * Captures a schedule's dates, time range, count, timezone, service groups and progress; dates is
 * typed ArrayList, so any other List must be copied before it is assigned.
 */
package app.booking.model;

import com.daltavik.core.entities.DaltavikDateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Schedule data snapshot.
 */
public class ScheduleSnapshot {
    public long id;
    public ArrayList<DaltavikDateTime> dates;
    public long fromMillis;
    public long toMillis;
    public int count;
    public String timezone;
    public List<ServiceGroup> groups;
    public ProgressState progress;

    public ScheduleSnapshot() {
    }
}
