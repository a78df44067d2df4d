package app.booking;

/**
 * Carries no fields, so the type alone is the whole signal.
 */
public class ApprovePendingPaymentsEvent {/* no data */}
