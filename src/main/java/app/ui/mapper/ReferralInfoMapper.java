package app.ui.mapper;

import com.daltavik.core.entities.share.InviteParams;
import com.daltavik.core.entities.share.ReferralParams;
import com.daltavik.core.entities.share.ReferralVariables;

import app.share.referral.ReferralItem;

/**
 * Turns the current referral game into what the share screens show: the invite link the mapper
 * was built with and the rewards (in dollars; the game gives cents) of its first quest.
 */
public class ReferralInfoMapper {
    public final String link;

    public ReferralInfoMapper(String link) {
        this.link = link;
    }

    public ReferralItem transform(ReferralVariables variables) {
        ReferralItem item = new ReferralItem();
        item.inviteUrl = link;
        if (variables != null && variables.getQuests() != null && !variables.getQuests().isEmpty()) {
            ReferralParams quest = variables.getQuests().get(0);
            InviteParams invitee = quest.getInvitee();
            InviteParams inviter = quest.getInviter();
            if (invitee != null) {
                item.inviteeReward = invitee.getAmount() / 100;
                item.clientPrice = item.inviteeReward;
                item.friendPrice = item.inviteeReward;
                item.invitedClientPrice = item.inviteeReward;
                item.discountDays = invitee.getExpire_period();
            }
            if (inviter != null) {
                item.inviterReward = inviter.getAmount() / 100;
                item.artistPrice = item.inviterReward;
            }
        }
        return item;
    }
}
