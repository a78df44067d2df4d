/*
 * Presenter contract for the bank account form: submit the three text fields and record the
 * account type by list position.
 */
package app.ui.bankaccount;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface BankAccountPresenter extends DaltavikPresentationContract.DaltavikPresenter<BankAccountView>{
    void submit(String nameOfAccount,
                String accountNumber,
                String routingNumber);
    void setAccountType(int position);
}
