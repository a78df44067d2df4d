package app.di.client;

import app.account.repository.FavoritesRepositoryImpl;
import app.data.repository.ServiceRepository2;
import b.t.a_2.a_3;
import g.a.a_2;

/**
 * Builds a FavoritesRepositoryImpl over ServiceRepository2. It is keyed to ListProcessorModule,
 * not SessionModule.
 */
public final class SessionFactory implements e.c.b_2 {
    public final ListProcessorModule module;
    public final a_2<ServiceRepository2> repositoryProvider;

    public SessionFactory(ListProcessorModule module, a_2<ServiceRepository2> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        ListProcessorModule module = this.module;
        a_2<ServiceRepository2> repositoryProvider = this.repositoryProvider;
        ServiceRepository2 firstArg = repositoryProvider.get();

        // The repository is fetched first, and a null module then ends in a NullPointerException
        // from throw null.
        if (module == null) {
            throw null;
        }
        FavoritesRepositoryImpl provides = new FavoritesRepositoryImpl(firstArg);
        a_3.a(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
