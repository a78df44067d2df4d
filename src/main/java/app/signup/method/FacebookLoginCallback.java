/*
 * Receives the result of the Facebook login that SignUpMethodFragment starts. On success it loads
 * the Facebook profile with the access token and hands it to the fragment's presenter. Errors show
 * the exception text on the fragment's root view, and a cancelled login is ignored.
 */
package app.signup.method;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.daltavik.core.ui.helpers.UiHelper;

import app.booking.counter.TaggedCounter;
import app.ui.facebook.FacebookProfileLoader;

public class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    public final SignUpMethodFragment view;

    public FacebookLoginCallback(SignUpMethodFragment view) {
        this.view = view;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // The lambda reads view.userType when the profile arrives, so it uses the fragment's value
        // at that moment rather than at login start.
        FacebookProfileLoader.requestProfile(
                loginResult.getAccessToken(),
                facebookProfile -> view.presenter.postFacebookSignUp(
                        new TaggedCounter(facebookProfile, view.userType)));
    }

    @Override
    public void onCancel() {
        // Do nothing
    }

    @Override
    public void onError(FacebookException e) {
        UiHelper.showError(view.getRootView(), e.toString());
    }
}
