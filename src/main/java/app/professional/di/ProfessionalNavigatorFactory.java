package app.professional.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

public final class ProfessionalNavigatorFactory implements Factory<RxPermissions> {
  public final ProfessionalActivityModule module;

  public ProfessionalNavigatorFactory(ProfessionalActivityModule module) {
    this.module = module;
  }

  @Override public RxPermissions get() {
    // Each call wraps the module's activity in a new RxPermissions; no provider is involved.
    RxPermissions instance = new RxPermissions(module.activity);
    // rejects a null instance
    dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
