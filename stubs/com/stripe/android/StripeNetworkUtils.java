// Stand-in for Stripe's com.stripe.android.StripeNetworkUtils: shapes token request parameters
// (stripe-android at this API is not served).
package com.stripe.android;

import android.content.Context;
import android.provider.Settings;

import java.util.Iterator;
import java.util.Map;

public class StripeNetworkUtils {
    /** Drops null and blank values, nested maps included. */
    @SuppressWarnings("unchecked")
    public static void removeNullAndEmptyParams(Map<String, Object> params) {
        for (Iterator<Map.Entry<String, Object>> it = params.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Object> entry = it.next();
            Object value = entry.getValue();
            if (value instanceof Map) {
                removeNullAndEmptyParams((Map<String, Object>) value);
            }
            if (value == null || (value instanceof CharSequence && value.toString().trim().isEmpty())) {
                it.remove();
            }
        }
    }

    /** Adds the device and app ids Stripe sends with a token request. */
    public static void addUidParams(Object uidProvider, Context context, Map<String, Object> params) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null) {
            params.put("guid", Integer.toHexString(androidId.hashCode()));
        }
        params.put("muid", Integer.toHexString(context.getPackageName().hashCode()));
    }
}
