// Stand-in for Yandex AppMetrica's com.yandex.metrica.YandexMetrica (AppMetrica is an analytics
// service not reachable here, and the served SDK refuses to start without a real API key): it
// keeps its settings and records the events it gets, in memory, for the process.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class YandexMetrica {
    /** Reported events, oldest first: name and JSON attributes. */
    public static final List<Pair<String, String>> events = new ArrayList<>();
    public static volatile YandexMetricaConfig config;
    public static volatile int sessionTimeout = 10;
    public static volatile boolean reportCrashesEnabled;
    public static volatile boolean activityAutoTracking;

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig configuration) {
        config = configuration;
    }

    public static void setSessionTimeout(int seconds) {
        sessionTimeout = seconds;
    }

    public static void setReportCrashesEnabled(boolean enabled) {
        reportCrashesEnabled = enabled;
    }

    public static void enableActivityAutoTracking(Application application) {
        activityAutoTracking = true;
    }

    public static void reportEvent(String eventName, String jsonValue) {
        synchronized (events) {
            events.add(Pair.create(eventName, jsonValue));
        }
    }
}
