/*
 * Loads appointment history pages from ClientAppointmentRepository and pushes the results to the
 * attached AppointmentHistoryView. loadAppointments fetches page 0, replaces the list and drives
 * the loading indicator and empty state. loadNextPage appends a later page. Both first check
 * network availability, and after each page they pass the page size to the repository's isLastPage
 * to decide whether to call finishLoadMore. Results are observed on the injected scheduler. The
 * result, error and completion callbacks check getView for null, because the view may be detached
 * while a request runs.
 */
package app.appointments.history;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.appointments.repository.ClientAppointmentRepository;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

public class AppointmentHistoryPresenterImpl extends BasePresenter<AppointmentHistoryView>
        implements AppointmentHistoryPresenter {
    public ClientAppointmentRepository appointmentsUseCase;
    public NetworkConnectionWrapper networkConnectionWrapper;

    /**
     * The scheduler that results are delivered on; every view update in the callbacks runs there.
     */
    public Scheduler scheduler;

    public AppointmentHistoryPresenterImpl(ClientAppointmentRepository appointmentsUseCase,
                                           NetworkConnectionWrapper networkConnectionWrapper,
                                           Scheduler scheduler) {
        this.appointmentsUseCase = appointmentsUseCase;
        this.networkConnectionWrapper = networkConnectionWrapper;
        this.scheduler = scheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadAppointments() {
        // With no network, no request is made and the refresh indicator started by a pull gesture
        // is cleared.
        if (!networkConnectionWrapper.isNetworkAvailable()) {
            getView().hideLoading();
            getView().showNoInternet();
            return;
        }

        // Page 0 is the first page; each emitted list replaces the whole adapter content through
        // showAppointments.
        appointmentsUseCase.getHistoryAppointments(0)
                .observeOn(scheduler)
                .subscribe(
                        appointments -> {
                            if (getView() != null) {
                                if (appointments.isEmpty()) {
                                    getView().showEmptyState();
                                } else {
                                    getView().hideEmptyState();
                                }
                                getView().showAppointments(appointments);
                                // isLastPage decides from the item count alone. When it returns
                                // true, finishLoadMore removes the footer right after this load.
                                if (appointmentsUseCase.isLastPage(appointments.size())) {
                                    getView().finishLoadMore();
                                }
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
                        (d) -> {
                            // Runs at subscription, so the loading indicator appears before any
                            // result arrives.
                            getView().showLoading();
                        }
                );
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadNextPage(int page) {
        if (!networkConnectionWrapper.isNetworkAvailable()) {
            // Only the message is shown here; the footer and the scroll listener's state are left
            // as they are.
            getView().showNoInternet();
            return;
        }

        appointmentsUseCase.getHistoryAppointments(page)
                .observeOn(scheduler)
                .subscribe(
                        appointments -> {
                            if (getView() != null) {
                                getView().addAppointments(appointments);
                                if (appointmentsUseCase.isLastPage(appointments.size())) {
                                    getView().finishLoadMore();
                                }
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                // A failed page is handled the same way as the last page, with
                                // finishLoadMore called before the error is shown.
                                getView().finishLoadMore();
                                getView().showError();
                            }
                        },
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                );
    }
}
