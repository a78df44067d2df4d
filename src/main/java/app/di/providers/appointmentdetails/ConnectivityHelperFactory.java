package app.di.providers.appointmentdetails;

import d.n.a.d_2;
import dagger.internal.Factory;

public final class ConnectivityHelperFactory implements Factory {
  public final AppointmentDetailsContext context;

  public ConnectivityHelperFactory(AppointmentDetailsContext context) {
    this.context = context;
  }

  @Override
  public Object get() {
    // A new d_2 is built from the context's activity on every call, and nothing is cached.
    d_2 permissionRequester = new d_2(context.activity);
    dagger.internal.Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable @Provides method");
    return permissionRequester;
  }
}
