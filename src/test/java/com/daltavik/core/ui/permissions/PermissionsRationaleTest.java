/*
 * Opens the rationale activity the way a feature would, through its static start on a host
 * activity. It then registers the test on the activity's event bus, so the two handlers capture
 * whatever the activity posts into posted. Each test touches one control, then checks the posted
 * event's type, the preferences flag for the permission, and that the activity is finishing.
 */
package com.daltavik.core.ui.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.daltavik.daltavik.R;
import com.daltavik.daltavik.Touch;
import com.squareup.otto.Subscribe;

import app.model.PermissionRationale;
import app.model.PermissionRationaleConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The explanation screen a feature opens before the system permission prompt. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsRationaleTest {

  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Holds the last event of either type and stays null until the activity posts.
   */
  private Object posted;

  /**
   * Otto picks handlers by parameter type, so each event type needs its own method.
   */
  @Subscribe
  public void onRationale(PermissionRationale event) {
    posted = event;
  }

  @Subscribe
  public void onDeclined(PermissionRationaleConfig event) {
    posted = event;
  }

  private DaltavikPermissionsRationaleActivity open(RationaleMode mode) {
    android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
    DaltavikPermissionsRationaleActivity.start(host, mode);
    // start only queues the intent on the host; building the activity from that intent is what
    // runs it, carrying the mode through.
    Intent started = shadowOf(host).getNextStartedActivity();
    DaltavikPermissionsRationaleActivity activity =
        Robolectric.buildActivity(DaltavikPermissionsRationaleActivity.class, started).setup().get();
    // Registered after setup, so only events posted by later touches are caught.
    activity.mBus.register(this);
    return activity;
  }

  @Test
  public void goAheadPostsTheRationaleAndRecordsThePermissionAsAsked() {
    DaltavikPermissionsRationaleActivity activity = open(RationaleMode.CONTACTS);
    assertEquals(app.getString(RationaleMode.CONTACTS.getTitleResId()),
        ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

    Touch.touch(activity.findViewById(R.id.btn_go_ahead));

    assertTrue(posted instanceof PermissionRationale);
    assertEquals(RationaleMode.CONTACTS, ((PermissionRationale) posted).mode);
    // With a default of true, getBoolean reads false only if the activity stored false for the
    // contacts permission.
    assertFalse(activity.mPermissionsRationaleResolver.mSharedPreferencesManager.preferences
        .getBoolean(Manifest.permission.READ_CONTACTS, true));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void noThanksPostsTheDeclineAndRecordsNothing() {
    DaltavikPermissionsRationaleActivity activity = open(RationaleMode.CAMERA);

    Touch.touch(activity.findViewById(R.id.tv_no_thanks));

    assertTrue(posted instanceof PermissionRationaleConfig);
    // The default comes back, so declining stored nothing for the camera permission.
    assertTrue(activity.mPermissionsRationaleResolver.mSharedPreferencesManager.preferences
        .getBoolean(Manifest.permission.CAMERA, true));
    assertTrue(activity.isFinishing());
  }
}
