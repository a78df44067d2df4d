/*
 * Builds appointment analytics events whose names join an action prefix, a user type word and the
 * suffix "_a". Each public factory passes its fixed prefix and the raw user type to one private
 * builder, which turns the number into a word through userTypeName.
 */
package tracking.events;

import analytics.event.AnalyticsEvent;

/**
 * Appointment analytics events; the names end in the user type and "_a", like
 * "apt_cancel_start_salon_a".
 */
public final class AppointmentAnalytics {

    private AppointmentAnalytics() {
    }

    /** The user type as it appears in event names (the raw types of SalonArtist). */
    public static String userTypeName(int rawUserType) {
        // Values 2, 3, 6 and 7 have their own words; every other value, including 0 and negatives,
        // falls to "client".
        switch (rawUserType) {
            case 2:
                return "freelancer";
            case 3:
                return "artist";
            case 6:
                return "salon_artist";
            case 7:
                return "salon";
            default:
                return "client";
        }
    }

    public static AnalyticsEvent appointmentCanceledEvent(int rawUserType) {
        return event("apt_cancel_end_", rawUserType);
    }

    public static AnalyticsEvent appointmentNoShowEvent(int rawUserType) {
        return event("apt_noshow_end_", rawUserType);
    }

    public static AnalyticsEvent bookingStartedEvent(int rawUserType) {
        return event("apt_book_start_", rawUserType);
    }

    public static AnalyticsEvent bookingSavedEvent(int rawUserType) {
        return event("apt_book_end_", rawUserType);
    }

    public static AnalyticsEvent modifyStartedEvent(int rawUserType) {
        return event("apt_modify_start_", rawUserType);
    }

    public static AnalyticsEvent modifySavedEvent(int rawUserType) {
        return event("apt_modify_end_", rawUserType);
    }

    private static AnalyticsEvent event(String prefix, int rawUserType) {
        // Raw type 7 with prefix "apt_cancel_end_" gives "apt_cancel_end_salon_a", and type 1
        // gives "apt_cancel_end_client_a".
        return new AnalyticsEvent(prefix + userTypeName(rawUserType) + "_a");
    }
}
