package app.education.classitem.presenter;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * One session of a class: its day, start and end as seconds of the day, and the start and end
 * timestamps as text when the slot comes from the server.
 */
public class ScheduleSlot {

    public CalendarDay day;
    public int startSeconds;
    public int endSeconds;
    public String startLabel;
    public String endLabel;

    public ScheduleSlot(CalendarDay day) {
        this.day = day;
    }
}
