/*
 * Drives the course detail screen. It checks the network, fetches one course from the repository,
 * observes the result on the injected scheduler and forwards progress, content or error to the
 * attached view. The loaded course and its id are kept in fields. showSchedule needs the stored
 * course, and the bus handler needs the id to reload after a class is saved. The presenter
 * registers on the event bus while a view is attached, so saved-class events reach it only between
 * attachView and detachView. buyTicket either reports an earlier purchase or stores the purchase
 * flow in preferences and posts a marker event.
 */
package app.education.coursedetail;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.UserPreferences;
import app.education.events.ClassSavedEvent;
import app.education.repository.details.CourseDetailsRepository;
import app.model.EmptyMarker;

import common.util.ViewUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.Scheduler;

public class CourseDetailPresenterImpl extends BasePresenter<CourseDetailView> implements CourseDetailPresenter {

    public CourseDetailsRepository courseRepository;
    public NetworkConnectionWrapper networkWrapper;
    public Scheduler scheduler;
    public CourseDetail course;
    public long courseId;

    public Bus eventBus;
    public UserPreferences preferences;

    public CourseDetailPresenterImpl(Bus eventBus, UserPreferences preferences, CourseDetailsRepository courseRepository, NetworkConnectionWrapper networkWrapper, Scheduler scheduler) {
        this.eventBus = eventBus;
        this.preferences = preferences;
        this.courseRepository = courseRepository;
        this.networkWrapper = networkWrapper;
        this.scheduler = scheduler;
    }

    // Load data
    // ==========================

    @Override
    @SuppressLint("CheckResult")
    public void loadCourse(long id) {
        // When offline, the method returns before storing the id, so a later reload uses the
        // previous courseId (0 if none was ever stored).
        if (!networkWrapper.isNetworkAvailable()) {
            if (getView() != null) {
                getView().showNoNetwork();
            }
            return;
        }

        // Stored so that onUpdateEvent can reload the same course later.
        this.courseId = id;

        // The four callbacks handle, in order, an emitted course, an error, completion and the
        // start of the subscription; the start callback shows progress.
        courseRepository.getCourseDetails(id)
                .observeOn(scheduler)
                .subscribe(
                        course -> {
                            if (getView() != null) {
                                // Cached only while a view is attached; showSchedule does nothing
                                // until this is set.
                                this.course = course;

                                getView().showCourse(course);
                            }
                        },
                        error -> {
                            if (getView() != null) {
                                getView().showError();
                                getView().hideProgress();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                getView().hideProgress();
                            }
                        },
                        change -> getView().showProgress()
                );
    }

    // Actions
    // ==========================

    @Override
    public void buyTicket() {
        // Only logged-out users go through the purchase flow. It stores the flow flag, the course
        // id and the ticket count read from the view in shared preferences, then posts an
        // EmptyMarker on the bus.
        if (preferences.isLoggedIn()) {
            getView().showAlreadyBought();
        } else {
            // save flow info
            ViewUtils.putBoolean(preferences.storage.preferences, "education_flow_buy_ticket", true);
            // Reads from the view, so a view must be attached when buyTicket runs.
            int ticketCount = getView().getTicketCount();
            ViewUtils.putLong(preferences.storage.preferences, "education_course_id", courseId);
            SharedPreferences.Editor editor = preferences.storage.preferences.edit();
            editor.putInt("education_course_ticket_count", ticketCount);
            editor.apply();

            eventBus.post(new EmptyMarker());
        }
    }

    @Override
    public void showSchedule() {
        if (getView() != null && course != null) {
            getView().showScheduleList(course);
        }
    }

    @Override
    public String getBaseUrl() {
        return "dev.beautyapp.example";
    }

    // ==========================

    @Override
    public void attachView(CourseDetailView view) {
        // Registration comes before super.attachView, and detachView unregisters before
        // super.detachView, so bus events arrive only while a view is attached.
        eventBus.register(this);

        super.attachView(view);
    }

    @Override
    public void detachView() {
        eventBus.unregister(this);

        super.detachView();
    }

    // Update
    // ==========================

    @Subscribe
    public void onUpdateEvent(ClassSavedEvent event) {
        // Reloads with the last stored courseId, which runs the network check and progress cycle
        // again.
        if (getView() != null) {
            loadCourse(courseId);
        }
    }
}
