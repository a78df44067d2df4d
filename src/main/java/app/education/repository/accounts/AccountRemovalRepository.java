package app.education.repository.accounts;

import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import f.a.l_2;

/**
 * Single operation taking a token and returning an ErrorViewModel stream.
 */
public interface AccountRemovalRepository {
    l_2<ErrorViewModel> removeAccount(String token);
}
