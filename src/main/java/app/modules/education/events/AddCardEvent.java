package app.modules.education.events;

/**
 * Posted on the event bus when the ticket payment screen asks to add a card.
 */
public class AddCardEvent {
}
