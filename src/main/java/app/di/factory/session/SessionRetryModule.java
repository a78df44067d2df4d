/*
 * Empty module type passed to SessionRetryFactory and SessionRetryNetworkFactory constructors.
 */
package app.di.factory.session;

public class SessionRetryModule {

}
