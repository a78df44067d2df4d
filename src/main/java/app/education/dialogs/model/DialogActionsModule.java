/*
 * An empty class with no fields, constructors or methods declared.
 */
package app.education.dialogs.model;

public class DialogActionsModule {
}
