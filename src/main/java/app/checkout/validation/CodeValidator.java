package app.checkout.validation;

import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import f.a.l_2;

/**
 * Checks a code; the outcome is reported as an ErrorViewModel.
 */
public interface CodeValidator {

    l_2<ErrorViewModel> validateCode(String code);

}
