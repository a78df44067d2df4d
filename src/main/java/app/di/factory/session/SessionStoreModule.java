/*
 * Empty module type passed to SessionAuthFactory and SessionRepositoryFactory constructors.
 */
package app.di.factory.session;

public class SessionStoreModule {

}
