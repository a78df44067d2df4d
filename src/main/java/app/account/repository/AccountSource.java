/*
 * Declares the account calls: streaming the username and changing the email, given a password.
 */
package app.account.repository;

import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import io.reactivex.Observable;

public interface AccountSource {

    Observable<String> observeUsername();

    Observable<ErrorViewModel> changeEmail(String email, String password);
}
