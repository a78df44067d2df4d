package d.d.a.e.providers;

// Module instance handed to ServiceSettingsFactory and ServiceRepositoryFactory.
public class ServiceModule {
}
