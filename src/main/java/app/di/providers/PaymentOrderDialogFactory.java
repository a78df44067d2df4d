package app.di.providers;

public final class PaymentOrderDialogFactory implements dagger.internal.Factory {
    public final PaymentOrderModule module;

    public PaymentOrderDialogFactory(PaymentOrderModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Each call makes a new d.n.a.d_2 on the module's activity; a null module throws here.
        d.n.a.d_2 dialog = new d.n.a.d_2(this.module.activity);
        dagger.internal.Preconditions.checkNotNull(dialog, "Cannot return null from a non-@Nullable @Provides method");
        return dialog;
    }
}
