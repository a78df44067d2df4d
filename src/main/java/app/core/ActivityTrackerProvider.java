package app.core;

import e.c.b_2;

public final class ActivityTrackerProvider implements b_2<ActivityTracker> {

    public static final ActivityTrackerProvider INSTANCE = new ActivityTrackerProvider();

    @Override
    public ActivityTracker get() {
        // Each call builds a new tracker; nothing here caches or shares it.
        return createTracker();
    }

    public static ActivityTracker createTracker() {
        return new ActivityTracker();
    }
}
