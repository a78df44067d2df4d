/*
 * Creates a fresh TransactionRepositoryImpl on each get() call, wrapping the TransactionRepository
 * from app.data.repository; a different TransactionRepository type exists in app.payments.
 */
package app.di.providers;

import app.data.repository.TransactionRepository;
import app.payments.TransactionRepositoryImpl;

public final class PaymentModuleFactory implements dagger.internal.Factory {
    public final PaymentModule module;
    public final javax.inject.Provider<TransactionRepository> dataProvider;

    public PaymentModuleFactory(PaymentModule module, javax.inject.Provider<TransactionRepository> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    @Override
    public Object get() {
        TransactionRepository data = this.dataProvider.get();
        // Checked after the provider call, so a null module throws NullPointerException only once
        // the repository has been fetched.
        if (this.module == null) {
            throw new NullPointerException();
        }
        TransactionRepositoryImpl interactor = new TransactionRepositoryImpl(data);
        dagger.internal.Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
        return interactor;
    }
}
