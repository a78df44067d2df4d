/*
 * Contract between the bank-account screen and its presenter, bound to a BankAccountView, with
 * three view-triggered operations.
 */
package app.payments.bankaccounts;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface BankAccountPresenter extends DaltavikPresentationContract.DaltavikPresenter<BankAccountView>{

    void checkProAccount();

    void addBankAccount(String type, int position);

    void loadBankAccounts(String id);
}
