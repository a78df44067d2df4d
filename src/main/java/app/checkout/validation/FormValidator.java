package app.checkout.validation;

import com.daltavik.core.ui.viewModels.common.AddressErrorViewModel;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import f.a.l_2;

/**
 * Form field checks. The zip lookup reports an AddressErrorViewModel; the others report an
 * ErrorViewModel.
 */
public interface FormValidator {

    l_2<AddressErrorViewModel> lookupAddress(String zip);

    l_2<ErrorViewModel> validateName(String name);

    l_2<ErrorViewModel> validatePhone(String phone);

    l_2<ErrorViewModel> validateEmail(String email);

}
