package app.di;

/**
 * The application component: creates the app's classes and joins them. Activities and fragments
 * receive it as their FeatureScopeMarker and read its providers.
 */
public class AppComponentImpl implements FeatureScopeMarker {
}
