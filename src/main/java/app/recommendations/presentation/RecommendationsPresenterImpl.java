/*
 * Checks connectivity, turns the chosen products into an array of ids, and asks the repository to
 * create recommendations for the client. Results are delivered on the injected scheduler. Progress
 * is shown on subscribe and hidden on error or completion, and onProductsAdded runs for each
 * emitted response. Every callback checks getView() first, so nothing is called while no view is
 * attached.
 */
package app.recommendations.presentation;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.RecommendationRepository;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

public class RecommendationsPresenterImpl extends BasePresenter<RecommendationsView> implements RecommendationsPresenter {

    public RecommendationRepository repository;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;

    public RecommendationsPresenterImpl(RecommendationRepository recommendationRepository, NetworkConnectionWrapper networkConnectionWrapper, Scheduler scheduler) {
        this.repository = recommendationRepository;
        this.networkConnection = networkConnectionWrapper;
        this.scheduler = scheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void addProductsToClient(ProfessionalClient client, List<Product> products) {
        // When offline, the method returns before any request is made and never shows progress.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }

        long clientId = client.getId();
        List<Long> ids = new ArrayList<>();
        for (Product product : products) {
            ids.add(product.getId());
        }
        // The ids are copied in product order into a primitive array; an empty products list still
        // sends an empty array.
        long[] productIds = new long[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            productIds[i] = ids.get(i);
        }

        repository.createClientRecommendation(clientId, productIds)
                .observeOn(scheduler)
                .subscribe((response) -> {
                    if (getView() != null) {
                        getView().onProductsAdded();
                    }
                }, (error) -> {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showAddError();
                    }
                }, () -> {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }, (disposable) -> {
                    if (getView() != null) {
                        getView().showProgress();
                    }
                });
    }
}
