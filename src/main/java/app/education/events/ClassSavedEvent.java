package app.education.events;

/**
 * Posted on the event bus once a class was created, changed or removed; the course list and the
 * class details reload on it.
 */
public class ClassSavedEvent {
}
