/*
 * Fetches a salon's brands from SalonBrandsSource and drives a PromoBrandsView with the results.
 * Both loads first check the network and show the no-internet dialog instead of fetching.
 * Otherwise they observe on the injected scheduler and null-check the view inside the callbacks,
 * because it may have been detached meanwhile. loadBrands handles the first page with progress and
 * empty-state handling, while loadMoreBrands appends later pages. Both call onLoadEnd when
 * isLastPage judges the returned size final.
 */
package promo.brands;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.salon.remote.SalonBrandsSource;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

public class PromoBrandsPresenterImpl extends BasePresenter<PromoBrandsView> implements PromoBrandsPresenter {

    public SalonBrandsSource brandRepository;
    public NetworkConnectionWrapper networkWrapper;
    public Scheduler scheduler;

    public PromoBrandsPresenterImpl(SalonBrandsSource brandRepository,
                                    NetworkConnectionWrapper networkWrapper,
                                    Scheduler scheduler) {
        this.brandRepository = brandRepository;
        this.networkWrapper = networkWrapper;
        this.scheduler = scheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadMoreBrands(long salonId, int page) {
        // getView() is used here without a null check, so the view must be attached when this is
        // called.
        if (!networkWrapper.isNetworkAvailable()) {
            getView().showNoInternetDialog();
        } else {
            brandRepository.getSalonBrandsPage(salonId, page)
                    .observeOn(scheduler)
                    .subscribe(brands -> {
                        if (getView() != null) {
                            getView().appendBrands(brands);

                            // The size of the returned page is the only input isLastPage gets to
                            // decide whether onLoadEnd is sent.
                            if (brandRepository.isLastPage(brands.size())) {
                                getView().onLoadEnd();
                            }
                        }
                    }, throwable -> {
                        if (getView() != null) {
                            // On a failed page, onLoadEnd comes first so the footer is removed and
                            // paging stops before the error is shown.
                            getView().onLoadEnd();
                            getView().showError();
                        }
                    }, Functions.EMPTY_ACTION,
                            Functions.emptyConsumer());
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadBrands(long salonId) {
        if (!networkWrapper.isNetworkAvailable()) {
            getView().showNoInternetDialog();
        } else {
            brandRepository.getSalonBrands(salonId)
                    .observeOn(scheduler)
                    .subscribe(brands -> {
                        if (getView() != null) {
                            // An empty result skips showBrands, so the adapter keeps whatever it
                            // held and only the empty text is shown.
                            if (!brands.isEmpty()) {
                                getView().showBrands(brands);
                                getView().hideEmptyList();
                            } else {
                                getView().showEmptyList();
                            }

                            // For an empty first page, isLastPage receives 0.
                            if (brandRepository.isLastPage(brands.size())) {
                                getView().onLoadEnd();
                            }
                        }
                    }, throwable -> {
                        if (getView() != null) {
                            // Progress is hidden here as well, because RxJava does not call
                            // onComplete after onError.
                            getView().hideProgress();
                            getView().showError();
                        }
                    }, () -> {
                        // This undoes the showProgress made by the onSubscribe consumer when the
                        // subscription started.
                        if (getView() != null) {
                            getView().hideProgress();
                        }
                    }, disposable -> getView().showProgress()
                    );
        }
    }
}
