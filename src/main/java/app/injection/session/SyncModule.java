/*
 * Empty module with the default constructor; SyncControllerFactory needs a non-null instance.
 */
package app.injection.session;

public class SyncModule {
}
