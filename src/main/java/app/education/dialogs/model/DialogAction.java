/*
 * Two dialog actions, CLOSE and RESET, and no other members.
 */
package app.education.dialogs.model;

public enum DialogAction {
    CLOSE, RESET;
}
