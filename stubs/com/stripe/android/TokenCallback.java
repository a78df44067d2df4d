// Stand-in for Stripe's com.stripe.android.TokenCallback (stripe-android at this API is not
// served; billing gets a stand-in that answers unpaid, see Stripe).
package com.stripe.android;

import com.stripe.android.model.Token;

public interface TokenCallback {
    void onError(Exception error);

    void onSuccess(Token token);
}
