package app.account.repository;

import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import f.a.l_2;

/**
 * Username stream and email change for the account.
 */
public interface AccountSource {

    l_2<String> observeUsername();

    l_2<ErrorViewModel> changeEmail(String email, String password);
}
