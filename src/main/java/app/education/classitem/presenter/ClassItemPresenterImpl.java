/*
 * Runs the add or edit screen for an education class: it checks the network, loads a course and
 * lookup enums from the repository, validates and saves the form, deletes courses and handles
 * storage permissions. Results of each RxJava stream are observed on the injected scheduler and
 * sent to the attached view, mostly after a null check on getView(). The sessions list and the
 * loaded course are shared state: setSessions and onCourseLoaded write them, and validation,
 * hasChanges and isEmptyForm read them. A valid form starts a time zone lookup, and its observer
 * creates or updates the course and then calls back into this class.
 */
package app.education.classitem.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.entities.education.EducationCourse;
import com.daltavik.core.entities.education.EducationImage;
import com.daltavik.core.entities.education.EducationSchedule;
import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;
import com.daltavik.core.utils.DateTimeUtils;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.UrlUtils;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.daltavik.core.utils.validators.StreetValidator;
import com.daltavik.core.utils.validators.ZipValidator;

import app.data.TempImageManager;
import app.data.UserPreferences;
import app.model.PermissionRationale;
import app.model.StringHolder;
import app.education.events.ClassSavedEvent;
import education.mapping.CourseToFormMapper;
import education.mapping.ScheduleMapper;
import app.education.repository.education.CourseManagementRepository;
import app.validation.EmptyNameValidator;
import app.validation.NameValidator2;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ClassItemPresenterImpl extends BasePresenter implements ClassItemPresenter {

    public NetworkConnectionWrapper networkConnection;
    public ErrorValidationHolder validationHolder;
    /**
     * ClassSaveObserver and ClassUpdateObserver reach dataManager and scheduler through these
     * public fields.
     */
    public CourseManagementRepository dataManager;
    public TempImageManager tempImageManager;
    public RxPermissions permissions;
    public PermissionsRationaleResolver rationaleResolver;
    public Bus eventBus;
    /**
     * Only its education-add-class flag is used here, and attachView clears it.
     */
    public UserPreferences firstLaunchStorage;
    /**
     * Null until onCourseLoaded runs; hasChanges and the sold-ticket rule in validateAndSave read
     * it.
     */
    public EducationCourse course;
    /**
     * Written by setSessions and onCourseLoaded, then copied into the form before validation and
     * comparison; null until one of those runs.
     */
    public List<ScheduleSlot> sessions;
    /**
     * Each repository stream is observed on this scheduler, so the view callbacks run on it.
     */
    public Scheduler scheduler;

    /**
     * The constructor does not set course or sessions, so both stay null until a load or
     * setSessions.
     */
    public ClassItemPresenterImpl(CourseManagementRepository dataManager,
                                  ErrorValidationHolder validationHolder,
                                  TempImageManager tempImageManager,
                                  RxPermissions permissions,
                                  PermissionsRationaleResolver rationaleResolver,
                                  Bus eventBus,
                                  UserPreferences firstLaunchStorage,
                                  NetworkConnectionWrapper networkConnection,
                                  Scheduler scheduler) {
        this.networkConnection = networkConnection;
        this.validationHolder = validationHolder;
        this.dataManager = dataManager;
        this.tempImageManager = tempImageManager;
        this.permissions = permissions;
        this.eventBus = eventBus;
        this.firstLaunchStorage = firstLaunchStorage;
        this.rationaleResolver = rationaleResolver;
        this.scheduler = scheduler;
    }

    @Override
    public void updateClass(long courseId, ClassFormData params) {
        if (!networkConnection.isNetworkAvailable()) {
            if (getView() != null) {
                ((ClassItemView) getView()).showNoNetwork();
            }
            return;
        }
        if (!networkConnection.isNetworkAvailable()) {
            if (getView() != null) {
                ((ClassItemView) getView()).showNoNetwork();
            }
            return;
        }
        // updating true adds the sold-ticket rule in validateAndSave, and a nonzero courseId sends
        // the save to ClassUpdateObserver.
        validateAndSave(courseId, params, true);
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadCourse(long courseId) {
        if (!networkConnection.isNetworkAvailable()) {
            if (getView() != null) {
                ((ClassItemView) getView()).showNoNetwork();
            }
            return;
        }

        // Subscribing shows the loading indicator, and completion or an error hides it; an error
        // also calls showLoadError. The emitted course goes to onCourseLoaded, which stores it for
        // later comparisons.
        dataManager.getCourse(courseId)
                .observeOn(scheduler)
                .subscribe(this::onCourseLoaded,
                        throwable -> {
                            if (getView() != null) {
                                ((ClassItemView) getView()).showLoadError();
                                ((ClassItemView) getView()).hideLoading();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                ((ClassItemView) getView()).hideLoading();
                            }
                        },
                        subscription -> ((ClassItemView) getView()).showLoading());
    }

    /**
     * Compares the stored course, mapped into form shape, with the current form plus sessions, as
     * ClassFormData.equals judges it. Without a view it reports no changes.
     */
    @Override
    public boolean hasChanges() {
        if (getView() != null) {
            ClassFormData details2 = new CourseToFormMapper().map(course);
            ClassFormData formData = ((ClassItemView) getView()).getFormData();
            formData.setSchedules(sessions);
            return !(formData.equals(details2));
        }
        return false;
    }

    /**
     * Checks each section of the form, then either starts a save or reports the first invalid
     * section, and in both cases sends a FormValidationResult to the view. When all checks pass,
     * it looks up the time zone for the form's coordinates and the first session's startLabel. A
     * nonzero courseId uses ClassUpdateObserver, and zero uses ClassSaveObserver. The view must be
     * attached, because both branches call it.
     */
    public final void validateAndSave(long courseId, ClassFormData params, boolean updating) {
        // The presenter's sessions replace any schedules the caller set, so the schedule check
        // below reads them.
        params.setSchedules(sessions);
        // Each NameValidator2 is a separate instance, so each field keeps its own error text for
        // the result built below.
        NameValidator2 nameValidator = new NameValidator2(validationHolder);
        boolean titleValid = nameValidator.isValid(params.getTitle());

        NameValidator2 subtitleValidator = new NameValidator2(validationHolder);
        boolean subtitleValid = subtitleValidator.isValid(params.getSubtitle());

        NameValidator2 emailValidator = new NameValidator2(validationHolder);
        boolean emailValid = emailValidator.isValid(params.getClassNotes());

        NameValidator2 phoneValidator = new NameValidator2(validationHolder);
        boolean phoneValid = phoneValidator.isValid(params.getInstructors());

        boolean instagramValid;
        String instagramError = null;
        // Class size must be non-empty and not zero. For example, "0" fails with
        // WRONG_FIRST_SYMBOL and "12" passes. Text that is not an integer makes parseInt throw
        // NumberFormatException.
        String instagram = params.getClassSize();
        if (TextUtils.isEmpty(instagram)) {
            instagramError = validationHolder.getError(ErrorValidationHolder.ValidationType.EDUCATION_CLASS_AVAILABILITY,
                    ErrorValidationHolder.ErrorType.EMPTY_FIELD);
            instagramValid = false;
        } else if (Integer.parseInt(instagram) == 0) {
            instagramError = validationHolder.getError(ErrorValidationHolder.ValidationType.EDUCATION_CLASS_AVAILABILITY,
                    ErrorValidationHolder.ErrorType.WRONG_FIRST_SYMBOL);
            instagramValid = false;
        } else {
            instagramValid = true;
        }

        boolean ticketsValid;
        String ticketsError = null;
        // Both branches compare getTwitter against getClassSize; only the update branch also
        // rejects a value below the loaded course's sold count.
        if (updating) {
            String countAvail = params.getClassSize();
            String countAll = params.getTwitter();
            // Without a loaded course no sold-ticket count is known, so none is assumed.
            int count = course != null ? course.getTicketsSold() : 0;
            if (TextUtils.isEmpty(countAll)) {
                ticketsError = validationHolder.getError(ErrorValidationHolder.ValidationType.EDUCATION_CLASS_AVAILABILITY,
                        ErrorValidationHolder.ErrorType.EMPTY_FIELD);
                ticketsValid = false;
            } else if (Integer.parseInt(countAll) == 0) {
                ticketsError = validationHolder.getError(ErrorValidationHolder.ValidationType.EDUCATION_CLASS_AVAILABILITY,
                        ErrorValidationHolder.ErrorType.WRONG_FIRST_SYMBOL);
                ticketsValid = false;
            } else if (!TextUtils.isEmpty(countAvail)) {
                if (Integer.parseInt(countAll) > Integer.parseInt(countAvail)) {
                    ticketsError = validationHolder.getError(ErrorValidationHolder.ValidationType.EDUCATION_CLASS_AVAILABILITY,
                            ErrorValidationHolder.ErrorType.WRONG_INPUT);
                    ticketsValid = false;
                } else if (count != 0 && Integer.parseInt(countAll) < count) {
                    ticketsError = validationHolder.getError(ErrorValidationHolder.ValidationType.EDUCATION_CLASS_AVAILABILITY,
                            ErrorValidationHolder.ErrorType.WRONG_VALUE);
                    ticketsValid = false;
                } else {
                    ticketsValid = true;
                }
            } else {
                // With no class size, only the sold-count rule applies, and a count of 0 sets no
                // lower bound.
                if (count != 0) {
                    if (Integer.parseInt(countAll) < count) {
                        ticketsError = validationHolder.getError(ErrorValidationHolder.ValidationType.EDUCATION_CLASS_AVAILABILITY,
                                ErrorValidationHolder.ErrorType.WRONG_VALUE);
                        ticketsValid = false;
                    } else {
                        ticketsValid = true;
                    }
                } else {
                    ticketsValid = true;
                }
            }
        } else {
            // Creation has no sold tickets, so only empty values, zero and values above the class
            // size fail.
            String countAvail = params.getClassSize();
            String countAll = params.getTwitter();
            if (TextUtils.isEmpty(countAll)) {
                ticketsError = validationHolder.getError(ErrorValidationHolder.ValidationType.EDUCATION_CLASS_AVAILABILITY,
                        ErrorValidationHolder.ErrorType.EMPTY_FIELD);
                ticketsValid = false;
            } else if (Integer.parseInt(countAll) == 0) {
                ticketsError = validationHolder.getError(ErrorValidationHolder.ValidationType.EDUCATION_CLASS_AVAILABILITY,
                        ErrorValidationHolder.ErrorType.WRONG_FIRST_SYMBOL);
                ticketsValid = false;
            } else if (!TextUtils.isEmpty(countAvail)) {
                if (Integer.parseInt(countAll) > Integer.parseInt(countAvail)) {
                    ticketsError = validationHolder.getError(ErrorValidationHolder.ValidationType.EDUCATION_CLASS_AVAILABILITY,
                            ErrorValidationHolder.ErrorType.WRONG_INPUT);
                    ticketsValid = false;
                } else {
                    ticketsValid = true;
                }
            } else {
                ticketsValid = true;
            }
        }

        // The empty-name check is done inline, and its error text is stored on nameValidator1,
        // which the result reads through getError.
        EmptyNameValidator nameValidator1 = new EmptyNameValidator(validationHolder);
        // photoValid here tracks only whether getName is non-empty.
        boolean photoValid;
        if (TextUtils.isEmpty(params.getName())) {
            nameValidator1.mError = validationHolder.getError(ErrorValidationHolder.ValidationType.NAME, ErrorValidationHolder.ErrorType.EMPTY_FIELD);
            photoValid = false;
        } else {
            photoValid = true;
        }

        StreetValidator streetValidator = new StreetValidator(validationHolder);
        boolean addressValid = streetValidator.isValid(params.getDescription());
        String country = params.getDescription();
        // isAllFilled needs description, region and postal code all non-empty. It changes only
        // which street error is reported, not whether the form passes.
        boolean isAllFilled = country != null && !country.isEmpty()
                && params.getRegion() != null && !params.getRegion().isEmpty()
                && params.getPostalCode() != null && !params.getPostalCode().isEmpty();

        ZipValidator zipValidator = new ZipValidator(validationHolder);
        boolean zipValid;
        // The zip check on getCity runs only when getDescription is non-empty; with no
        // description, zipValid stays true.
        if (!TextUtils.isEmpty(country) && !zipValidator.isValid(params.getCity())) {
            zipValid = false;
        } else {
            zipValid = true;
        }

        // Website and activity key only need to be non-empty.
        boolean websiteValid = !TextUtils.isEmpty(params.getWebsite());
        boolean facebookValid = !TextUtils.isEmpty(params.getActivityKey());
        // Reads back the schedules set from the sessions field at the start.
        List<ScheduleSlot> sessions = params.getSchedules();
        boolean scheduleExists = sessions != null && !sessions.isEmpty();
        List<PhotoItem> photoIds = params.getPhotos();
        boolean imagesExists = photoIds != null && !photoIds.isEmpty();
        if (titleValid && subtitleValid && emailValid && phoneValid && instagramValid && ticketsValid && photoValid
                && addressValid && zipValid && websiteValid && facebookValid && scheduleExists && imagesExists) {
            if (courseId != 0) {
                // get(0) cannot fail here, because scheduleExists required a non-empty list.
                dataManager.getTimeZone(params.toLatLngString(), params.getSchedules().get(0).startLabel)
                        .observeOn(scheduler)
                        .subscribe(new ClassUpdateObserver(this, params, courseId));
            } else {
                dataManager.getTimeZone(params.toLatLngString(), params.getSchedules().get(0).startLabel)
                        .observeOn(scheduler)
                        .subscribe(new ClassSaveObserver(this, params));
            }
        } else {
            // Sections in form order; the first invalid one is reported to the view.
            Map<Integer, Boolean> validityMap = new TreeMap<>();
            validityMap.put(0, titleValid);
            validityMap.put(1, subtitleValid);
            validityMap.put(2, addressValid && zipValid);
            validityMap.put(3, scheduleExists);
            validityMap.put(4, phoneValid);
            validityMap.put(5, emailValid);
            validityMap.put(6, websiteValid);
            validityMap.put(7, facebookValid);
            validityMap.put(8, instagramValid && ticketsValid);
            validityMap.put(9, photoValid);
            validityMap.put(10, imagesExists);
            // Each flag in the if above feeds some entry, so at least one entry is false here and
            // the loop always sets invalidPosition. Example: title and subtitle valid but zip
            // invalid gives position 2.
            int invalidPosition = 0;
            for (Map.Entry<Integer, Boolean> entry : validityMap.entrySet()) {
                if (!(boolean) entry.getValue()) {
                    invalidPosition = entry.getKey();
                    break;
                }
            }

            ((ClassItemView) getView()).showFieldError(invalidPosition);
        }

        // The result is built and shown whether or not a save started, so the view gets the state
        // of every field each time.
        FormValidationResult result = new FormValidationResult();
        result.setTitleInvalid(!titleValid);
        result.setTitleError(nameValidator.getError());
        result.setSubtitleInvalid(!subtitleValid);
        result.setSubtitleError(subtitleValidator.getError());
        result.setEmailInvalid(!emailValid);
        result.setEmailError(emailValidator.getError());
        result.setPhoneInvalid(!phoneValid);
        result.setPhoneError(phoneValidator.getError());
        result.setInstagramInvalid(!instagramValid);
        result.setInstagramMessage(instagramError);
        result.setTicketsInvalid(!ticketsValid);
        result.setTicketsMessage(ticketsError);
        result.setNameInvalid(!photoValid);
        result.setNameError(nameValidator1.getError());
        // A valid street with incomplete address parts gets the view's own message.
        result.setStreetError(addressValid && !isAllFilled ? ((ClassItemView) getView()).getCountry() : streetValidator.getError());
        result.setZipError(zipValidator.getError());
        result.setWebsiteFilled(websiteValid);
        result.setFacebookFilled(facebookValid);
        result.setHasSchedules(scheduleExists);
        result.setHasPhotos(imagesExists);

        ((ClassItemView) getView()).showFormValidation(result);

    }

    /**
     * Stores the course for hasChanges and the sold-ticket rule, then fills the view with details,
     * the sessions summary and the images. The price is divided by 100 as a long, so 2599 is
     * passed as 25.
     */
    public void onCourseLoaded(EducationCourse course) throws Exception {
        if (getView() != null) {
            this.course = course;
            ((ClassItemView) getView()).showCourse(course, course.getTicketPrice() / 100L);
            List<EducationSchedule> educationSchedules = course.getSchedule();
            // The mapped schedules replace the shared sessions; a later setSessions replaces them
            // again.
            sessions = new ScheduleMapper().mapList(educationSchedules);
            if (getView() != null) {
                if (sessions == null || sessions.size() == 0) {
                    ((ClassItemView) getView()).showNoSessions();
                } else if (sessions.size() == 1) {
                    // One session shows its date and times. Here the times come from startLabel
                    // and endLabel parsed as long timestamps, while setSessions formats
                    // startSeconds and endSeconds instead.
                    ScheduleSlot slot = sessions.get(0);
                    ((ClassItemView) getView()).showSessionTimes(
                            DateTimeUtils.getFormattedSelectedShortDate(DaltavikDateTime.fromCalendarDay(slot.day).toSeconds()),
                            String.valueOf(DateTimeUtils.formatEducationTimestampToTime(Long.parseLong(slot.startLabel))),
                            String.valueOf(DateTimeUtils.formatEducationTimestampToTime(Long.parseLong(slot.endLabel))));
                } else {
                    ((ClassItemView) getView()).showMultipleSessions();
                }
            }

            List<EducationImage> images = course.getImages();
            ArrayList<PhotoItem> photoItems = new ArrayList<>();
            // Each image becomes a PhotoItem with its id and the medium-size URL built by
            // UrlUtils.
            for (EducationImage image : images) {
                photoItems.add(new PhotoItem(image.getId(), UrlUtils.buildMediumImageUrl(image.getUrl())));
            }
            ((ClassItemView) getView()).showImages(photoItems);

        }
    }

    /**
     * An error view model shows its message and keeps the screen open. Otherwise, ClassSavedEvent
     * and the title in a StringHolder are posted on the bus, and then the view closes. Without a
     * view, nothing is posted.
     */
    public void onClassSaved(ClassFormData params, ErrorViewModel viewModel) throws Exception {
        if (getView() != null) {
            if (viewModel.hasError()) {
                ((ClassItemView) getView()).showErrorMessage(viewModel.getMessage());
            } else {

                eventBus.post(new ClassSavedEvent());
                eventBus.post(new StringHolder(params.getTitle()));

                ((ClassItemView) getView()).close();
            }
        }
    }

    /**
     * Same as onClassSaved, but success posts no bus events.
     */
    public void onClassUpdated(ErrorViewModel viewModel) throws Exception {
        if (getView() != null) {
            if (viewModel.hasError()) {
                ((ClassItemView) getView()).showErrorMessage(viewModel.getMessage());
            } else {
                ((ClassItemView) getView()).close();
            }
        }
    }

    /**
     * Error callback for createCourse: it shows the load error and hides loading, since the stream
     * has ended.
     */
    public void onLoadError(Throwable error) throws Exception {
        if (getView() != null) {
            ((ClassItemView) getView()).showLoadError();
            ((ClassItemView) getView()).hideLoading();
        }
    }

    /**
     * Completion callback for createCourse.
     */
    public void onLoadComplete() throws Exception {
        if (getView() != null) {
            ((ClassItemView) getView()).hideLoading();
        }
    }

    /**
     * Error callback for updateCourse, with the same handling as onLoadError.
     */
    public void onUpdateError(Throwable error) throws Exception {
        if (getView() != null) {
            ((ClassItemView) getView()).showLoadError();
            ((ClassItemView) getView()).hideLoading();
        }
    }

    /**
     * Completion callback for updateCourse.
     */
    public void onUpdateComplete() throws Exception {
        if (getView() != null) {
            ((ClassItemView) getView()).hideLoading();
        }
    }

    /**
     * Same loading pattern as loadCourse; the emitted FilterSelection goes straight to
     * showEducationEnums.
     */
    @SuppressLint("CheckResult")
    @Override
    public void loadEducationEnums() {
        if (!networkConnection.isNetworkAvailable()) {
            if (getView() != null) {
                ((ClassItemView) getView()).showNoNetwork();
            }
            return;
        }

        dataManager.getEducationEnums()
                .observeOn(scheduler)
                .subscribe(filterSelection -> {
                            if (getView() != null) {
                                ((ClassItemView) getView()).showEducationEnums(filterSelection);
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                ((ClassItemView) getView()).showLoadError();
                                ((ClassItemView) getView()).hideLoading();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                ((ClassItemView) getView()).hideLoading();
                            }
                        },
                        subscription -> ((ClassItemView) getView()).showLoading());
    }

    /**
     * Subscription callback for createCourse, which starts the loading indicator.
     */
    public void onLoadSubscribed(io.reactivex.disposables.Disposable disposable) throws Exception {
        ((ClassItemView) getView()).showLoading();
    }

    /**
     * Registering on the bus lets onRequestPermissions receive PermissionRationale events while a
     * view is attached. A set education-add-class flag is cleared on attach.
     */
    @Override
    public void attachView(DaltavikPresentationContract.DaltavikView view) {
        super.attachView((ClassItemView) view);
        eventBus.register(this);
        if (firstLaunchStorage.isEducationAddClass()) {
            firstLaunchStorage.setEducationAddClass(false);
        }
    }

    /**
     * Subscription callback for updateCourse.
     */
    public void onUpdateSubscribed(io.reactivex.disposables.Disposable disposable) throws Exception {
        ((ClassItemView) getView()).showLoading();
    }

    /**
     * Deletes the temporary images and then undoes the bus registration made in attachView.
     */
    @Override
    public void detachView() {
        super.detachView();
        tempImageManager.clearTempFolder();
        eventBus.unregister(this);
    }

    /**
     * Returns the shared list itself, which is null before any load or setSessions.
     */
    @Override
    public List<ScheduleSlot> getSessions() {
        return sessions;
    }

    /**
     * Asks the resolver whether to explain first. If so, the view shows the rationale; otherwise,
     * the system request starts at once through onRequestPermissions(null). Errors go to RxJava's
     * missing-error handler, as with a one-argument subscribe.
     */
    @SuppressLint("CheckResult")
    @Override
    public void requestStoragePermissions() {
        rationaleResolver.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(show -> {
                            if (show) {
                                if (getView() != null) {
                                    ((ClassItemView) getView()).showStorageRationale();
                                }
                            } else {
                                onRequestPermissions(null);
                            }
                        }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                        io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    /**
     * On success, posts the same ClassSavedEvent that saving uses, then closes the view; the
     * loading handling matches loadCourse.
     */
    @SuppressLint("CheckResult")
    @Override
    public void deleteCourse(long courseId) {
        if (!networkConnection.isNetworkAvailable()) {
            if (getView() != null) {
                ((ClassItemView) getView()).showNoNetwork();
            }
            return;
        }

        dataManager.removeCourse(courseId)
                .observeOn(scheduler)
                .subscribe(response -> {
                            if (getView() != null) {
                                eventBus.post(new ClassSavedEvent());
                                ((ClassItemView) getView()).close();
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                ((ClassItemView) getView()).showLoadError();
                                ((ClassItemView) getView()).hideLoading();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                ((ClassItemView) getView()).hideLoading();
                            }
                        },
                        subscription -> ((ClassItemView) getView()).showLoading());
    }

    @SuppressLint("CheckResult")
    @Override
    public void createClass(ClassFormData params) {
        if (!networkConnection.isNetworkAvailable()) {
            if (getView() != null) {
                ((ClassItemView) getView()).showNoNetwork();
            }
            return;
        }
        // Course id 0 selects ClassSaveObserver, and updating false skips the sold-ticket rule.
        validateAndSave(0L, params, false);
    }

    /**
     * Reached directly or as an Otto subscriber for PermissionRationale events. It requests both
     * storage permissions, and RxPermissions emits true only when all are granted. Errors are
     * dropped by IgnoreErrorConsumer.
     */
    @SuppressLint("CheckResult")
    @Subscribe
    public void onRequestPermissions(PermissionRationale rationale) {
        if (getView() == null) {
            return;
        }
        permissions.request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(granted -> {
                            if (granted) {
                                ((ClassItemView) getView()).showStoragePermissionGranted();
                            } else {
                                ((ClassItemView) getView()).showStoragePermissionDenied();
                            }
                        }, IgnoreErrorConsumer.INSTANCE,
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                        io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    /**
     * Stores the slots as the shared sessions list and refreshes the summary: no sessions, one
     * session's date and times, or a multiple-sessions label.
     */
    @Override
    public void setSessions(List<ScheduleSlot> slots) {
        sessions = slots;
        if (getView() != null) {
            if (sessions == null || sessions.size() == 0) {
                ((ClassItemView) getView()).showNoSessions();
            } else if (sessions.size() == 1) {
                // Times for a single slot come from startSeconds and endSeconds, not from the
                // labels used in onCourseLoaded.
                ScheduleSlot slot = sessions.get(0);
                ((ClassItemView) getView()).showSessionTimes(
                        DateTimeUtils.getFormattedSelectedShortDate(DaltavikDateTime.fromCalendarDay(slot.day).toSeconds()), String.valueOf(DateTimeUtils.formatSecondsToTime(slot.startSeconds)),
                        String.valueOf(DateTimeUtils.formatSecondsToTime(slot.endSeconds)));
            } else {
                ((ClassItemView) getView()).showMultipleSessions();
            }
        }
    }

    /**
     * True only when the form plus sessions equals this blank template, as
     * ClassFormData.equals judges it. Its mix of empty strings, nulls and an empty photo list
     * must match an untouched form. Without a view it returns false.
     */
    @Override
    public boolean isEmptyForm() {
        boolean isEmptyForm = false;
        if (getView() != null) {
            ClassFormData formData = ((ClassItemView) getView()).getFormData();
            formData.setSchedules(sessions);
            ClassFormData params = new ClassFormData();
            params.setTitle("");
            params.setSubtitle("");
            params.setDescription("");
            params.setAddress("");
            params.setCity("");
            params.setRegion("");
            params.setPostalCode("");
            params.setSchedules(null);
            params.setCountry("");
            params.setInstructors("");
            params.setClassNotes("");
            params.setWebsite(null);
            params.setActivityKey(null);
            params.setClassSize("");
            params.setTwitter("");
            params.setName("");
            params.setPhotos(new ArrayList<>());
            params.setPhotoIds(null);
            params.setLongitude(0.0);
            params.setLatitude(0.0);
            params.setTimeZone(null);
            isEmptyForm = formData.equals(params);
        }
        return isEmptyForm;
    }
}
