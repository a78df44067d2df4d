/*
 * Dagger factory for ActivityTracker: get() and the static createTracker() each build a new
 * tracker, and nothing is cached here.
 */
package app.core;

import dagger.internal.Factory;

public final class ActivityTrackerProvider implements Factory<ActivityTracker> {

    public static final ActivityTrackerProvider INSTANCE = new ActivityTrackerProvider();

    @Override
    public ActivityTracker get() {
        return createTracker();
    }

    public static ActivityTracker createTracker() {
        return new ActivityTracker();
    }
}
