/*
 * Empty module with the default constructor; SessionControllerFactory needs a non-null instance.
 */
package app.injection.session;

public class SessionModule {
}
