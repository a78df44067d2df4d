package app.booking;

/**
 * Marker with no fields, so it carries no error detail.
 */
public class CommonErrorEvent {/* no data */}
