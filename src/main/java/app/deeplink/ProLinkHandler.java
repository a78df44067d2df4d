/*
 * Matches site links that contain a pro segment and keeps the last path segment as the pro code.
 * When executed, it passes that code to session.setReferralCode and opens
 * PromoArtistGalleryActivity for it. The code is set only by a successful match, so execute should
 * follow one.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.daltavik.Daltavik.ui.promo.artist.PromoArtistGalleryActivity;

import app.core.ActivityTracker;
import app.data.UserPreferences;

import java.util.List;

public class ProLinkHandler  implements DeepLinkAction{

    public final Context context;
    public final ActivityTracker activityProvider;
    public final UserPreferences session;

    public String proCode;

    public ProLinkHandler(Context context, ActivityTracker activityProvider, UserPreferences session) {
        this.context = context;
        this.activityProvider = activityProvider;
        this.session = session;
    }

    /**
     * Matches daltavik.com links with a pro segment and takes the last segment as the code, e.g.
     * /pro/abc gives abc. Plain /pro gives the code pro.
     */
    @Override
    public boolean matches(Uri link) {
        String _link = "https://www.daltavik.com/";
        // Only the host of the fixed URL is compared, ignoring case; the link's scheme plays no
        // part.
        boolean host = Uri.parse(_link).getHost().equalsIgnoreCase(link.getHost());
        if (host) {
            List<String> segments = link.getPathSegments();
            if (segments.contains("pro")) {
                // The pro segment may sit anywhere in the path, but the code is always the last
                // segment: for example, /x/pro/abc/def gives def.
                String proCode = link.getLastPathSegment();
                if (!TextUtils.isEmpty(proCode)) {
                    this.proCode = proCode;
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void execute() {
        session.setReferralCode(proCode);

        // Launch order: the context itself when it is an Activity, else the tracker's top
        // activity, else a new-task intent, which a non-Activity context needs.
        if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.startActivity(PromoArtistGalleryActivity.createIntent(activity, proCode));
            }
            else {
                if (activityProvider.getTopActivity() != null){
                    Activity activity = activityProvider.getTopActivity();
                    activity.startActivity(PromoArtistGalleryActivity.createIntent(activity, proCode));
                } else {
                    Intent intent = PromoArtistGalleryActivity.createIntent(context, proCode);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
    }
}
