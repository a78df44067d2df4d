/*
 * Records live activities as lifecycle callbacks arrive, so other code can ask for the current top
 * one. Creation and resumption store a weak reference keyed by the activity's class name.
 * Destruction removes that key, and getTopActivity walks the map to its last entry.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public AtomicBoolean registered = new AtomicBoolean(false);
    /**
     * Access order is on (third constructor argument true), so each put on create or resume moves
     * the key to the end. A second instance of the same class replaces the first under the same
     * key.
     */
    public Map<String, WeakReference<Activity>> activityRefs = new LinkedHashMap<>(16, 0.75f, true);

    public void register(Application application) {
        // The flag keeps a repeated call from registering this object twice with the application.
        if (!registered.get()) {
            application.registerActivityLifecycleCallbacks(this);
            registered.set(true);
        }
    }

    public Activity getTopActivity() {
        // Takes the last non-enqueued entry: the map keeps the most recently created or resumed
        // activity last. get() can still return null once the activity is collected.
        Activity top = null;
        for (WeakReference<Activity> activityRef : activityRefs.values()) {
            if (!activityRef.isEnqueued()) {
                top = activityRef.get();
            }
        }
        return top;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityRefs.put(activity.getClass().getName(), new WeakReference<>(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        activityRefs.put(activity.getClass().getName(), new WeakReference<>(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityRefs.remove(activity.getClass().getName());
    }
}
