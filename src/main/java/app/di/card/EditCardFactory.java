package app.di.card;

import app.checkout.validation.CardOperationsAdapter;
import app.payments.repository.CardDataSource;

/**
 * Wraps the card data source in a new CardOperationsAdapter on every get() call.
 */
public final class EditCardFactory implements e.c.b_2 {
  public final EditCardModule module;

  public final g.a.a_2<CardDataSource> cardDataSourceProvider;

  public EditCardFactory(EditCardModule module, g.a.a_2<CardDataSource> cardDataSourceProvider) {
    this.module = module;
    this.cardDataSourceProvider = cardDataSourceProvider;
  }

  @Override
  public Object get() {
    // The provider is read first, and only then does a null module throw NullPointerException.
    CardDataSource cardDataSource = cardDataSourceProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    CardOperationsAdapter adapter = new CardOperationsAdapter(cardDataSource);
    b.t.a_2.a_3.a(adapter, "Cannot return null from a non-@Nullable @Provides method");
    return adapter;
  }
}
