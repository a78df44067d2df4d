// Stand-in for the Facebook SDK's com.facebook.appevents.AppEventsLogger (Facebook's analytics
// service cannot be reached here): records the events, user id and user properties it gets, in
// memory, for the process.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.facebook.GraphRequest;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {
    /** Logged events, oldest first: name and parameters. */
    public static final List<Pair<String, Bundle>> events = new ArrayList<>();
    public static volatile String userId;
    public static volatile Bundle userProperties = new Bundle();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        synchronized (events) {
            events.add(Pair.create(eventName, parameters == null ? new Bundle() : new Bundle(parameters)));
        }
    }

    /** Events are kept in memory; there is nothing to send. */
    public void flush() {
    }

    public static void setUserID(String id) {
        userId = id;
    }

    public static void clearUserID() {
        userId = null;
    }

    public static void updateUserProperties(Bundle properties, GraphRequest.Callback callback) {
        userProperties = new Bundle(properties);
    }
}
