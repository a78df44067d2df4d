package app.di.providers;

public final class PaymentDialogFactory implements dagger.internal.Factory {
    public final PaymentProfileActivityModule module;

    public PaymentDialogFactory(PaymentProfileActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Each call makes a new com.tbruyelle.rxpermissions2.RxPermissions on the module's activity; a null module throws here.
        com.tbruyelle.rxpermissions2.RxPermissions dialog = new com.tbruyelle.rxpermissions2.RxPermissions(module.activity);
        dagger.internal.Preconditions.checkNotNull(dialog, "Cannot return null from a non-@Nullable @Provides method");
        return dialog;
    }
}
