/*
 * Module built from the login activity; it keeps no reference to it.
 */
package app.di.login;

import com.daltavik.Daltavik.ui.login.LoginActivity;

public class LoginModule {

    public LoginModule(LoginActivity activity) {
    }
}
