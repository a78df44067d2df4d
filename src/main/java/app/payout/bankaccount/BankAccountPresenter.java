/*
 * Presenter contract for the payout bank account form: choose the holder type, then submit the
 * account details.
 */
package app.payout.bankaccount;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface BankAccountPresenter extends DaltavikPresentationContract.DaltavikPresenter<BankAccountView> {
    void submitBankAccount(String holderName, String accountNumber, String routingNumber);

    void setAccountType(int type);
}
