package app.booking;

/**
 * Marker with no fields; receivers can only react to its type.
 */
public class ClientCreatedEvent {/* no data */}
