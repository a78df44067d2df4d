/*
 * Wraps the provided CardDataSource in a new CardOperationsAdapter on each get() call; the
 * EditCardModule takes part only through a null check.
 */
package app.di.card;

import app.checkout.validation.CardOperationsAdapter;
import app.payments.repository.CardDataSource;

public final class EditCardFactory implements dagger.internal.Factory {
  public final EditCardModule module;

  public final javax.inject.Provider<CardDataSource> cardDataSourceProvider;

  public EditCardFactory(EditCardModule module, javax.inject.Provider<CardDataSource> cardDataSourceProvider) {
    this.module = module;
    this.cardDataSourceProvider = cardDataSourceProvider;
  }

  @Override
  public Object get() {
    // The data source is fetched before the module check, so the provider runs even when module is
    // null.
    CardDataSource cardDataSource = cardDataSourceProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    CardOperationsAdapter adapter = new CardOperationsAdapter(cardDataSource);
    dagger.internal.Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
    return adapter;
  }
}
