package app.di.providers;

public final class PaymentOrderDialogFactory implements dagger.internal.Factory {
    public final PaymentOrderModule module;

    public PaymentOrderDialogFactory(PaymentOrderModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Each call makes a new com.tbruyelle.rxpermissions2.RxPermissions on the module's activity; a null module throws here.
        com.tbruyelle.rxpermissions2.RxPermissions dialog = new com.tbruyelle.rxpermissions2.RxPermissions(this.module.activity);
        dagger.internal.Preconditions.checkNotNull(dialog, "Cannot return null from a non-@Nullable @Provides method");
        return dialog;
    }
}
