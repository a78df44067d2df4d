/*
 * Loads service categories from the repository and reports progress, results and errors to the
 * attached CategoryView. loadCategories checks connectivity first, and with no network it shows
 * the no-internet state and starts no request. Otherwise it subscribes to the repository stream
 * and handles results on the injected scheduler. Each callback first checks that a view is still
 * attached, because results can arrive after the view has detached.
 */
package recommendation.category;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.RecommendationRepository;

import io.reactivex.Scheduler;

public class CategoryPresenterImpl extends BasePresenter<CategoryView>
        implements CategoryPresenter {

    public RecommendationRepository repository;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;

    public CategoryPresenterImpl(RecommendationRepository repository,
            NetworkConnectionWrapper networkConnectionWrapper, Scheduler scheduler) {
        this.repository = repository;
        this.networkConnection = networkConnectionWrapper;
        this.scheduler = scheduler;
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadCategories() {
        // getView() is not null-checked on this path, so loadCategories must be called while a
        // view is attached.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        // observeOn moves the result, error and completion callbacks onto the injected scheduler,
        // so the view is updated from that scheduler.
        repository.getClientServiceCategories()
                .observeOn(scheduler)
                .subscribe(categories -> {
                            if (getView() != null) {
                                getView().showCategories(categories);
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().showError();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                getView().hideProgress();
                            }
                        },
                        subscription -> {
                            if (getView() != null) {
                                getView().showProgress();
                            }
                        }
                );
    }

}
