/*
 * Empty module type passed to EntityRepositoryFactory and EntitySyncFactory constructors.
 */
package app.di.factory.entity;

public class EntityStoreModule {

}
