package app.professional.di;

import d.n.a.d_2;

import dagger.internal.Factory;

public final class ProfessionalNavigatorFactory implements Factory<d_2> {
  public final ProfessionalActivityModule module;

  public ProfessionalNavigatorFactory(ProfessionalActivityModule module) {
    this.module = module;
  }

  @Override public d_2 get() {
    // Each call wraps the module's activity in a new d_2; no provider is involved.
    d_2 instance = new d_2(module.activity);
    // rejects a null instance
    b.t.a_2.a_3.a(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
