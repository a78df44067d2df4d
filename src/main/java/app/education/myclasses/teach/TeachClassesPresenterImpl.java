/*
 * Fetches the courses the user teaches from the repository and delivers them to the attached view
 * on the injected scheduler. Connectivity is checked before each request. When it fails, the view
 * is told there is no internet and nothing is loaded.
 */
package app.education.myclasses.teach;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.education.repository.courses.LearnTeachCoursesRepository;

import io.reactivex.Scheduler;

public class TeachClassesPresenterImpl extends BasePresenter<TeachClassesView> implements TeachClassesPresenter {

    public LearnTeachCoursesRepository repository;
    public NetworkConnectionWrapper networkWrapper;
    public Scheduler scheduler;

    public TeachClassesPresenterImpl(LearnTeachCoursesRepository repository, NetworkConnectionWrapper networkWrapper, Scheduler scheduler) {
        this.repository = repository;
        this.networkWrapper = networkWrapper;
        this.scheduler = scheduler;
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadClasses() {
        // When offline, the method returns before subscribing, so the loader is never shown.
        if (!networkWrapper.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        // The returned disposable is dropped, hence the CheckResult suppression. The fourth
        // consumer shows the loader on subscription, and completion or an error hides it.
        repository.getTeachCourses()
                .observeOn(scheduler)
                .subscribe(
                        list -> {
                            // The view may have been detached while the request ran, so every
                            // callback checks for it.
                            if (getView() != null) {
                                getView().showClasses(list);
                            }
                        },
                        error -> {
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
                        disposable -> getView().showLoading()
                );

    }
}
