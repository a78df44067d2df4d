/*
 * Supplies a DateLabelFormatter built from the Context that contextProvider returns;
 * ProfileViewModelFactory takes a Provider of this same type.
 */
package app.di.client;

import android.content.Context;
import app.format.DateLabelFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextServiceFactory implements Factory<DateLabelFormatter> {
  public final BaseModule module;

  public final Provider<Context> contextProvider;

  public ContextServiceFactory(BaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DateLabelFormatter get() {
    // Each get() builds a new formatter and asks contextProvider for a Context once per call, so
    // it holds no instance between calls.
    DateLabelFormatter formatter =
       new DateLabelFormatter(contextProvider.get());
    dagger.internal.Preconditions.checkNotNull(formatter, "Cannot return null from a non-@Nullable @Provides method");
    return formatter;
  }

}
