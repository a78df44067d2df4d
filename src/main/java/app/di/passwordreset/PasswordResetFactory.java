/*
 * Builds a ResetPasswordPresenterImpl on every get() call from an AuthRepository, an
 * ErrorValidationHolder, a network connection wrapper and an RxJava Scheduler. Each dependency
 * comes from its own javax.inject Provider, read once per call. The PasswordResetModule takes part
 * only as a required non-null value, and nothing is cached between calls.
 */
package app.di.passwordreset;

import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

import app.data.repository.AuthRepository;
import app.resetpassword.ResetPasswordPresenterImpl;

public final class PasswordResetFactory implements dagger.internal.Factory {
  public final PasswordResetModule module;

  public final javax.inject.Provider<AuthRepository> authRepositoryProvider;

  public final javax.inject.Provider<ErrorValidationHolder> validationHolderProvider;

  public final javax.inject.Provider<NetworkConnectionWrapper> networkWrapperProvider;

  public final javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider;

  public PasswordResetFactory(
      PasswordResetModule module,
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<ErrorValidationHolder> validationHolderProvider,
      javax.inject.Provider<NetworkConnectionWrapper> networkWrapperProvider,
      javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.validationHolderProvider = validationHolderProvider;
    this.networkWrapperProvider = networkWrapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    AuthRepository authRepository = authRepositoryProvider.get();
    // The fetch order differs from the card factories: the validation holder is read before the
    // network wrapper, and the presenter constructor takes them in that same order.
    ErrorValidationHolder validationHolder = validationHolderProvider.get();
    NetworkConnectionWrapper networkWrapper = networkWrapperProvider.get();
    io.reactivex.Scheduler mainScheduler = schedulerProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    ResetPasswordPresenterImpl presenter =
        new ResetPasswordPresenterImpl(authRepository, validationHolder, networkWrapper, mainScheduler);
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
