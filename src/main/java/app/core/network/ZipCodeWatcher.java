/*
 * Watches the zip field and asks the presenter for city and state once a complete zip has been
 * entered.
 */
package app.core.network;

import android.text.Editable;

import com.daltavik.core.base.listeners.OnTextChangeListener;

public class ZipCodeWatcher extends OnTextChangeListener {

    public final AddressFormFragment fragment;

    public ZipCodeWatcher(AddressFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // a full five-digit zip triggers the city/state lookup
        if (s.length() == 5 && fragment.zipField.isEnabled()) {
            fragment.presenter.loadLocationData(fragment.zipField.getText());
        }
    }
}
