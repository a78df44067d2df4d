package app.booking;

/**
 * Fieldless event, so receivers learn only that it was posted.
 */
public class NavigationEvent {/* no data */}
