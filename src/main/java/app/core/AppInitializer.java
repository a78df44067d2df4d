package app.core;

/**
 * Set on the application by ApiProviders.injectAppInitializer; the application holds it.
 */
public class AppInitializer {
}
