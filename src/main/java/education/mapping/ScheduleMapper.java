/*
 * Turns a server schedule entry into a ScheduleSlot. The local date becomes a calendar day, the
 * raw from and to timestamps are kept as text labels, and DateTimeUtils converts each timestamp to
 * seconds within its day.
 */
package education.mapping;

import com.daltavik.core.entities.education.EducationSchedule;
import com.daltavik.core.utils.DateTimeUtils;

import app.education.classitem.presenter.ScheduleSlot;
import app.mapper2.ListMapper;

public class ScheduleMapper extends ListMapper<EducationSchedule, ScheduleSlot> {

    @Override
    public ScheduleSlot map(EducationSchedule e)  {
        ScheduleSlot s = new ScheduleSlot(DateTimeUtils.localDateToCalendarDay(e.getLocalDate()));
        // These labels hold timestamp numbers, and FormToCreateRequestMapper sends them back as
        // the slot's start and end values.
        s.endLabel = String.valueOf(e.getToTimestamp());
        s.startLabel = String.valueOf(e.getFromTimestamp());
        s.startSeconds = DateTimeUtils.formatEducationTimestampToDaySeconds(
                e.getFromTimestamp()
        );
        s.endSeconds = DateTimeUtils.formatEducationTimestampToDaySeconds(
                e.getToTimestamp()
        );
        return s;
    }
}
