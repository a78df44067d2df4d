/*
 * Empty module type; factories only require a non-null instance of it.
 */
package app.di.client;

public class ClientModule {
}
