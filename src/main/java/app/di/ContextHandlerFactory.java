/*
 * Supplies the Stripe object to Dagger by taking a Context from the injected provider and passing
 * it to the provideStripe method of the held AppModule instance. get() delegates to the static
 * create, which reads the Context provider and hands off to provideHandler, where the null check
 * is done. Nothing is cached, so each get() calls provideStripe again.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Provides {@link dagger.internal.Factory} implementation for {@link app.di.AppModule#provideStripe(Context)}
 */
public final class ContextHandlerFactory implements Factory<com.stripe.android.Stripe> {

    /**
     * The module is held as an instance because provideStripe is called on it as an instance
     * method, not statically.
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
    public com.stripe.android.Stripe get() {
        return create(moduleProvider, contextProvider);
    }

    public static com.stripe.android.Stripe create(
            final AppModule moduleProvider,
            final javax.inject.Provider<Context> contextProvider) {
        // The Context provider is read once per call, and its value goes straight into
        // provideHandler.
        return provideHandler(moduleProvider, contextProvider.get());
    }

    /**
     * Rejects a null result from {@link AppModule#provideStripe(Context)}.
     */
    public static com.stripe.android.Stripe provideHandler(
            final AppModule instance,
            final Context context) {
        com.stripe.android.Stripe handler = instance.provideStripe(context);
        // A null Stripe throws NullPointerException with this message, so the injection site never
        // receives null.
        dagger.internal.Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable @Provides method");
        return handler;
    }
}
