/*
 * Display calls the sign-up method presenter uses to set the title and message line.
 */
package app.signup.method;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface SignUpMethodView extends DaltavikPresentationContract.DaltavikView {

    void showProLabels();

    void showSignUpUsingLabels();

    void showReferralLabel(String providerName);
}
