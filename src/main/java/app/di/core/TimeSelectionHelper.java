/*
 * Declares no fields, constructors or methods; it carries no state or behavior.
 */
package app.di.core;

public class TimeSelectionHelper {
}
