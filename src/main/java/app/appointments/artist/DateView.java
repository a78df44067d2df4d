/*
 * Lists what the date-blocking presenter asks of its screen. That covers reporting whether dates
 * are selected, rendering a snapshot or a date list, toggling loading, and showing no-internet,
 * error, prompt and success feedback.
 */
package app.appointments.artist;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.DaltavikDateTime;

import app.booking.model.ScheduleSnapshot;

import java.util.ArrayList;

public interface DateView extends DaltavikPresentationContract.DaltavikView {

    boolean hasSelectedDates();

    void showDateDetails(ScheduleSnapshot selectedDatesData);

    void showNoInternet();

    void showLoading();

    void showDateSelection(ScheduleSnapshot selectedDatesData);

    void showSelectDatesPrompt();

    void hideLoading();

    void showError();

    void showSelectedDates(ArrayList<DaltavikDateTime> dates);

    void showEmptyDatesMessage();

    void onSubmitSuccess();
}
