/*
 * Forwards the Facebook SDK login outcome to the login screen. On success, the access token string
 * goes to the activity's presenter for a server sign-in. A cancel is ignored, and an error shows
 * the exception text on the activity's root view.
 */
package app.login;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.daltavik.Daltavik.ui.login.LoginActivity;
import com.daltavik.core.ui.helpers.UiHelper;

import app.ui.base.BaseInjectActivity;

public class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    public final LoginActivity activity;

    public FacebookLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        activity.presenter.loginWithFacebook(loginResult.getAccessToken().getToken());
    }

    @Override
    public void onCancel() {
        //Do nothing
    }

    @Override
    public void onError(FacebookException e) {
        // The error message needs the BaseInjectActivity root view, which LoginActivity provides by
        // extending it.
        BaseInjectActivity baseActivity = activity;
        UiHelper.showError(baseActivity.rootView, e.toString());
    }
}
