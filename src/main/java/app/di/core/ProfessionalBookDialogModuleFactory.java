package app.di.core;

public final class ProfessionalBookDialogModuleFactory implements e.c.b_2 {
    public final ProfessionalBookModule module;

    public ProfessionalBookDialogModuleFactory(ProfessionalBookModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Each call builds a new instance bound to the module's activity; successive calls never
        // share it.
        d.n.a.d_2 requester = new d.n.a.d_2(module.activity);
        // null check of the provided instance
        b.t.a_2.a_3.a(requester, "Cannot return null from a non-@Nullable @Provides method");
        return requester;
    }
}
