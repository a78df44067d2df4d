/*
 * Formats a location's title, address and notes into a pattern and attaches two bold click
 * targets. The title opens PromoActivity with both salon and artist ids, and the address opens it
 * with the salon id only. Both handlers cast the context to an Activity, so it must be one, and
 * both pass the selection under the same extra key.
 */
package app.format;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;

import app.promo.ui.SalonSelection;
import app.spannable.Converter;
import app.spannable.MetadataSpanner;
import app.ui.model.booking.LocationInfo;

import com.daltavik.Daltavik.ui.promo.PromoActivity;
import com.daltavik.core.utils.spannables.SpannableMetadata;
import com.daltavik.core.utils.spannables.SpannableMetadataList;
import com.daltavik.daltavik.R;

import common.util.ViewUtils;

public class PromoSpannableFormatter implements Converter<LocationInfo, Spannable> {

    public Context context;

    public String pattern;

    public PromoSpannableFormatter(Context context, String pattern) {
        this.context = context;
        this.pattern = pattern;
    }

    @Override
    public Spannable convert(final LocationInfo locationInfo) {

        // The locals are named phone and promoName but hold the title and the address.
        String phone = locationInfo.title;
        String promoName = locationInfo.address;
        String notes = locationInfo.notes;

        // The pattern receives its arguments in the order title, address, notes.
        String patternResult = String.format(pattern, phone, promoName, notes);

        SpannableString span = new SpannableString(patternResult);

        // The first range runs from 0 to the title's length, so the pattern must begin with the
        // title for that span to cover exactly it. The second span uses the first position of the
        // address in the formatted text for both index arguments, so a copy of the address string
        // appearing earlier, such as inside the title, would be picked instead.
        SpannableMetadataList list = SpannableMetadataList.newBuilder()
                .addSpannableMetadata(SpannableMetadata.newBuilder(0, phone.length())
                        .withLinkAction(() -> openPromoFull(locationInfo))
                        .setBold().build())
                .addSpannableMetadata(ViewUtils.linkSpan(promoName, patternResult.indexOf(promoName),
                        patternResult.indexOf(promoName))
                        .withLinkAction(() -> openPromoShort(locationInfo))
                        .setBold().build()).build();

        return new MetadataSpanner(span).convert(list);
    }

    public void openPromoShort(final LocationInfo locationInfo) {
        Activity activity = (Activity) context;
        SalonSelection salonSelection = new SalonSelection();
        // salonId is taken from endMillis and salonName from address; artistId stays unset in this
        // variant.
        salonSelection.salonId = locationInfo.endMillis;
        salonSelection.salonName = locationInfo.address;
        Intent intent = new Intent(activity, PromoActivity.class);
        intent.putExtra("promo_salon_data", salonSelection);
        activity.startActivity(intent);
        if (activity instanceof Activity) {
            activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        }
    }

    public void openPromoFull(final LocationInfo locationInfo) {
        Activity activity = (Activity) context;
        SalonSelection salonSelection = new SalonSelection();
        salonSelection.salonId = locationInfo.endMillis;
        salonSelection.salonName = locationInfo.address;
        // Only this full variant sets artistId, taken from startMillis.
        salonSelection.artistId = locationInfo.startMillis;
        Intent intent = new Intent(activity, PromoActivity.class);
        intent.putExtra("promo_salon_data", salonSelection);
        activity.startActivity(intent);
        if (activity instanceof Activity) {
            activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        }
    }
}
