package app.education.dialogs.model;

/**
 * Posted on the event bus when the payout account has changed (an identity document was
 * uploaded), so the screens showing the account load it again.
 */
public class AccountChangedEvent {
}
