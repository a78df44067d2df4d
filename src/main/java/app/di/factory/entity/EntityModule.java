/*
 * Empty module type handed to EntityDataFactory and EntityNetworkFactory constructors.
 */
package app.di.factory.entity;

public class EntityModule {

}
