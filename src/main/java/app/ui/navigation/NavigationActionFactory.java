package app.ui.navigation;

import android.content.Context;
import android.content.Intent;

import com.daltavik.Daltavik.ui.login.LoginActivity;
import com.daltavik.Daltavik.ui.signup.SignUpActivity;

import analytics.event.AnalyticsDispatcher;
import app.action.Action;
import app.action.ActionSet;
import app.data.UserPreferences;

import okhttp3.OkHttpClient;

/**
 * The app's ActionSet: the commands the command service and the profile screens run.
 * close() logs the user out (tokens cleared, trackers reset, calls in flight cancelled) and opens
 * the login screen on a new task; dismiss() opens the login screen and retry() the sign-up screen
 * when an education step asks for an account; openUrl(text) shares the text through the chooser.
 */
public class NavigationActionFactory implements ActionSet {

    public final Context context;
    public final UserPreferences userPreferences;
    public final OkHttpClient client;
    public final AnalyticsDispatcher analyticsDispatcher;

    public NavigationActionFactory(Context context, UserPreferences userPreferences, OkHttpClient client,
            AnalyticsDispatcher analyticsDispatcher) {
        this.context = context;
        this.userPreferences = userPreferences;
        this.client = client;
        this.analyticsDispatcher = analyticsDispatcher;
    }

    @Override
    public Action dismiss() {
        return () -> open(new Intent(context, LoginActivity.class), Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public Action retry() {
        return () -> open(new Intent(context, SignUpActivity.class), Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public Action openUrl(String url) {
        return () -> {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
            open(Intent.createChooser(send, null), Intent.FLAG_ACTIVITY_NEW_TASK);
        };
    }

    @Override
    public Action close() {
        return () -> {
            userPreferences.clearTokens();
            analyticsDispatcher.resetTrackers();
            client.dispatcher().cancelAll();
            open(new Intent(context, LoginActivity.class),
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        };
    }

    public void open(Intent intent, int flags) {
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
