package app.di.providers.appointmentdetails;

import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.Factory;

public final class ConnectivityHelperFactory implements Factory {
  public final AppointmentDetailsContext context;

  public ConnectivityHelperFactory(AppointmentDetailsContext context) {
    this.context = context;
  }

  @Override
  public Object get() {
    // A new RxPermissions is built from the context's activity on every call, and nothing is cached.
    RxPermissions permissionRequester = new RxPermissions(context.activity);
    dagger.internal.Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable @Provides method");
    return permissionRequester;
  }
}
