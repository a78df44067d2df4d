/*
 * Inflates the professional info block and exposes its artist, service, salon and address text
 * views as public fields for a caller to fill; it sets no text itself.
 */
package com.daltavik.Daltavik.ui.appointmentDetails.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltavik.daltavik.R;

public class ProfessionalInfoView extends FrameLayout {

    public TextView artistNameView;

    public TextView serviceView;
    public TextView salonNameView;
    public TextView addressView;

    public ProfessionalInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_professional_info, this);

        // Skipped in layout editor preview, so the fields stay null there.
        if (!isInEditMode()) {
            serviceView = findViewById(R.id.tv_service);
            salonNameView = findViewById(R.id.tv_salon_name);
            addressView = findViewById(R.id.tv_address);

            artistNameView = findViewById(R.id.tv_artist_name);
        }
    }
}
