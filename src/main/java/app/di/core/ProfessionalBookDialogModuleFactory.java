/*
 * Creates a new RxPermissions requester bound to ProfessionalBookModule's activity on each get()
 * call, the type AppointmentPresenter takes as its fourth argument.
 */
package app.di.core;

public final class ProfessionalBookDialogModuleFactory implements dagger.internal.Factory {
    public final ProfessionalBookModule module;

    public ProfessionalBookDialogModuleFactory(ProfessionalBookModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        com.tbruyelle.rxpermissions2.RxPermissions requester = new com.tbruyelle.rxpermissions2.RxPermissions(module.activity);
        // null check of the provided instance
        dagger.internal.Preconditions.checkNotNull(requester, "Cannot return null from a non-@Nullable @Provides method");
        return requester;
    }
}
