/*
 * Loads service categories from the repository for the speciality screen, observing results on the
 * injected scheduler and showing loading, error or no-network states on the view. attachView also
 * checks the session and asks the view for a login prompt when the user is not logged in.
 * loadCategories does not check login itself.
 */
package app.ui.speciality;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.UserPreferences;
import app.data.repository.RecommendationRepository;

import io.reactivex.Scheduler;

public class SpecialityPresenterImpl extends BasePresenter<SpecialityView> implements SpecialityPresenter {

    public RecommendationRepository repository;
    public UserPreferences session;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;

    public SpecialityPresenterImpl(RecommendationRepository repository, UserPreferences session,
                                   NetworkConnectionWrapper networkConnection,  Scheduler scheduler) {
        this.repository = repository;
        this.session = session;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadCategories() {
        // Requires an attached view; offline it shows the notice and skips the request.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }

        // Callbacks are onNext, onError, onComplete and onSubscribe, each checking getView() since
        // the view may detach before the response. Loading is hidden on both completion and error,
        // because onComplete does not follow onError.
        repository.getProServiceCategories()
                .observeOn(scheduler)
                .subscribe(
                        categories -> {
                            if (getView() != null) {
                                getView().showCategories(categories);
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().showError();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                getView().hideLoading();
                            }
                        },
                        disposable -> {
                            if (getView() != null) {
                                getView().showLoading();
                            }
                        }
                );
    }

    @Override
    public void attachView(SpecialityView view) {
        // super.attachView runs first so getView() returns this view when the login prompt is
        // shown.
        super.attachView(view);
        if (!session.isLoggedIn()) {
            getView().showLoginRequired();
        }
    }

}
