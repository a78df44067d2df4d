/*
 * Recognizes site links whose path has a book segment and, when executed, routes the user into the
 * app. It first records the book request, then opens LoginActivity for a signed-out user, or the
 * client or professional main screen for a signed-in one. matches must run before execute, because
 * execute reads the bookRequested flag that a successful match sets. Each launch tries, in turn,
 * the given context if it is an Activity, the top activity from the tracker, and finally a
 * new-task intent from the bare context.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.daltavik.Daltavik.ui.client.ClientMainActivity;
import com.daltavik.Daltavik.ui.login.LoginActivity;
import com.daltavik.Daltavik.ui.professional.ProfessionalMainActivity;

import common.util.ViewUtils;
import app.core.ActivityTracker;
import app.data.UserPreferences;

import java.util.List;

public class LoginLinkHandler implements DeepLinkAction {

    public final Context context;
    public final ActivityTracker activityProvider;
    public UserPreferences session;

    /**
     * Set true by a successful match; execute passes on whatever value it holds at that time.
     */
    public boolean bookRequested;

    public LoginLinkHandler(Context context, ActivityTracker activityProvider, UserPreferences session) {
        this.context = context;
        this.activityProvider = activityProvider;
        this.session = session;
    }

    /**
     * Any daltavik.com link with a book segment and a non-empty last segment matches, e.g. /book/x.
     * Plain /book also matches because its last segment is book.
     */
    @Override
    public boolean matches(Uri link) {
        String _link = "https://www.daltavik.com/";
        // The fixed URL is parsed only for its host, and the comparison ignores case; a link with
        // no host gives false, since equalsIgnoreCase(null) returns false.
        boolean host = Uri.parse(_link).getHost().equalsIgnoreCase(link.getHost());
        if (host) {
            List<String> segments = link.getPathSegments();
            if (segments.contains("book")) {
                if (!TextUtils.isEmpty(link.getLastPathSegment())) {
                    bookRequested = true;
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void execute() {
        // Runs before the login check, so the flag is passed to ViewUtils.putBoolean under the key
        // portianka on both the signed-out and signed-in paths.
        ViewUtils.putBoolean(session.storage.preferences, "portianka", bookRequested);

        // A signed-out user is sent to LoginActivity only; no main screen is opened on this path.
        if (!session.isLoggedIn()) {
            if (context instanceof Activity) {
                LoginActivity.start((Activity) context);
            } else {
                // Without an Activity context, the tracker's top activity is preferred, so the new
                // screen starts from that activity's task.
                if (activityProvider.getTopActivity() != null) {
                    LoginActivity.start(activityProvider.getTopActivity());
                } else {
                    // Last resort: Android refuses to start an activity from a non-Activity
                    // context unless FLAG_ACTIVITY_NEW_TASK is set.
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        } else {
                // A profile with neither a business nor the master flag goes to the client screen;
                // either one sends the user to the professional screen instead.
                if(!session.getUserProfile().hasBusiness() && !session.getUserProfile().isMaster()){
                    if (context instanceof Activity) {
                        new ClientMainActivity.ClientMainLauncher(context).start();
                    }
                    else {
                        if (activityProvider.getTopActivity() != null) {
                            new ClientMainActivity.ClientMainLauncher(activityProvider.getTopActivity()).start();
                        } else {
                            Intent intent = new Intent(context, ClientMainActivity.class);
                            // CLEAR_TASK together with NEW_TASK leaves the client main screen as
                            // the only activity in its task; the extras pass false for
                            // profile_changing and with_animation.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("profile_changing", false);
                            intent.putExtra("with_animation", false);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                }
                else{
                    if (context instanceof Activity) {
                        new ProfessionalMainActivity.IntentBuilder(context).start();
                    }
                    else {
                        if (activityProvider.getTopActivity() != null) {
                            new ProfessionalMainActivity.IntentBuilder(activityProvider.getTopActivity()).start();
                        } else {
                            Intent intent = new Intent(context, ProfessionalMainActivity.class);
                            // Same new-task launch as the client branch, with show_profile also
                            // passed as false.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("profile_changing", false);
                            intent.putExtra("show_profile", false);
                            intent.putExtra("with_animation", false);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                }
        }
    }
}
