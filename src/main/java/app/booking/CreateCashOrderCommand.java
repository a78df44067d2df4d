package app.booking;

/**
 * Fieldless command, so handling depends on its type alone.
 */
public class CreateCashOrderCommand {/* no data */}
