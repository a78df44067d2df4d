/*
 * Callbacks the receipt presenter drives: offline notice, loading on and off, error, and the
 * loaded receipt data.
 */
package app.client.payment.approval.receipt;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.ui.model.booking.ProductInfo;

public interface ReceiptView extends DaltavikPresentationContract.DaltavikView {

    void showNoNetwork();

    void showLoading();

    void hideLoading();

    void showError();

    void showReceipt(ProductInfo productInfo);

}
