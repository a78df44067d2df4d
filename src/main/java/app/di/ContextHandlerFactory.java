package app.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Provides {@link dagger.internal.Factory} implementation for {@link app.di.AppModule#provideStripe(Context)}
 */
public final class ContextHandlerFactory implements Factory<d.m.a.o> {

    /**
     * Held directly rather than through a Provider, so every get() calls the same AppModule
     * instance. Only the Context is fetched again.
     */
    public final AppModule moduleProvider;

    public final Provider<Context> contextProvider;

    public ContextHandlerFactory(
            final AppModule moduleProvider,
            final javax.inject.Provider<Context> contextProvider) {
        this.moduleProvider = moduleProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public d.m.a.o get() {
        return create(moduleProvider, contextProvider);
    }

    public static d.m.a.o create(
            final AppModule moduleProvider,
            final javax.inject.Provider<Context> contextProvider) {
        return provideHandler(moduleProvider, contextProvider.get());
    }

    /**
     * Rejects a null result from {@link AppModule#provideStripe(Context)}.
     */
    public static d.m.a.o provideHandler(
            final AppModule instance,
            final Context context) {
        // Each call reaches provideStripe on that module, and this factory keeps no result between
        // calls.
        d.m.a.o handler = instance.provideStripe(context);
        dagger.internal.Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable @Provides method");
        return handler;
    }
}
