/*
 * Holds a target string, an amount and an expiry period as public fields with getters and setters.
 * ReferralParams keeps one of these for the invitee and one for the inviter.
 */
package com.daltavik.core.entities.share;

public class InviteParams {

    public String target;
    public long amount;
    public long expire_period;

    public long getAmount() {
        return amount;
    }

    public long getExpire_period() {
        return expire_period;
    }

    public String getTarget() {
        return target;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setExpire_period(long expire_period) {
        this.expire_period = expire_period;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
