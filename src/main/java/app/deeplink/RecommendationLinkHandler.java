/*
 * Matches site links with a recommendation segment, taking the next segment as the recommendation
 * id and the one after by as the professional id. When executed, it passes the professional id to
 * session.setReferralCode and opens RecommendationDetailsActivity for the id. execute reads the
 * fields set during matching, so it should follow a successful match.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.daltavik.Daltavik.ui.recommendations.client.recommendationDetails.RecommendationDetailsActivity;

import app.core.ActivityTracker;
import app.data.UserPreferences;

import java.util.List;

public class RecommendationLinkHandler implements DeepLinkAction{

    public final Context context;
    public final ActivityTracker activityProvider;
    public final UserPreferences session;

    public String professionalId;
    public String recommendationId;

    public RecommendationLinkHandler(Context context, ActivityTracker activityProvider, UserPreferences session) {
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
            if (segments.contains("recommendation")) {
                String reInvitationId = "";
                // Unlike the id, professionalId is written straight to the field, so any link with
                // a recommendation segment resets it, even one that then fails to match.
                professionalId = null;
                // The segment after a key holds its value and is skipped.
                for (int i = 0; i + 1 < segments.size(); i++) {
                    if(segments.get(i).equals("recommendation")) {
                        reInvitationId = segments.get(++i);
                    }
                    else if (segments.get(i).equals("by")) {
                        professionalId = segments.get(++i);
                    }
                }

                // Example: /recommendation/r5/by/p2 gives id r5 and professional p2, while
                // /recommendation alone leaves the id empty and returns false.
                if (!TextUtils.isEmpty(reInvitationId)) {
                    this.recommendationId = reInvitationId;
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void execute() {
        // Passes null when the link had no by segment.
        session.setReferralCode(professionalId);

        if (context instanceof Activity) {
            RecommendationDetailsActivity.start(context, recommendationId);
        } else  {
            if (activityProvider.getTopActivity() != null){
                RecommendationDetailsActivity.start(activityProvider.getTopActivity(), recommendationId);
            } else {
                Intent intent = RecommendationDetailsActivity.createIntent(context, recommendationId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
