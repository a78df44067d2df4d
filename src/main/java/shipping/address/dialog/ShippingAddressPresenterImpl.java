/*
 * Keeps the address last reported by the form and, on submit, validates and saves it. Submission
 * stops early when offline or when no address was ever set. Street and zip are checked by
 * validators sharing one error holder. Valid input goes to the repository; for invalid input, the
 * validators' error texts are written onto the model, which is handed back to the view.
 */
package shipping.address.dialog;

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

public class ShippingAddressPresenterImpl extends BasePresenter<ShippingAddressView> implements ShippingAddressPresenter {

    public RecommendationRepository repository;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;
    public ErrorValidationHolder validationHolder;

    /**
     * Null until the form first reports a change, then replaced wholesale by each setAddress call.
     */
    public ShippingAddressViewModel address;

    public ShippingAddressPresenterImpl(RecommendationRepository repository, NetworkConnectionWrapper connection, ErrorValidationHolder validationHolder, Scheduler scheduler) {
        this.repository = repository;
        this.networkConnection = connection;
        this.validationHolder = validationHolder;
        this.scheduler = scheduler;
    }

    @Override
    public void setAddress(ShippingAddressViewModel address) {
        this.address = address;
    }

    @SuppressLint("CheckResult")
    @Override
    public void submitAddress() {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        if (address == null) {
            getView().showEmptyAddressError();
            return;
        }

        StreetValidator streetValidator = new StreetValidator(validationHolder);
        boolean isAddressValid = streetValidator.isValid(address.getStreetAddress());

        ZipValidator zipValidator = new ZipValidator(validationHolder);
        // An empty zip is accepted without validation
        boolean isZipValid = TextUtils.isEmpty(address.getZip()) ? true : zipValidator.isValid(address.getZip());

        if (isAddressValid && isZipValid) {
            // Progress shows on subscribe, onAddressSaved delivers the stored address, and an
            // error or completion hides progress, each only while a view is attached.
            repository.createShippingAddress(address.getStreetAddress(), address.getZip(), address.getCity(), address.getState(), address.getSuite())
                    .observeOn(scheduler)
                    .subscribe(shippingAddress -> {
                                if (getView() != null) {
                                    getView().onAddressSaved(shippingAddress);
                                }
                            },
                            throwable -> {
                                if (getView() != null) {
                                    getView().hideProgress();
                                    getView().showSomethingWrong();
                                }
                            },
                            () -> {
                                if (getView() != null) {
                                    getView().hideProgress();
                                }
                            },
                            disposable -> {
                                if (getView() != null) {
                                    getView().showProgress();
                                }
                            });
        } else {
            // Both validators' errors are written, so the view receives the street and zip results
            // together. When the zip was empty, its validator was never asked to check anything.
            address.setStreetAddressError(streetValidator.getError());
            address.setZipError(zipValidator.getError());
            getView().showValidationErrors(address);
        }
    }
}
