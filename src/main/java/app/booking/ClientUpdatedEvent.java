package app.booking;

/**
 * Posted on the event bus after a client's details were saved.
 */
public class ClientUpdatedEvent {/* no data */}
