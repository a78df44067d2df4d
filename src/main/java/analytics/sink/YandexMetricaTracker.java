/*
 * Activates Yandex Metrica at construction, using the API key from resources, with activity
 * auto-tracking and crash reporting turned on. Each event is then reported with its property map
 * encoded as a JSON string. User properties and reset are ignored, so this backend gets no user
 * identity from the dispatcher.
 */
package analytics.sink;

import android.app.Application;
import android.content.Context;

import com.daltavik.daltavik.R;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import common.util.ViewUtils;
import analytics.event.AnalyticsEvent;
import app.data.PreferencesStorage;

import java.util.Map;

import org.json.JSONObject;

public class YandexMetricaTracker implements AnalyticsTracker {

    public PreferencesStorage preferences;

    public YandexMetricaTracker(Context context, PreferencesStorage preferences) {
        this.preferences = preferences;

        YandexMetricaConfig.Builder configBuilder = YandexMetricaConfig.newConfigBuilder(context.getString(R.string.app_metrica_api_key));
        YandexMetrica.setSessionTimeout(10);
        // The launch flag defaults to true, so the first construction clears it and later ones
        // tell Metrica to treat first activation as an update.
        if (!preferences.preferences.getBoolean("launch", true)) {
            configBuilder.handleFirstActivationAsUpdate(true);
        } else {
            ViewUtils.putBoolean(preferences.preferences, "launch", false);
        }

        YandexMetrica.activate(context, configBuilder.build());
        YandexMetrica.enableActivityAutoTracking((Application) context.getApplicationContext());
        YandexMetrica.setReportCrashesEnabled(true);
    }

    @Override
    public void track(AnalyticsEvent event) {
        JSONObject propertiesJson = new JSONObject(event.properties);
        YandexMetrica.reportEvent(event.name, propertiesJson.toString());
    }

    @Override
    public void setUserProperties(Map<String, String> userProperties) { }

    @Override
    public void reset() { }
}
