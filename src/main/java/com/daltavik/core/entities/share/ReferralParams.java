/*
 * Groups a name with two InviteParams, one under invitee and one under inviter. ReferralVariables
 * holds a list of these as quests. All three fields are null until set.
 */
package com.daltavik.core.entities.share;

public class ReferralParams {
    public String name;
    public InviteParams invitee;
    public InviteParams inviter;

    public InviteParams getInvitee() {
        return invitee;
    }

    public InviteParams getInviter() {
        return inviter;
    }

    public String getName() {
        return name;
    }

    public void setInvitee(InviteParams invitee) {
        this.invitee = invitee;
    }

    public void setInviter(InviteParams inviter) {
        this.inviter = inviter;
    }

    public void setName(String name) {
        this.name = name;
    }
}
