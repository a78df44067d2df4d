/*
 * Passes a business listing request straight to the data layer's BusinessRepository.createBusiness
 * and returns its Observable unchanged, so any mapping, threading and error handling come from
 * that repository.
 */
package app.account.repository;

import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.data.repository.BusinessRepository;
import app.ui.model.booking.BusinessRequest;

import io.reactivex.Observable;

public class ErrorRepositoryImpl implements ErrorRepository {

    public BusinessRepository repository;

    public ErrorRepositoryImpl(BusinessRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<ErrorViewModel> getErrorViewModel(BusinessRequest request) {
        return repository.createBusiness(request);
    }
}
