package app.account.repository;

import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.ui.model.booking.BusinessRequest;

import io.reactivex.Observable;

/**
 * Creates a business listing; a refused listing comes back as an ErrorViewModel with the reason.
 */
public interface ErrorRepository {
    Observable<ErrorViewModel> getErrorViewModel(BusinessRequest request);
}
