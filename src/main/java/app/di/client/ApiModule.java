package app.di.client;

public final class ApiModule implements e.c.b_2 {

    public final EssentialsModule module;
    public ApiModule(EssentialsModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Same construction as ApiClientFactory but from EssentialsModule's activity. A null
        // module is rejected first.
        if (module == null) {
            throw new NullPointerException();
        }
        d.n.a.d_2 permissions = new d.n.a.d_2(module.activity);
        b.t.a_2.a_3.a(permissions, "Cannot return null from a non-@Nullable @Provides method");
        return permissions;
    }
}
