/*
 * Declares no fields, methods or bindings; its instances carry no state.
 */
package app.education.injection.activity.modules;

public class ActivityModules {
}
