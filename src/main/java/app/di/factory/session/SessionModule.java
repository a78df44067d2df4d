/*
 * Empty module type passed to SessionNetworkFactory and SessionTokenFactory constructors.
 */
package app.di.factory.session;

public class SessionModule {

}
