/*
 * Form checks, each returning an Observable: a zip lookup answered with AddressErrorViewModel, and
 * name, phone and email checks answered with ErrorViewModel.
 */
package app.checkout.validation;

import com.daltavik.core.ui.viewModels.common.AddressErrorViewModel;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import io.reactivex.Observable;

public interface FormValidator {

    Observable<AddressErrorViewModel> lookupAddress(String zip);

    Observable<ErrorViewModel> validateName(String name);

    Observable<ErrorViewModel> validatePhone(String phone);

    Observable<ErrorViewModel> validateEmail(String email);

}
