package app.data.repository;

import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.ui.model.booking.BusinessRequest;

import f.a.l_2;

public interface BusinessRepository {

    /**
     * In BusinessRepositoryImpl, failures arrive as an ErrorViewModel with hasError set.
     */
    l_2<ErrorViewModel> createBusiness(BusinessRequest request);

}
