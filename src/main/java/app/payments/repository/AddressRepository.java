/*
 * Loads one address by id through the API and turns the raw Retrofit Result into an
 * AddressErrorViewModel that carries either the address or an error. The request is subscribed on
 * the injected scheduler, so the network call and the mapping both run off the caller's thread.
 */
package app.payments.repository;

import app.data.repository.ErrorBodyParser;
import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.responses.AddressResponse;
import com.daltavik.core.entities.address.Address;
import com.daltavik.core.ui.viewModels.common.AddressErrorViewModel;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import retrofit2.adapter.rxjava2.Result;

public class AddressRepository implements AddressSource {

    public DaltavikApi api;
    public Scheduler k_scheduler;

    public AddressRepository(DaltavikApi api, Scheduler k_scheduler) {
        this.api = api;
        this.k_scheduler = k_scheduler;
    }

    @Override
    public Observable<AddressErrorViewModel> getAddress(String addressId) {
        return api
                .getAddress(addressId)
                .map(AddressRepository::toAddressErrorViewModel)
                .subscribeOn(k_scheduler);
    }

    /**
     * Exactly one side of the returned pair is set. On status 200 the address comes from the typed
     * body and the error is null. On any other status the address is null and the error model is
     * marked failed.
     */
    public static AddressErrorViewModel toAddressErrorViewModel(Result response)
            throws Exception {
        ErrorViewModel errorViewModel = null;
        Address address = null;

        // Only 200 counts as success, so another 2xx such as 204 is treated as an error.
        if (response.response().code() != 200) {
            errorViewModel = new ErrorViewModel();
            errorViewModel.setHasError(true);
            // With no error body, the error model is still marked failed but its message stays
            // unset.
            if (response.response().errorBody() != null) {
                errorViewModel.setMessage(ErrorBodyParser.message(response.response().errorBody().string()));
            }
        } else {
            address = ((AddressResponse) response.response().body()).getAddress();
        }

        return new AddressErrorViewModel(address, errorViewModel);
    }
}
