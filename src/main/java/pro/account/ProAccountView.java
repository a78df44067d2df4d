/*
 * Defines the callbacks the pro-account presenter drives: errors, progress, the retry dialog, and
 * whether to show the details, upgrade or creation screen.
 */
package pro.account;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ProAccountView extends DaltavikPresentationContract.DaltavikView {

	void showError();

	void showProAccountDetails();

	void showProfessionalDetails();

	void showUpgradeDialog();

	void openProAccountCreation(int requestCode);

	void showProOrderPending();

	void showNoInternetDialog();

	void showProgress();

	void hideProgress();
}
