package app.booking;

/**
 * Fieldless marker event, so the type is the whole message.
 */
public class FirstClientArrivedEvent {/* no data */}
