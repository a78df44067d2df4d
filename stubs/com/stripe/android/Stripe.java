// Stand-in for Stripe's com.stripe.android.Stripe, the billing client (stripe-android at this API
// is not served, and no billing service is reachable here). It answers unpaid: every token request
// ends in onError with a declined card, on the main thread, as Stripe's callbacks do. Only test
// code may set `paid`, to get a token instead.
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

public class Stripe {
    /** Set only by tests: token requests then succeed. */
    public static volatile boolean paid;

    public final Context mContext;
    public final String mDefaultPublishableKey;

    public Stripe(Context context, String publishableKey) {
        this.mContext = context;
        this.mDefaultPublishableKey = publishableKey;
    }

    public void createToken(Card card, TokenCallback callback) {
        answer(Token.TYPE_CARD, null, callback);
    }

    public void createTokenFromParams(Map<String, Object> tokenParams, String publishableKey, String tokenType,
                                      Executor executor, TokenCallback callback) {
        answer(tokenType, executor, callback);
    }

    private void answer(String tokenType, Executor executor, TokenCallback callback) {
        Runnable reply = paid
                ? () -> callback.onSuccess(new Token((Token.TYPE_BANK_ACCOUNT.equals(tokenType) ? "btok_" : "tok_") + UUID.randomUUID().toString().replace("-", ""), tokenType))
                : () -> callback.onError(new Exception("Your card was declined."));
        if (executor != null) {
            executor.execute(reply);
        } else {
            new Handler(Looper.getMainLooper()).post(reply);
        }
    }
}
