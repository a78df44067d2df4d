package app.booking;

/**
 * Fieldless event, so receivers learn only that it occurred.
 */
public class PasswordChangedEvent {/* no data */}
