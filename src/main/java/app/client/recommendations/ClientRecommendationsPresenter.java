/*
 * Loads the client's recommendations from a RecommendationRepository and reports them to a
 * RecommendationsView. It checks connectivity first and, when offline, shows a no-internet prompt
 * instead of fetching. Otherwise it subscribes to the repository stream and receives results on
 * the injected scheduler, showing progress from subscription until completion or error.
 */
package app.client.recommendations;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.RecommendationRepository;

import io.reactivex.Scheduler;

public class ClientRecommendationsPresenter extends BasePresenter<RecommendationsView> implements RecommendationsPresenter {

    public Scheduler scheduler;
    public RecommendationRepository repository;
    public NetworkConnectionWrapper networkConnection;

    public ClientRecommendationsPresenter(RecommendationRepository repository,
                                          NetworkConnectionWrapper networkConnection,
                                          Scheduler scheduler) {
        this.repository = repository;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadRecommendations() {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternetError();
            return;
        }

        repository.getClientRecommendations()
                .observeOn(scheduler)
                .subscribe(list -> {
                            if (getView() != null) {
                                if (list.isEmpty()) {
                                    getView().showEmptyState();
                                } else {
                                    getView().showRecommendations(list);
                                }

                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().showError();
                            }
                        }, () -> {
                            if (getView() != null) {
                                getView().hideProgress();
                            }
                        },
                        disposable -> {
                            if (getView() != null) {
                                getView().showProgress();
                            }
                        });
    }
}
