/*
 * Presenter contract for client sign-up: setFacebookData and fillForm prefill the form, and
 * submitSignUp validates and sends it.
 */
package app.signup.client;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.ui.model.profile.FacebookData;
import app.ui.model.profile.ProfileText;

public interface ClientSignUpPresenter extends DaltavikPresentationContract.DaltavikPresenter {

    void fillForm();

    void setFacebookData(FacebookData facebookData);

    void submitSignUp(ProfileText profileText);

}
