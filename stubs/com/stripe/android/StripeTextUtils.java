// Stand-in for Stripe's com.stripe.android.StripeTextUtils (stripe-android at this API is not
// served).
package com.stripe.android;

public class StripeTextUtils {
    public static String nullIfBlank(String value) {
        return value == null || value.trim().isEmpty() ? null : value;
    }
}
