package app.booking;

/**
 * Fieldless marker, so the event type carries the whole meaning.
 */
public class AddressSavedEvent {/* no data */}
