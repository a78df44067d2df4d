package d.d.a.e.providers;

// Module instance handed to ContextSessionFactory and ContextPresenterFactory.
public class ContextModule {
}
