/*
 * Reacts to address-form callbacks for the class screen. When the address is cleared, it empties
 * the suite, zip, city and state fields of the activity's address fragment. When the form reports
 * an error, it shows the text on the activity's root view; it ignores address changes.
 */
package app.education.classitem.presenter;

import com.daltavik.core.ui.addressSuggestions.AddressBaseFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.education.ui.classitem.ClassItemActivity;

public class ClassItemAddressListener implements AddressBaseFormFragment.AddressChangeListener {

    /**
     * The screen whose address fragment fields and root view these callbacks act on.
     */
    public final ClassItemActivity activity;

    public ClassItemAddressListener(ClassItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressChanged(String address, String suite, String city, String state, String zip) {

    }

    @Override
    public void onAddressCleared() {
        // Only these four fields are emptied here; the callback carries no values to put back.
        activity.addressFragment.suiteField.setText("");
        activity.addressFragment.zipField.setText("");
        activity.addressFragment.cityField.setText("");
        activity.addressFragment.stateField.setText("");
    }

    @Override
    public void onError(String error) {
        // The error text is shown as given, on the activity's root view, through UiHelper.
        UiHelper.showError(activity.getRootView(), error);
    }
}
