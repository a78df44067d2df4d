/*
 * Supplies an ErrorRepositoryImpl built around the BusinessRepository from its provider, one new
 * instance per get() call. The BookingModule is only checked for null and contributes nothing else
 * to the result.
 */
package app.di.client;

import app.account.repository.ErrorRepositoryImpl;
import app.data.repository.BusinessRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BookingFactory implements dagger.internal.Factory {
    public final BookingModule module;
    public final Provider<BusinessRepository> businessRepositoryProvider;

    public BookingFactory(BookingModule module, Provider<BusinessRepository> businessRepositoryProvider) {
        this.module = module;
        this.businessRepositoryProvider = businessRepositoryProvider;
    }

    @Override
    public Object get() {
        BookingModule module = this.module;
        Provider<BusinessRepository> businessRepositoryProvider = this.businessRepositoryProvider;
        BusinessRepository firstArg = businessRepositoryProvider.get();

        // The provider is called before this check, so a null module still triggers the
        // BusinessRepository lookup and only then throws a NullPointerException.
        if (module == null) {
            throw null;
        }
        ErrorRepositoryImpl provides = new ErrorRepositoryImpl(firstArg);
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
