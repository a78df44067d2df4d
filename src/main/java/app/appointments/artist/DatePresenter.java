/*
 * Declares the presenter operations for a date-blocking screen driven by DateView: loading,
 * showing, receiving picked dates and submitting a time range.
 */
package app.appointments.artist;

import android.content.Intent;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface DatePresenter extends DaltavikPresentationContract.DaltavikPresenter<DateView> {

    void setStartDate(long startDate);

    void showDates();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void loadDates();

    void submitDates(long startTime, long endTime);
}
