/*
 * Footer holding the add-address and save buttons inflated from a layout. Callers attach their
 * click handlers through the two setters.
 */
package app.ui.freelancer.address.widgets;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;

import com.daltavik.daltavik.R;

public class FreelancerAddressFooterView extends FrameLayout {

    public Button addServiceButton;
    public Button saveButton;

    public FreelancerAddressFooterView(Context context) {
        super(context);

        // Inflating with this as the root attaches the layout, so the findViewById calls below
        // find the buttons in it.
        inflate(context, R.layout.view_freelancer_address_footer, this);

        addServiceButton = findViewById(R.id.btn_add_address);
        saveButton = findViewById(R.id.btn_save);
    }

    public void setOnAddServiceClickListener(OnClickListener listener) {
        addServiceButton.setOnClickListener(listener);
    }

    public void setOnSaveClickListener(OnClickListener listener) {
        saveButton.setOnClickListener(listener);
    }
}
