/*
 * Validates the last address given through setAddress and, when it passes, creates it through the
 * repository. Street and zip are checked by validators that share errorHolder. When a check fails,
 * the errors are written onto the view model and shown; on success, the saved address goes to the
 * view. Loading is shown on subscription and hidden on completion or error.
 */
package app.checkout.shipping.address;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.ui.viewModels.ShippingAddressViewModel;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.daltavik.core.utils.validators.StreetValidator;
import com.daltavik.core.utils.validators.ZipValidator;

import app.data.repository.RecommendationRepository;

import io.reactivex.Scheduler;

/**
 * The presenter to submit a shipping address
 */
public class AddAddressPresenterImpl extends BasePresenter<AddAddressView> implements AddAddressPresenter {
    public RecommendationRepository repository;
    public NetworkConnectionWrapper networkWrapper;
    public ErrorValidationHolder errorHolder;
    public Scheduler scheduler;
    /**
     * Stays null until setAddress is first called, and submitAddress reports that case as an empty
     * address.
     */
    public ShippingAddressViewModel address;

    public AddAddressPresenterImpl(RecommendationRepository repository,
                                   NetworkConnectionWrapper networkWrapper,
                                   ErrorValidationHolder errorHolder,
                                   Scheduler scheduler) {
        this.repository = repository;
        this.networkWrapper = networkWrapper;
        this.errorHolder = errorHolder;
        this.scheduler = scheduler;
    }

    @Override
    public void setAddress(ShippingAddressViewModel shippingAddressViewModel) {
        this.address = shippingAddressViewModel;
    }

    @SuppressLint("CheckResult")
    @Override
    public void submitAddress() {
        if (!networkWrapper.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        if (address == null) {
            getView().showAddressEmpty();
            return;
        }
        StreetValidator streetValidator = new StreetValidator(errorHolder);
        // The street is always validated.
        boolean isValid = streetValidator.isValid(address.getStreetAddress());

        ZipValidator zipValidator = new ZipValidator(errorHolder);
        // An empty zip skips the validator, so the zip is optional.
        boolean isZipValid = TextUtils.isEmpty(address.getZip())
                || zipValidator.isValid(address.getZip());

        if (!isValid || !isZipValid) {
            // Both fields' errors are written back on every failed submit, whichever field failed.
            address.setStreetAddressError(streetValidator.getError());
            address.setZipError(zipValidator.getError());
            getView().showAddressValidationErrors(address);
        } else {
            // The arguments follow the same order the dialog uses to build the view model: street,
            // zip, city, state, suite.
            repository.createShippingAddress(
                    address.getStreetAddress(),
                    address.getZip(),
                    address.getCity(),
                    address.getState(),
                    address.getSuite())
            .observeOn(scheduler)
            .subscribe(shippingAddress -> {
                if (getView() != null) {
                    getView().onAddressAdded(shippingAddress);
                }
            }, throwable -> {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showSomethingWrong();
                }
            }, () -> {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }, disposable -> {
                if (getView() != null) {
                    getView().showLoading();
                }
            });
        }
    }
}
