package app.di.client;

public final class ApiClientFactory implements e.c.b_2 {
    public final ClientBookModule module;

    public ApiClientFactory(ClientBookModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A null module is rejected before module.activity is read. Every call wraps that same
        // activity in a new object.
        if (module == null) {
            throw new NullPointerException();
        }
        d.n.a.d_2 permissions = new d.n.a.d_2(module.activity);
        b.t.a_2.a_3.a(permissions, "Cannot return null from a non-@Nullable @Provides method");
        return permissions;
    }
}
