/*
 * Has only the default constructor and no fields, so factories holding it read nothing from it.
 */
package app.di.core;

public class TimeSelectionModule {
}
