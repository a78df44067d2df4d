package app.di.client;

import app.account.repository.ErrorRepositoryImpl;
import app.data.repository.BusinessRepository;
import b.t.a_2.a_3;
import g.a.a_2;

/**
 * Builds an ErrorRepositoryImpl over BusinessRepository, keyed to BookingModule, on each get()
 * call.
 */
public final class BookingFactory implements e.c.b_2 {
    public final BookingModule module;
    public final a_2<BusinessRepository> businessRepositoryProvider;

    public BookingFactory(BookingModule module, a_2<BusinessRepository> businessRepositoryProvider) {
        this.module = module;
        this.businessRepositoryProvider = businessRepositoryProvider;
    }

    @Override
    public Object get() {
        BookingModule module = this.module;
        a_2<BusinessRepository> businessRepositoryProvider = this.businessRepositoryProvider;
        BusinessRepository firstArg = businessRepositoryProvider.get();

        // The repository is already fetched, and a null module then raises a NullPointerException
        // via throw null.
        if (module == null) {
            throw null;
        }
        ErrorRepositoryImpl provides = new ErrorRepositoryImpl(firstArg);
        a_3.a(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
