/*
 * Checks a code and answers with an Observable of ErrorViewModel.
 */
package app.checkout.validation;

import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import io.reactivex.Observable;

public interface CodeValidator {

    Observable<ErrorViewModel> validateCode(String code);

}
