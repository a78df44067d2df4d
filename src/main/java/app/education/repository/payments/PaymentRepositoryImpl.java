/*
 * Combines EducationRepository and ExternalAccountDataSource. PaymentDataMapper maps payment
 * completion data and CourseToListItemMapper maps course listings, and both mapped streams
 * subscribe on the injected scheduler. Education enums pass through unmapped.
 */
package app.education.repository.payments;

import com.daltavik.core.data.network.responses.PaymentDataResponse;
import com.daltavik.core.entities.education.EducationCourse;
import com.daltavik.core.ui.viewModels.payments.PaymentDataViewModel;

import education.data.EducationRepository;
import education.mapping.CourseToListItemMapper;

import app.education.courselist.EducationCardItem;
import app.education.courselist.FilterState;
import app.education.model.FilterSelection;
import app.mapper2.PaymentDataMapper;
import app.payments.repository.ExternalAccountDataSource;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

public class PaymentRepositoryImpl implements PaymentRepository {

    public EducationRepository api;
    public Scheduler scheduler;
    public ExternalAccountDataSource paymentApi;


    public PaymentRepositoryImpl(EducationRepository api, ExternalAccountDataSource paymentApi, Scheduler scheduler) {
        this.api = api;
        this.paymentApi = paymentApi;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<PaymentDataViewModel> getPaymentData() {
        return paymentApi.getPaymentCompletionData()
                .map(this::toPaymentDataViewModel)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<EducationCardItem>> getPaymentOptions(boolean secured, FilterState filterState) {

        // secured picks getSecuredCourses over getCourses. The FilterState goes to either one
        // unchanged, and both results are mapped the same way.
        if (!secured) {
            return api
                    .getCourses(filterState)
                    .map(this::toCourseItems)
                    .subscribeOn(scheduler);
        } else {
            return api
                    .getSecuredCourses(filterState)
                    .map(this::toCourseItems)
                    .subscribeOn(scheduler);
        }
    }

    public final List<EducationCardItem> toCourseItems(List<EducationCourse> item) {
        // Each list and each payment response gets a newly built mapper; nothing is kept in
        // fields.
        CourseToListItemMapper mapper = new CourseToListItemMapper();
        return mapper.mapList(item);
    }

    public final PaymentDataViewModel toPaymentDataViewModel(PaymentDataResponse dataResponse) {
        PaymentDataMapper mapper = new PaymentDataMapper();
        return mapper.map(dataResponse);
    }

    @Override
    public Observable<FilterSelection> getEducationEnums() {
        return api.getEducationEnums();
    }

    @Override
    public boolean isValidTicketCount(int ticketCount) {
        // Only counts strictly below 10 pass, so 9 is valid and 10 is not. Zero and negative
        // counts also pass because no lower bound is checked.
        return ticketCount < 10;
    }
}
