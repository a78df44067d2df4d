/*
 * Holds no state; the constructor takes an EmailChangeActivity and keeps no reference.
 */
package app.di.client;

import com.daltavik.Daltavik.ui.client.profile.email.EmailChangeActivity;

public class EmailChangeModule {

    public EmailChangeModule(EmailChangeActivity emailChangeActivity) {
    }

}
