package com.daltavik.daltavik;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import java.io.File;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import stubs.backend.BackendServer;
import stubs.device.AndroidKeyStoreStandIn;
import stubs.device.MediaStoreStandIn;

/**
 * Starts the app the way Android does, under Robolectric as the host: the manifest's Application,
 * then its LAUNCHER activity; prints the activity that shows and saves a PNG of its window. The
 * device's media store and AndroidKeyStore are the stand-ins in stubs/device, installed first.
 * Not matched by surefire's includes, so it runs only on request:
 *   mvn -q test -Dtest=LaunchApp [-Dscreenshot=target/screenshots/launch.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

  /** The backend replacement on loopback; start() points the API, renew and Places settings at it. */
  @BeforeClass
  public static void startBackend() throws Exception {
    System.out.println("backend " + BackendServer.start());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void launch() throws Exception {
    Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    AndroidKeyStoreStandIn.install();
    Context ctx = RuntimeEnvironment.getApplication();
    Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
    assertNotNull("no LAUNCHER activity in the manifest", intent);
    Class<? extends Activity> type =
        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    Activity a = Robolectric.buildActivity(type, intent).setup().get();
    for (int i = 0; i < 20; i++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); }
    Intent next = shadowOf(a).getNextStartedActivity();
    if (next != null && next.getComponent() != null) {
      a = Robolectric.buildActivity(
          (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
      for (int i = 0; i < 20; i++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); }
    }
    System.out.println("showing " + a.getClass().getName());
    File out = new File(System.getProperty("screenshot", "target/screenshots/launch.png"));
    assertTrue("blank screenshot", Screenshots.save(a.getWindow().getDecorView(), out) > 1);
  }

  public static void main(String[] args) {
    Result r = new JUnitCore().run(LaunchApp.class);
    for (Failure f : r.getFailures()) { System.err.println(f.getTrace()); }
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}
