package app.booking;

/**
 * Marker with no fields, so only its type is observed.
 */
public class ProfileCompletionChangedEvent {/* no data */}
