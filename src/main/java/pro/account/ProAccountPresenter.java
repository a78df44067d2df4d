/*
 * Lists the actions for the pro-account screen: a status check, the account action and account
 * creation.
 */
package pro.account;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ProAccountPresenter extends DaltavikPresentationContract.DaltavikPresenter {

	void checkProAccountStatus();

	void onProAccountAction();

	void onCreateProAccount();
}
