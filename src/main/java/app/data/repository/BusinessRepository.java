/*
 * Single-method contract for creating a business; the outcome is delivered as an ErrorViewModel
 * item.
 */
package app.data.repository;

import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.ui.model.booking.BusinessRequest;

import io.reactivex.Observable;

public interface BusinessRepository {

    Observable<ErrorViewModel> createBusiness(BusinessRequest request);

}
