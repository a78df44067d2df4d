/*
 * Chooses which pro-account screen to show from payment data fetched through PaymentRepository,
 * and gates the account action on the stored user profile. Both fetch methods check the network
 * first. They then subscribe on the given scheduler, showing progress on subscribe, and on failure
 * they show an error and hide progress. Every view call casts getView() to ProAccountView, and
 * attachView applies the same cast before it clears the stored education flow.
 */
package pro.account;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.UserPreferences;
import app.education.repository.payments.PaymentRepository;

import io.reactivex.Scheduler;

public class ProAccountPresenterImpl extends BasePresenter implements ProAccountPresenter {

	public UserPreferences proAccountManager;
	public PaymentRepository repository;
	public NetworkConnectionWrapper networkConnection;
	public Scheduler scheduler;

	public ProAccountPresenterImpl(UserPreferences proAccountManager, PaymentRepository repository,
			NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
		this.proAccountManager = proAccountManager;
		this.repository = repository;
		this.networkConnection = networkConnection;
		this.scheduler = scheduler;
	}

	@Override
	@SuppressLint("CheckResult")
	public void checkProAccountStatus() {
		if (!networkConnection.isNetworkAvailable()) {
			if (getView() != null) {
				((ProAccountView) getView()).showNoInternetDialog();
			}
			return;
		}

		repository.getPaymentData()
				.observeOn(scheduler)
				.subscribe(data -> {
					if (getView() != null) {
						// The flag is set on every successful result before the branch below,
						// whichever screen that branch shows.
						proAccountManager.setEducationAddClass(true);

						// A pending order takes priority over an existing account. When there is
						// neither, account creation opens with request code 1111.
						if (data.isProAccountInOrder()) {
							((ProAccountView) getView()).showProOrderPending();
						}
						else if (data.isProAccountExists()) {
							((ProAccountView) getView()).showProAccountDetails();
						}
						else if (!data.isProAccountExists()) {
							((ProAccountView) getView()).openProAccountCreation(1111);
						}
					}
				}, th -> {
					if (getView() != null) {
						((ProAccountView) getView()).showError();
						((ProAccountView) getView()).hideProgress();
					}
				}, () -> {
					if (getView() != null) {
						((ProAccountView) getView()).hideProgress();
					}
				}, d -> ((ProAccountView) getView()).showProgress());
	}

	@Override
	public void attachView(DaltavikPresentationContract.DaltavikView view) {
		// The cast throws ClassCastException for a view that is not a ProAccountView, and it
		// happens before the flow is cleared.
		super.attachView((ProAccountView) view);

		proAccountManager.clearEducationFlow();
	}

	@Override
	public void onProAccountAction() {
		if (getView() != null) {
			// Professional users see their details and everyone else is offered the upgrade
			// dialog. Nothing happens when no view is attached.
			if (proAccountManager.getUserProfile().isProfessional()) {
				((ProAccountView) getView()).showProfessionalDetails();
			}
			else {
				((ProAccountView) getView()).showUpgradeDialog();
			}
		}
	}

	@SuppressLint("CheckResult")
	@Override
	public void onCreateProAccount() {
		if (!networkConnection.isNetworkAvailable()) {
			if (getView() != null) {
				((ProAccountView) getView()).showNoInternetDialog();
			}
			return;
		}

		// Runs the same fetch as checkProAccountStatus but without the pending-order check or the
		// flag. An existing account shows its details; otherwise creation opens.
		repository.getPaymentData()
				.observeOn(scheduler)
				.subscribe(data -> {
					if (getView() != null) {
						if (data.isProAccountExists()) {
							((ProAccountView) getView()).showProAccountDetails();
						}
						else if (!data.isProAccountExists()) {
							((ProAccountView) getView()).openProAccountCreation(1111);
						}
					}
				}, th -> {
					if (getView() != null) {
						((ProAccountView) getView()).showError();
						((ProAccountView) getView()).hideProgress();
					}
				}, () -> {
					if (getView() != null) {
						((ProAccountView) getView()).hideProgress();
					}
				}, d -> ((ProAccountView) getView()).showProgress());
	}

}
