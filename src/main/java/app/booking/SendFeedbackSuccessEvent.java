package app.booking;

/**
 * Fieldless event, so its type alone signals the outcome.
 */
public class SendFeedbackSuccessEvent {/* no data */}
