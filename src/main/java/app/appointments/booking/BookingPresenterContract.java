/*
 * Operations the booking screen calls on its presenter, on top of the shared presenter contract
 * that attaches a BookingView. The three list-taking methods receive the primary appointment first
 * and the upcoming list second.
 */
package app.appointments.booking;

import android.content.Intent;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.ui.model.booking.BookingDetails;

import java.util.List;

public interface BookingPresenterContract extends DaltavikPresentationContract.DaltavikPresenter<BookingView> {

    void showTotals(BookingDetails bookingDetails, List<BookingDetails> bookingDetails1);

    void showNoInternet();

    void onSaveRequested(BookingDetails bookingDetails, List<BookingDetails> bookingDetails1);

    void onAppointmentsAdded(BookingDetails bookingDetails, List<BookingDetails> bookingDetails1);

    void openConfirmation();

    void onActivityResult(int requestCode, int resultCode, Intent Data);
}
