package d.d.a.e.providers;

// Module instance handed to CacheStoreFactory.
public class CacheModule {
}
