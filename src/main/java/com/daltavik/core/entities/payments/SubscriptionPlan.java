package com.daltavik.core.entities.payments;

/**
 * A subscription plan: its price in cents per interval.
 */
public class SubscriptionPlan {
    public String id;
    public String nickname;
    public long amount;
    public String interval;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public long getAmount() {
        return amount;
    }

    public String getInterval() {
        return interval;
    }
}
