/*
 * Bank list presenter contract: load, remove by id with a caller's token, and set default.
 */
package app.payments.getpaid.banks;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface BankPresenter extends DaltavikPresentationContract.DaltavikPresenter<BankView> {
    void loadBanks();

    void removeBank(String bankId, int index);

    void setDefaultBank(String bankId);
}
