/*
 * Declares the login screen's presenter actions: password and Facebook sign-in, starting and
 * cancelling fingerprint sign-in, and saving or clearing the stored credentials.
 */
package app.login;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface LoginPresenter extends DaltavikPresentationContract.DaltavikPresenter {
    void login(String login, String password);

    void loginWithFacebook(String token);

    void startFingerprintLogin();

    void cancelFingerprintLogin();

    void saveFingerprintCredentials();

    void clearSavedCredentials();
}
