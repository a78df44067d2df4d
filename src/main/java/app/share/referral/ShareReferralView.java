/*
 * Display callbacks the presenter drives: loading and error states, the no-network notice, a
 * website, and the two kinds of loaded referral data.
 */
package app.share.referral;

import com.daltavik.core.base.DaltavikPresentationContract;

/**
 * Share view
 */
public interface ShareReferralView extends DaltavikPresentationContract.DaltavikView {

    void showWebsite(String website);

    void showFirstNameInfo(ReferralItem shareData);

    void showSalonInfo(ReferralItem shareData);

    void showNoNetwork();

    void showLoadError();

    void hideLoading();

    void showLoading();

}
