package app.education.injection.activity.factories;

import com.daltavik.education.ui.classitem.ClassItemActivity;

import dagger.internal.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new RxPermissions for the provided ClassItemActivity on each get() call. The result is typed as
 * Object because Factory is raw.
 */
public final class ActivityDialogFactory implements Factory {

    public final FactoriesModule module;
    public final Provider<ClassItemActivity> activityProvider;

    public ActivityDialogFactory(FactoriesModule module, Provider<ClassItemActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        FactoriesModule instance = this.module;
        // The activity is fetched before the module check.
        ClassItemActivity activity = this.activityProvider.get();
        // The module must be present although its instance is not used.
        if (instance == null) {
            throw null;
        }
        RxPermissions permissionRequester = new RxPermissions(activity);
        Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable @Provides method");
        return permissionRequester;
    }
}
