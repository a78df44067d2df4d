/*
 * Matches site links with a product segment, taking the next segment as the product hash and the
 * segment after by as the professional id, then opens OrderDetailsActivity for that hash. matches
 * writes both values to fields only when it succeeds, and execute reads them, so execute relies on
 * a prior successful match. Before launching, execute passes the professional id to
 * session.setReferralCode and the hash to ViewUtils.putString.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.daltavik.Daltavik.ui.recommendations.professional.orderDetails.OrderDetailsActivity;

import common.util.ViewUtils;
import app.core.ActivityTracker;
import app.data.UserPreferences;

import java.util.List;

public class OrderLinkHandler implements DeepLinkAction{

    public final Context context;
    public final ActivityTracker activityProvider;
    public final UserPreferences session;

    public String professionalId;
    public String productHash;

    public OrderLinkHandler(Context context, ActivityTracker activityProvider, UserPreferences session) {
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
            if (segments.contains("product")) {
                String productHash = "";
                String professionalId = null;
                // The segment after a key holds its value and is skipped.
                for (int i = 0; i + 1 < segments.size(); i++) {
                    if(segments.get(i).equals("product")) {
                        productHash = segments.get(++i);
                    }
                    else if (segments.get(i).equals("by")) {
                        professionalId = segments.get(++i);
                    }
                }

                // Example: /product/h1/by/p7 gives segments product, h1, by, p7, so the hash is h1
                // and the id is p7. A product segment in last place is never read, because the
                // loop stops before the last index; the hash then stays empty and the link fails.
                if (!TextUtils.isEmpty(productHash)) {
                    this.productHash = productHash;
                    this.professionalId = professionalId;
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void execute() {
        // professionalId is null when the link had no by segment, and that null is passed on as
        // is.
        session.setReferralCode(professionalId);

        if (!TextUtils.isEmpty(productHash)) {
            ViewUtils.putString(session.storage.preferences, "pro_recommendation_hash", productHash);
        }

        if (context instanceof Activity) {
            OrderDetailsActivity.start(context, productHash);
        } else  {
            if (activityProvider.getTopActivity() != null){
                OrderDetailsActivity.start(activityProvider.getTopActivity(), productHash);
            } else {
                Intent intent = OrderDetailsActivity.createIntent(context, productHash);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
