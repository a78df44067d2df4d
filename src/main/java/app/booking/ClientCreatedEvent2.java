package app.booking;

/**
 * Fieldless marker, and a type distinct from ClientCreatedEvent.
 */
public class ClientCreatedEvent2 {/* no data */}
