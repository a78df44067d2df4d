/*
 * Payment and course-listing data: payment completion data, course cards for a filter (optionally
 * secured), education enums, and a ticket-count check.
 */
package app.education.repository.payments;

import com.daltavik.core.ui.viewModels.payments.PaymentDataViewModel;

import app.education.courselist.EducationCardItem;
import app.education.courselist.FilterState;
import app.education.model.FilterSelection;

import io.reactivex.Observable;

import java.util.List;

public interface PaymentRepository {

    Observable<PaymentDataViewModel> getPaymentData();

    Observable<List<EducationCardItem>> getPaymentOptions(boolean secured, FilterState filterState);

    /**
     * Plain check with no I/O, unlike the other methods that return Observable.
     */
    boolean isValidTicketCount(int ticketCount);

    Observable<FilterSelection> getEducationEnums();
}
