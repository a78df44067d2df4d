/*
 * Shows a client's name, phone number and comment, and forwards taps on the phone number to an
 * optional ClientInfoBinder.
 */
package com.daltavik.Daltavik.ui.appointmentDetails.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltavik.daltavik.R;

import app.ui.appointmentdetails.ClientInfoBinder;
import app.ui.model.form.ContactDetails;

public class ClientInfoView extends FrameLayout {

    public TextView clientNameView;
    public TextView phoneNumberView;
    public TextView commentView;

    /**
     * May stay null. The click handler checks for that, so an unset binder makes phone-number taps
     * do nothing.
     */
    public ClientInfoBinder phoneNumberListener;
    public ContactDetails presenter;

    public ClientInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_client_info, this);

        if (!isInEditMode()) {
            clientNameView = findViewById(R.id.tv_client_name);
            phoneNumberView = findViewById(R.id.tv_phone_number);
            commentView = findViewById(R.id.tv_comment);

            findViewById(R.id.tv_phone_number).setOnClickListener(v -> {
                if (phoneNumberListener != null) {
                    // The whole view is passed back, so the binder can reach all three text views
                    // and the presenter field.
                    phoneNumberListener.bindClientInfo(this);
                }
            });
        }
    }

    public void setPhoneNumberClickListener(ClientInfoBinder phoneNumberListener) {
        this.phoneNumberListener = phoneNumberListener;
    }
}
