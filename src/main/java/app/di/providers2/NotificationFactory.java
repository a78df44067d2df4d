/*
 * Assembles a new PaymentProfilePresenterImpl each time get() runs, from eight dependencies, among
 * them a GooglePlacesRepository, an RxPermissions instance, a PermissionsRationaleResolver and a
 * TempImageManager. Sibling factories build matching types: TutorFactory makes a
 * GooglePlacesRepositoryImpl, PaymentSheetFactory an RxPermissions and PermissionsResolverFactory
 * a PermissionsRationaleResolver, all under EducationModule like this one. get() reads every
 * provider once in field order, then checks the module, and only then constructs the presenter. As
 * a result, all provider calls have already happened when the module check runs.
 */
package app.di.providers2;

import app.data.TempImageManager;
import app.education.repository.accounts.GooglePlacesRepository;
import payments.profile.form.PaymentProfilePresenterImpl;
import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationFactory implements Factory {
  /**
   * A null module lets the constructor succeed but makes each get() call throw
   * NullPointerException.
   */
  public final EducationModule module;

  public final Provider<GooglePlacesRepository> recordProvider;

  public final Provider<NetworkConnectionWrapper> networkProvider;

  public final Provider<ErrorValidationHolder> validationProvider;

  public final Provider<com.tbruyelle.rxpermissions2.RxPermissions> navigatorProvider;

  public final Provider<PermissionsRationaleResolver> resolverProvider;

  public final Provider<com.squareup.otto.Bus> clientProvider;

  public final Provider<io.reactivex.Scheduler> sessionProvider;

  public final Provider<TempImageManager> preferenceProvider;

  public NotificationFactory(
      EducationModule module,
      Provider<GooglePlacesRepository> recordProvider,
      Provider<NetworkConnectionWrapper> networkProvider,
      Provider<ErrorValidationHolder> validationProvider,
      Provider<com.tbruyelle.rxpermissions2.RxPermissions> navigatorProvider,
      Provider<PermissionsRationaleResolver> resolverProvider,
      Provider<com.squareup.otto.Bus> clientProvider,
      Provider<io.reactivex.Scheduler> sessionProvider,
      Provider<TempImageManager> preferenceProvider) {
    this.module = module;
    this.recordProvider = recordProvider;
    this.networkProvider = networkProvider;
    this.validationProvider = validationProvider;
    this.navigatorProvider = navigatorProvider;
    this.resolverProvider = resolverProvider;
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.preferenceProvider = preferenceProvider;
  }

  /**
   * Returns Object, so callers cast it to PaymentProfilePresenterImpl.
   */
  @Override
  public Object get() {
    EducationModule module = this.module;
    GooglePlacesRepository record = recordProvider.get();
    NetworkConnectionWrapper network = networkProvider.get();
    ErrorValidationHolder validation = validationProvider.get();
    com.tbruyelle.rxpermissions2.RxPermissions navigator = navigatorProvider.get();
    PermissionsRationaleResolver resolver = resolverProvider.get();
    com.squareup.otto.Bus client = clientProvider.get();
    io.reactivex.Scheduler session = sessionProvider.get();
    TempImageManager preference = preferenceProvider.get();
    // A missing module fails here, after the dependencies were fetched
    if (module == null) {
      // throw null raises a NullPointerException without a message.
      throw null;
    }
    // Position matters here: client and session are the com.squareup.otto.Bus and the io.reactivex.Scheduler, in that order,
    // and preference is the TempImageManager, passed last
    PaymentProfilePresenterImpl presenter =
        new PaymentProfilePresenterImpl(
            record, network, validation, navigator, resolver, client, session, preference);
    // Dagger's checkNotNull returns presenter as is, or throws NullPointerException with this
    // message if it is null.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
