package app.di.client;

/**
 * Holds no state; ContextServiceFactory, ProfileFactory2 and ProfileViewModelFactory each take an
 * instance.
 */
public class BaseModule {

}
