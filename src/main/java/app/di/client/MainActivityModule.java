/*
 * Holds no state; the constructor takes a ClientMainActivity and keeps no reference.
 */
package app.di.client;

import com.daltavik.Daltavik.ui.client.ClientMainActivity;

public class MainActivityModule {

    public MainActivityModule(ClientMainActivity clientMainActivity) {
    }

}
