/*
 * Matches site links with a promo segment, reading the segment after promo as the promo code and
 * the one after invite as the invite code. When executed, it passes the invite code to
 * session.setReferralCode and opens PromoActivity. The promo code travels as the salonUrl of a
 * SalonSelection put under the promo_salon_data extra. Both codes are written to fields only on a
 * successful match, and execute then reads them.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.daltavik.Daltavik.ui.promo.PromoActivity;
import com.daltavik.daltavik.R;

import app.core.ActivityTracker;
import app.data.UserPreferences;
import app.promo.ui.SalonSelection;

import java.util.List;

public class PromoLinkHandler implements DeepLinkAction {

    public final Context context;
    public final ActivityTracker activityProvider;
    public final UserPreferences session;

    public String inviteCode;
    public String promoCode;

    public PromoLinkHandler(Context context, ActivityTracker activityProvider, UserPreferences session) {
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
            if (segments.contains("promo")) {
                String promoCode = "";
                String inviteCode = null;
                // The segment after a key holds its value and is skipped.
                for (int i = 0; i + 1 < segments.size(); i++) {
                    if(segments.get(i).equals("promo")) {
                        promoCode = segments.get(++i);
                    }
                    else if (segments.get(i).equals("invite")) {
                        inviteCode = segments.get(++i);
                    }
                }

                // Example: /promo/s1/invite/c9 gives promo code s1 and invite code c9, and
                // /invite/c9/promo/s1 gives the same. If promo is the last segment it is never
                // read, so the code stays empty and the match fails.
                if (!TextUtils.isEmpty(promoCode)) {
                    this.promoCode = promoCode;
                    this.inviteCode = inviteCode;
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void execute() {
        // inviteCode is null when the link had no invite segment.
        session.setReferralCode(inviteCode);

        // Launched from an Activity, the screen opens with the animation1 enter and animation2
        // exit transitions in place of the default ones.
        if (context instanceof Activity) {
            SalonSelection salonSelection = new SalonSelection();
            salonSelection.salonUrl = promoCode;
            Intent promoIntent = new Intent(context, PromoActivity.class);
            promoIntent.putExtra("promo_salon_data", salonSelection);
            context.startActivity(promoIntent);
            if (context instanceof Activity)
                ((Activity)context).overridePendingTransition(R.anim.animation1, R.anim.animation2);
        }
            else {
                // The top-activity path repeats the same launch and transition; only the last
                // fallback skips the transition, since it has no activity to call it on.
                if (activityProvider.getTopActivity() != null){
                    Activity activity = activityProvider.getTopActivity();
                    SalonSelection salonSelection = new SalonSelection();
                    salonSelection.salonUrl = promoCode;
                    Intent promoIntent = new Intent(activity, PromoActivity.class);
                    promoIntent.putExtra("promo_salon_data", salonSelection);
                    activity.startActivity(promoIntent);
                    activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
                } else {
                    SalonSelection salonSelection = new SalonSelection();
                    salonSelection.salonUrl = promoCode;
                    Intent promoIntent = new Intent(context, PromoActivity.class);
                    promoIntent.putExtra("promo_salon_data", salonSelection);
                    // A non-Activity context must add FLAG_ACTIVITY_NEW_TASK to start an activity.
                    promoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(promoIntent);
                }
            }
    }
}
