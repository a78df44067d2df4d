/*
 * The contract the sign-up fragment calls on its presenter: set Facebook data, load it into the
 * form, then submit the completed form.
 */
package app.signup.professional;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.ui.model.profile.FacebookData;
import app.ui.model.profile.SignUpForm;

public interface ProfessionalSignUpPresenter extends DaltavikPresentationContract.DaltavikPresenter {

    void loadInitialData();

    void setFacebookData(FacebookData facebookData);

    void submitSignUp(SignUpForm data);

}
