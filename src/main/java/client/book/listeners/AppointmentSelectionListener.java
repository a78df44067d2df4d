/*
 * Callbacks carrying either a ClientAppointmentView or its BookingDetails; AppointmentListAdapter
 * calls onAppointmentDataSelected with a booking just before removing it from its list.
 */
package client.book.listeners;

import com.daltavik.Daltavik.ui.client.book.widgets.ClientAppointmentView;

import app.ui.model.booking.BookingDetails;

public interface AppointmentSelectionListener {

    void onAppointmentSelected(ClientAppointmentView appointmentView);
    void onAppointmentDataSelected(BookingDetails data);
    void onServiceTotalChanged(ClientAppointmentView appointmentView);


    /**
     * No-op default that holders of this listener use instead of null.
     */
    AppointmentSelectionListener EMPTY = new AppointmentSelectionListener() {
        @Override
        public void onAppointmentSelected(ClientAppointmentView appointmentView) {}

        @Override
        public void onAppointmentDataSelected(BookingDetails data) {

        }

        @Override
        public void onServiceTotalChanged(ClientAppointmentView appointmentView) {

        }

    };

}
