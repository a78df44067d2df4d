/*
 * Removes an account by token, emitting the result as ErrorViewModel items.
 */
package app.education.repository.accounts;

import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import io.reactivex.Observable;

public interface AccountRemovalRepository {
    Observable<ErrorViewModel> removeAccount(String token);
}
