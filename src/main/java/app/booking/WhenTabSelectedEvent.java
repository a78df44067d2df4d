package app.booking;

/**
 * Marker with no fields, so the type is the whole signal.
 */
public class WhenTabSelectedEvent {/* no data */}
