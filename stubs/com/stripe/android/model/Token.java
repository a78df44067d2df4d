// Stand-in for Stripe's com.stripe.android.model.Token (stripe-android at this API is not served).
package com.stripe.android.model;

public class Token {
    public static final String TYPE_CARD = "card";
    public static final String TYPE_BANK_ACCOUNT = "bank_account";

    private final String id;
    private final String type;

    public Token(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
