package app.di.providers;

public final class PaymentDialogFactory implements e.c.b_2 {
    public final PaymentProfileActivityModule module;

    public PaymentDialogFactory(PaymentProfileActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Each call makes a new d.n.a.d_2 on the module's activity; a null module throws here.
        d.n.a.d_2 dialog = new d.n.a.d_2(module.activity);
        b.t.a_2.a_3.a(dialog, "Cannot return null from a non-@Nullable @Provides method");
        return dialog;
    }
}
