/*
 * Wraps the ServiceRepository2 from its provider in a new FavoritesRepositoryImpl on each get()
 * call. The ListProcessorModule serves only as a non-null precondition.
 */
package app.di.client;

import app.account.repository.FavoritesRepositoryImpl;
import app.data.repository.ServiceRepository2;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionFactory implements dagger.internal.Factory {
    public final ListProcessorModule module;
    public final Provider<ServiceRepository2> repositoryProvider;

    public SessionFactory(ListProcessorModule module, Provider<ServiceRepository2> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * The repository provider runs before the null check, so even a call that fails on a null
     * module performs that lookup first.
     */
    @Override
    public Object get() {
        ListProcessorModule module = this.module;
        Provider<ServiceRepository2> repositoryProvider = this.repositoryProvider;
        ServiceRepository2 firstArg = repositoryProvider.get();

        if (module == null) {
            throw null;
        }
        FavoritesRepositoryImpl provides = new FavoritesRepositoryImpl(firstArg);
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
