/*
 * Builds a new ClassItemPresenterImpl on each get() from nine dependencies, each taken from its
 * own provider. get() reads every provider in field order, checks that the FactoriesModule is
 * non-null, constructs the presenter with the values in that same order and returns it after a
 * non-null check. Nothing is cached, so each call gets fresh values unless the providers
 * themselves reuse them.
 */
package app.education.injection.activity.factories;

import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

import app.data.TempImageManager;
import app.data.UserPreferences;
import app.education.repository.education.CourseManagementRepository;
import app.education.classitem.presenter.ClassItemPresenterImpl;
import dagger.internal.Preconditions;
import com.squareup.otto.Bus;
import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class PaymentScreenFactory implements Factory {

    /**
     * Held only to be null-checked in get(); FactoriesModule has no members to read.
     */
    public final FactoriesModule module;
    public final Provider<CourseManagementRepository> dataSourceProvider;
    public final Provider<ErrorValidationHolder> errorHolderProvider;
    public final Provider<TempImageManager> configProvider;
    /**
     * Supplies the RxPermissions passed as the presenter's fourth constructor argument.
     */
    public final Provider<RxPermissions> dialogProvider;
    public final Provider<PermissionsRationaleResolver> resolverProvider;
    /**
     * Supplies the otto Bus passed sixth to the presenter.
     */
    public final Provider<Bus> loaderProvider;
    public final Provider<UserPreferences> cacheProvider;
    public final Provider<NetworkConnectionWrapper> connectionProvider;
    public final Provider<Scheduler> clientProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until get() runs.
     */
    public PaymentScreenFactory(
            FactoriesModule module,
            Provider<CourseManagementRepository> dataSourceProvider,
            Provider<ErrorValidationHolder> errorHolderProvider,
            Provider<TempImageManager> configProvider,
            Provider<RxPermissions> dialogProvider,
            Provider<PermissionsRationaleResolver> resolverProvider,
            Provider<Bus> loaderProvider,
            Provider<UserPreferences> cacheProvider,
            Provider<NetworkConnectionWrapper> connectionProvider,
            Provider<Scheduler> clientProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.errorHolderProvider = errorHolderProvider;
        this.configProvider = configProvider;
        this.dialogProvider = dialogProvider;
        this.resolverProvider = resolverProvider;
        this.loaderProvider = loaderProvider;
        this.cacheProvider = cacheProvider;
        this.connectionProvider = connectionProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        FactoriesModule instance = this.module;
        // All nine providers are called before the module check, so a null module still triggers
        // all nine lookups, whose values are then discarded when the NullPointerException is
        // thrown.
        CourseManagementRepository dataSource = this.dataSourceProvider.get();
        ErrorValidationHolder errorHolder = this.errorHolderProvider.get();
        TempImageManager config = this.configProvider.get();
        RxPermissions dialog = this.dialogProvider.get();
        PermissionsRationaleResolver resolver = this.resolverProvider.get();
        Bus loader = this.loaderProvider.get();
        UserPreferences cache = this.cacheProvider.get();
        NetworkConnectionWrapper connection = this.connectionProvider.get();
        Scheduler client = this.clientProvider.get();
        // The module must be present although its instance is not used.
        if (instance == null) {
            throw null;
        }
        // Arguments follow the provider field order: repository, ErrorValidationHolder,
        // TempImageManager, RxPermissions, PermissionsRationaleResolver, Bus, UserPreferences,
        // NetworkConnectionWrapper, Scheduler.
        ClassItemPresenterImpl paymentScreen = new ClassItemPresenterImpl(
                dataSource, errorHolder, config, dialog, resolver, loader, cache, connection, client);
        // Preconditions.checkNotNull returns its argument or throws NullPointerException with this
        // message.
        Preconditions.checkNotNull(paymentScreen, "Cannot return null from a non-@Nullable @Provides method");
        return paymentScreen;
    }
}
