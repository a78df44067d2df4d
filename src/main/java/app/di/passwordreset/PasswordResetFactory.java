package app.di.passwordreset;

import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

import app.data.repository.AuthRepository;
import app.resetpassword.ResetPasswordPresenterImpl;

/**
 * Builds a new ResetPasswordPresenterImpl on every get() call. The module is only checked for null
 * and never read.
 */
public final class PasswordResetFactory implements e.c.b_2 {
  public final PasswordResetModule module;

  public final g.a.a_2<AuthRepository> authRepositoryProvider;

  public final g.a.a_2<ErrorValidationHolder> validationHolderProvider;

  public final g.a.a_2<NetworkConnectionWrapper> networkWrapperProvider;

  public final g.a.a_2<f.a.q> schedulerProvider;

  public PasswordResetFactory(
      PasswordResetModule module,
      g.a.a_2<AuthRepository> authRepositoryProvider,
      g.a.a_2<ErrorValidationHolder> validationHolderProvider,
      g.a.a_2<NetworkConnectionWrapper> networkWrapperProvider,
      g.a.a_2<f.a.q> schedulerProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.validationHolderProvider = validationHolderProvider;
    this.networkWrapperProvider = networkWrapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // Every provider is queried before the module check. With a null module, all four get() calls
    // still run and then NullPointerException is thrown.
    AuthRepository authRepository = authRepositoryProvider.get();
    ErrorValidationHolder validationHolder = validationHolderProvider.get();
    NetworkConnectionWrapper networkWrapper = networkWrapperProvider.get();
    f.a.q mainScheduler = schedulerProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    // Nothing here checks the provided values for null; they go straight to the constructor.
    ResetPasswordPresenterImpl presenter =
        new ResetPasswordPresenterImpl(authRepository, validationHolder, networkWrapper, mainScheduler);
    b.t.a_2.a_3.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
