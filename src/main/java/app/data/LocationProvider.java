/*
 * Fetches the device's last known location from the fused location client and pushes it into an
 * RxJava emitter. A present location is emitted once and the stream completes. A null location or
 * a failed task ends the stream with an error, and both listeners run on the main thread.
 */
package app.data;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;



import io.reactivex.ObservableEmitter;

public class LocationProvider {
  public FusedLocationProviderClient locationClient;

  public LocationProvider(Context context) {
    this.locationClient = LocationServices.getFusedLocationProviderClient(context);
  }

  public void requestLocation(ObservableEmitter<Location> emitter) throws Exception {
    Task<Location> task = locationClient.getLastLocation();
    OnSuccessListener<Location> listener = location -> {
      if (location != null) {
        ObservableEmitter<Location> maybeEmitter = emitter;
        maybeEmitter.onNext(location);
        maybeEmitter.onComplete();
      } else {
        ObservableEmitter<Location> maybeEmitter = emitter;
        maybeEmitter.onError(new NullPointerException());
      }
    };
    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    task.addOnFailureListener(TaskExecutors.MAIN_THREAD, e -> emitter.onError(e));
  }
}
