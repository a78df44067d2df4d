/*
 * Holds the ClientEssentialsActivity that ApiModule and PermissionsResolverFactory read to build
 * activity-bound objects.
 */
package app.di.client;

import com.daltavik.Daltavik.ui.client.profile.essentials.ClientEssentialsActivity;

public class EssentialsModule {

    public final ClientEssentialsActivity activity;

    public EssentialsModule(ClientEssentialsActivity activity) {
        this.activity = activity;
    }

}
