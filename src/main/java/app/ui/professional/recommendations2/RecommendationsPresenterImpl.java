/*
 * Loads recommendations from the repository and reports them to RecommendationsView. It keeps at
 * most one subscription in recommendationsDisposable. Progress is shown when that subscription
 * starts and hidden on completion or error; a non-empty list goes to showRecommendations, an empty
 * one to the empty state. Results are delivered on the injected scheduler.
 */
package app.ui.professional.recommendations2;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.RecommendationRepository;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public class RecommendationsPresenterImpl extends BasePresenter<RecommendationsView> implements RecommendationsPresenter {

    public Scheduler scheduler;
    public NetworkConnectionWrapper networkConnection;
    public RecommendationRepository repository;
    private Disposable recommendationsDisposable;

    public RecommendationsPresenterImpl(RecommendationRepository repository,
                                        NetworkConnectionWrapper networkConnection,
                                        Scheduler scheduler) {
        this.repository = repository;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }

    /**
     * The returned Disposable is kept so that a newer load disposes the previous one. The
     * null-view checks in each callback cover a view that detached meanwhile.
     */
    @SuppressLint("CheckResult")
    @Override
    public void loadRecommendations() {
        // The offline check comes before the dispose, so a load still running is left alone;
        // getView() is used here without a null check, so a view must be attached when offline.
        if(!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        if(recommendationsDisposable != null) {
            recommendationsDisposable.dispose();
        }
        recommendationsDisposable = repository.getProfessionalRecommendations()
            .observeOn(scheduler)
            .subscribe(list -> {
                if(getView() != null) {
                    // Progress is not hidden here; on success that is left to the completion
                    // callback.
                    if(list.isEmpty()) {
                        getView().showEmptyState();
                    } else {
                        getView().showRecommendations(list);
                    }
                }
            }, throwable -> {
                if(getView() != null) {
                    getView().hideProgress();
                    getView().showError();
                }
            }, () -> {
                if(getView() != null) {
                    getView().hideProgress();
                }
            }, disposable -> {
                if(getView() != null) {
                    getView().showProgress();
                }
            });

    }
}
