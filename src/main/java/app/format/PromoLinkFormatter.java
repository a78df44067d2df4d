/*
 * Renders a phone entry as "name, phone" with the name bold and clickable. A click opens
 * PromoActivity for that entry's salon id and name. The context given must be an Activity, because
 * the click handler casts it.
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
import app.ui.model.booking.PhoneEntry;

import com.daltavik.Daltavik.ui.promo.PromoActivity;
import com.daltavik.core.utils.spannables.SpannableMetadata;
import com.daltavik.core.utils.spannables.SpannableMetadataList;
import com.daltavik.daltavik.R;

public class PromoLinkFormatter
    implements Converter<PhoneEntry, Spannable> {

  public Context context;

  public PromoLinkFormatter(Context context) {

    this.context = context;
  }

  @Override public Spannable convert(final PhoneEntry phoneEntry) {

    StringBuilder text = new StringBuilder(phoneEntry.name).append(", ").append(phoneEntry.phone);
    SpannableString span = new SpannableString(text.toString());

    // The link covers 0 to the name's length, which is exactly the name because the text starts
    // with it: "Luxe, 555" links "Luxe".
    SpannableMetadataList list = SpannableMetadataList.newBuilder()
        .addSpannableMetadata(SpannableMetadata.newBuilder(0, phoneEntry.name.length())
            .withLinkAction(() -> openPromo(phoneEntry))
            .setBold().build()).build();

    return new MetadataSpanner(span).convert(list);
  }

  public void openPromo(final PhoneEntry phoneEntry) {

    Activity activity = (Activity) context;
    SalonSelection salonSelection = new SalonSelection();
    // Only id and name are set; the other SalonSelection fields keep their defaults.
    salonSelection.salonId = phoneEntry.id;
    salonSelection.salonName = phoneEntry.name;
    Intent intent = new Intent(activity, PromoActivity.class);
    intent.putExtra("promo_salon_data", salonSelection);
    activity.startActivity(intent);
    if (activity instanceof Activity) {
      // The transition override comes right after startActivity, so it applies to that launch.
      activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
  }
}
