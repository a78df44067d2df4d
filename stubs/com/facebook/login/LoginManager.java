// Stand-in for the Facebook SDK's com.facebook.login.LoginManager (Facebook sign-in cannot reach
// its service here): a sign-in completes at once, on the main thread, with the account the
// stand-in was set up with (setUpAccount: its token, and the profile Graph /me answers with);
// with no account set up it ends in onError. The registered callback gets the result.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;

import org.json.JSONObject;

import java.util.Collection;
import java.util.LinkedHashSet;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static AccessToken account;

    private CallbackManager.Impl callbackManager;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** The Facebook account sign-ins complete with, and the profile /me answers for it. */
    public static synchronized void setUpAccount(AccessToken token, JSONObject profile) {
        account = token;
        GraphRequest.setUpProfile(token.getToken(), profile);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callbackManager = (CallbackManager.Impl) callbackManager;
        this.callbackManager.loginCallback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        logIn(permissions);
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        logIn(permissions);
    }

    @SuppressWarnings("unchecked")
    private void logIn(Collection<String> permissions) {
        final CallbackManager.Impl manager = callbackManager;
        new Handler(Looper.getMainLooper()).post(() -> {
            AccessToken token;
            synchronized (LoginManager.class) {
                token = account;
            }
            FacebookCallback<LoginResult> callback = manager == null ? null : (FacebookCallback<LoginResult>) manager.loginCallback;
            if (token == null) {
                if (callback != null) {
                    callback.onError(new FacebookException("No Facebook account to sign in with"));
                }
                return;
            }
            AccessToken.setCurrentAccessToken(token);
            if (callback != null) {
                callback.onSuccess(new LoginResult(token, new LinkedHashSet<>(permissions)));
            }
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
