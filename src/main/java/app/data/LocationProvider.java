package app.data;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.zzl;

import d.f.a.b.i.c0;
import d.f.a.b.i.d_2;
import d.f.a.b.i.g_2;
import d.f.a.b.i.i_2;

import io.reactivex.ObservableEmitter;

public class LocationProvider {
  public FusedLocationProviderClient locationClient;

  public LocationProvider(Context context) {
    this.locationClient = LocationServices.getFusedLocationProviderClient(context);
  }

  /**
   * Emits one location and completes. A null location becomes a NullPointerException error, so an
   * empty result never completes silently.
   */
  public void requestLocation(ObservableEmitter<Location> emitter) throws Exception {
    g_2 task = locationClient.b(0, new zzl());
    d_2<Location> listener = location -> {
      if (location != null) {
        f.a.y.e.c.e_2.a_2 maybeEmitter = (f.a.y.e.c.e_2.a_2) emitter;
        maybeEmitter.a(location);
        maybeEmitter.c();
      } else {
        f.a.y.e.c.e_2.a_2 maybeEmitter = (f.a.y.e.c.e_2.a_2) emitter;
        maybeEmitter.d(new NullPointerException());
      }
    };
    ((c0) task).c(i_2.a, listener);
  }
}
