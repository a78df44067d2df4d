package app.di.client;

/**
 * Holds no state; ContextServiceFactory, GalleryRepositoryFactory and ProfileViewModelFactory each take an
 * instance.
 */
public class BaseModule {

}
