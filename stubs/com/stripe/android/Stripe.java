// Stand-in for Stripe's com.stripe.android.Stripe, the billing client (stripe-android at this API
// is not served, and no billing service is reachable here). It answers unpaid: every token request
// ends in onError with a declined card, on the main thread, as Stripe's callbacks do. Only test
// code may set `paid`, to get a token instead. What Stripe's servers keep of each token issued (the
// card's brand, last four digits and expiry, a bank account's last four digits) is read with
// `issued`, as a server asks Stripe about a token: the backend replacement does.
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

public class Stripe {
    /** Set only by tests: token requests then succeed. */
    public static volatile boolean paid;

    /**
     * What a token stands for: brand, last4, exp_month, exp_year (card) or last4 (bank account); empty
     * for a token never issued. Kept in the system properties, since every Robolectric sandbox loads
     * this class anew and the backend replacement the app talks to may run in another sandbox.
     */
    public static Map<String, String> issued(String token) {
        Map<String, String> details = new HashMap<>();
        for (String pair : System.getProperty("stripe.token." + token, "").split("\n")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                details.put(pair.substring(0, at), pair.substring(at + 1));
            }
        }
        return details;
    }

    public final Context mContext;
    public final String mDefaultPublishableKey;

    public Stripe(Context context, String publishableKey) {
        this.mContext = context;
        this.mDefaultPublishableKey = publishableKey;
    }

    public void createToken(Card card, TokenCallback callback) {
        Map<String, Object> details = new HashMap<>();
        details.put("brand", card.getBrand());
        details.put("last4", last4(card.getNumber()));
        details.put("exp_month", card.getExpMonth());
        // a two-digit year is read as this century's, as Stripe does
        Integer year = card.getExpYear();
        details.put("exp_year", year != null && year < 100 ? 2000 + year : year);
        answer(Token.TYPE_CARD, null, callback, details);
    }

    public void createTokenFromParams(Map<String, Object> tokenParams, String publishableKey, String tokenType,
                                      Executor executor, TokenCallback callback) {
        Map<String, Object> details = new HashMap<>();
        Object account = tokenParams.get(tokenType);
        if (account instanceof Map && ((Map<?, ?>) account).get("account_number") != null) {
            details.put("last4", last4(((Map<?, ?>) account).get("account_number").toString()));
        }
        answer(tokenType, executor, callback, details);
    }

    private static String last4(String number) {
        return number.substring(Math.max(0, number.length() - 4));
    }

    private void answer(String tokenType, Executor executor, TokenCallback callback, Map<String, Object> details) {
        String id = (Token.TYPE_BANK_ACCOUNT.equals(tokenType) ? "btok_" : "tok_") + UUID.randomUUID().toString().replace("-", "");
        if (paid) {
            StringBuilder kept = new StringBuilder();
            details.forEach((key, value) -> kept.append(key).append('=').append(value).append('\n'));
            System.setProperty("stripe.token." + id, kept.toString());
        }
        Runnable reply = paid
                ? () -> callback.onSuccess(new Token(id, tokenType))
                : () -> callback.onError(new Exception("Your card was declined."));
        if (executor != null) {
            executor.execute(reply);
        } else {
            new Handler(Looper.getMainLooper()).post(reply);
        }
    }
}
