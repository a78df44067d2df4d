package app.format;

import android.content.Context;

import com.daltavik.core.entities.SearchFilter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Labels for the "when" part of a search filter: the date, then the time span when it is not the
 * whole day (timestamps are seconds from midnight).
 */
public class DateLabelFormatter {
    public Context context;

    public DateLabelFormatter(Context context) {
        this.context = context;
    }

    /** Long form for the filter panel, e.g. "Mar 05, 2020, 9:00 AM - 5:00 PM". */
    public String format(SearchFilter filter) {
        return label(filter, "MMM dd, yyyy");
    }

    /** Short form for the gallery header, e.g. "Mar 05, 9:00 AM - 5:00 PM". */
    public String format2(SearchFilter filter) {
        return label(filter, "MMM dd");
    }

    private String label(SearchFilter filter, String datePattern) {
        if (filter == null || filter.getDate() == null) {
            return "";
        }
        String text = new SimpleDateFormat(datePattern, Locale.US).format(filter.getDate());
        long from = filter.getFromTimestamp();
        long till = filter.getTillTimestamp();
        if (from > 0 || till < TimeUnit.DAYS.toSeconds(1)) {
            text += ", " + time(from) + " - " + time(till);
        }
        return text;
    }

    private static String time(long secondsOfDay) {
        SimpleDateFormat format = new SimpleDateFormat("h:mm a", Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(new Date(TimeUnit.SECONDS.toMillis(secondsOfDay)));
    }
}
