/*
 * Checks the date and time helpers with fixed inputs: minutes of the day shown as twelve-hour
 * time, day names by index, month-edge detection for a week, and timestamps formatted in a named
 * zone. Timestamps are seconds since the epoch, and the zone is passed as a time-zone id.
 */
package com.daltavik.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Calendar;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Date and time rules of the booking and calendar screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateTimeUtilsTest {

  @Test
  public void minutesOfTheDayShowAsTwelveHourTime() {
    // 810 minutes is 13 hours 30, shown as 01:30 PM; 0 is midnight, shown as 12:00 AM.
    assertEquals("01:30 PM", DateTimeUtils.formatMinutesToTime(810));
    assertEquals("12:00 AM", DateTimeUtils.formatMinutesToTime(0));
  }

  @Test
  public void dayIndexZeroIsSunday() {
    assertEquals("Sunday", DateTimeUtils.getDayNameByIndex(0));
    assertEquals("Saturday", DateTimeUtils.getDayNameByIndex(6));
  }

  @Test
  public void aWeekStartingLateInTheMonthCrossesTheMonthEdge() {
    Calendar day = Calendar.getInstance(TimeZone.getDefault());
    day.set(2024, Calendar.MARCH, 28, 12, 0, 0);
    // A week from the 28th runs past the 31st, so it crosses the edge; a week from the 3rd ends on
    // the 9th, inside the month.
    assertTrue(DateTimeUtils.isMonthsEdge(day.getTime()));
    day.set(2024, Calendar.MARCH, 3, 12, 0, 0);
    assertFalse(DateTimeUtils.isMonthsEdge(day.getTime()));
  }

  @Test
  public void dateAndTimeShowInTheGivenZone() {
    // The input is in seconds, not milliseconds, and is shown in the given zone.
    assertEquals("November 14, 2023 / 05:13 PM", DateTimeUtils.formatDateTime(1_700_000_000L, "America/New_York"));
  }

  @Test
  public void appointmentDateAndTimeShowInTheAddressZone() {
    // 01:13 AM on November 15 in UTC is 08:13 PM on November 14 in New York.
    assertEquals("November 14, 2023", DateTimeUtils.formatTimeStampToDate(1_700_010_800L, "America/New_York"));
    // The same instant gives the zone's calendar day in year-month-day form.
    assertEquals("2023-11-14", DateTimeUtils.formatTimeStampToSimpleDate(1_700_010_800L, "America/New_York"));
    // Returns only the zone's clock time; this input is 10800 seconds after the one above, so the
    // clock reads three hours later.
    assertEquals("08:13 PM", DateTimeUtils.getTimeFromMinutes(1_700_010_800L, "America/New_York"));
  }

  @Test
  public void timestampDifferenceIsInSeconds() {
    // 1_700_005_400 minus 1_700_000_000 is 5400, returned as seconds rather than 90 minutes.
    assertEquals(5400, DateTimeUtils.getTimeStampDifference(1_700_000_000L, 1_700_005_400L, "America/New_York"));
  }
}
