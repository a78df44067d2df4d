/*
 * Carries one payment accept mode: cash, card, or the ERROR value.
 */
package app.booking;

public class PaymentHolder {
    public AcceptMode mode;

    public enum AcceptMode {
        ACCEPT_BY_CASH,
        ACCEPT_BY_CARD,
        ERROR
    }

    public PaymentHolder(AcceptMode mode) {
        this.mode = mode;
    }
}
