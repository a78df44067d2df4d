package app.booking;

/**
 * Marker with no data, so only its type is observed.
 */
public class LinkSentToEmailEvent {/* no data */}
