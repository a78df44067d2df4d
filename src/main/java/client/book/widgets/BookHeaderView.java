/*
 * Header for the booking screen showing a business hint, a business name and the primary
 * appointment in an embedded ClientAppointmentView. setViewModel takes a BookingBundle: its
 * primary booking fills the appointment view, its photo object becomes that view's selection
 * listener, and its status picks the labels. The fields are looked up once in the constructor, so
 * the header layout has to contain all three ids.
 */
package client.book.widgets;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltavik.Daltavik.ui.client.book.widgets.ClientAppointmentView;
import com.daltavik.daltavik.R;

import app.ui.model.booking.BookingBundle;
import app.ui.model.booking.BookingDetails;
import app.ui.model.booking.BookingStatusInfo;
import client.book.listeners.ServiceTotalListener;

public class BookHeaderView extends FrameLayout {

    public TextView businessHintView;
    public TextView businessNameView;

    public ClientAppointmentView appointmentView;

    public BookHeaderView(Context context) {
        super(context);

        inflate(context, R.layout.view_client_book_header, this);
        businessHintView = findViewById(R.id.tv_business_hint);
        businessNameView = findViewById(R.id.tv_business_name);
        appointmentView = findViewById(R.id.client_appointment_view);
    }

    /**
     * Reads back from the embedded view rather than keeping a separate copy in this class.
     */
    public BookingDetails getAppointmentViewModel() {
        return appointmentView.getViewModel();
    }

    /**
     * Only the embedded appointment view receives this listener; the header's text fields have
     * none.
     */
    public void setOnUpdateServiceTotalListener(ServiceTotalListener listener) {
        appointmentView.setOnUpdateServiceTotalListener(listener);
    }

    public void setViewModel(BookingBundle bundle) {

        appointmentView.setViewModel(bundle.primary);
        appointmentView.setOnAppointmentDataSelectionListener(bundle.photo);

        // Cancelled is checked before completed, so a status reporting both gets the freelancer
        // labels; any other status falls through to the salon labels. bundle.status must be
        // non-null here.
        BookingStatusInfo statusInfo = bundle.status;
        if (statusInfo.isCancelled()) {
            businessHintView.setText(getContext().getResources().getString(R.string.common_freelancer) );
            businessNameView.setText(statusInfo.title);
        } else if (statusInfo.isCompleted()) {
            businessHintView.setText(getContext().getResources().getString(R.string.common_artist) );
            // The template receives subtitle as its first argument and title as its second.
            businessNameView.setText(getContext().getResources().getString(R.string.book_label_artist_at_salon_template, statusInfo.subtitle, statusInfo.title) );
        } else {
            businessHintView.setText(getContext().getResources().getString(R.string.common_salon) );
            businessNameView.setText(statusInfo.title);
        }
    }
}
