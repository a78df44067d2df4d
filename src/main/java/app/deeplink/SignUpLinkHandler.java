/*
 * Matches site links with an invitation-accept segment and keeps the last path segment as the
 * invite code. When executed, it passes that code to session.setReferralCode and opens
 * SignUpActivity for a signed-out user. A signed-in user only gets the referral call; no screen
 * opens.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.daltavik.Daltavik.ui.signup.SignUpActivity;

import app.core.ActivityTracker;
import app.data.UserPreferences;

import java.util.List;

public class SignUpLinkHandler implements DeepLinkAction {

    public final Context context;
    public final ActivityTracker activityProvider;
    public final UserPreferences session;

    public String inviteCode;

    public SignUpLinkHandler(Context context, ActivityTracker activityProvider, UserPreferences session) {
        this.context = context;
        this.activityProvider = activityProvider;
        this.session = session;
    }

    @Override
    public boolean matches(Uri link) {
        String _link = "https://www.daltavik.com/";
        boolean host = Uri.parse(_link).getHost().equalsIgnoreCase(link.getHost());
        if (host) {
            List<String> segments = link.getPathSegments();
            if (segments.contains("invitation-accept")) {
                // The code is the last segment wherever invitation-accept sits: for example,
                // /invitation-accept/k3 gives k3, and plain /invitation-accept gives
                // invitation-accept itself.
                String inviteCode = link.getLastPathSegment();
                if (!TextUtils.isEmpty(inviteCode)) {
                    this.inviteCode = inviteCode;
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void execute() {
        // Runs before the login check, so signed-in users get this call too.
        session.setReferralCode(inviteCode);

        if (!session.isLoggedIn()) {
            if (context instanceof Activity) {
                SignUpActivity.start((Activity) context);
            } else {
                if (activityProvider.getTopActivity() != null) {
                    SignUpActivity.start(activityProvider.getTopActivity());
                } else {
                    // Last resort: a non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an
                    // activity.
                    Intent intent = new Intent(context, SignUpActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        }
    }
}
