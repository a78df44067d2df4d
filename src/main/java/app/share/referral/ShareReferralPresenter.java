/*
 * Declares the share screen presenter, which reacts to an invite request identified by an integer
 * code.
 */
package app.share.referral;

import com.daltavik.core.base.DaltavikPresentationContract;

/**
 * Share presenter
 */
public interface ShareReferralPresenter extends DaltavikPresentationContract.DaltavikPresenter<ShareReferralView> {

    void onInviteRequested(int requestCode);

}
