/*
 * Module whose constructor accepts the password change activity but keeps no reference to it.
 */
package app.di.client;

import com.daltavik.Daltavik.ui.client.profile.password.PasswordChangeActivity;

public class PasswordModule {

    public PasswordModule(PasswordChangeActivity activity) {
    }
}
