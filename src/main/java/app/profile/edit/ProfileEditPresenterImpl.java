/*
 * Loads, validates and saves the user's profile, and handles the storage permission flow for
 * picking an image. loadProfile fires two independent requests, for genders and for the profile,
 * which meet through the genders field read by onProfileLoaded. saveProfile reads the form from
 * the view, validates the names and phone, and sends one PaymentCardInfo. Results return through
 * ProfileEditView and Otto events: CommonErrorEvent on errors, AddressSavedEvent after a save.
 * attachView registers on the bus, and detachView unregisters and clears temporary images, so the
 * two must be paired.
 */
package app.profile.edit;

import android.Manifest;
import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.profile.ProfileGender;
import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.daltavik.core.utils.validators.NameValidator;
import com.daltavik.core.utils.validators.PhoneValidator;

import app.booking.AddressSavedEvent;
import app.booking.CommonErrorEvent;
import app.ui.model.booking.PaymentCardInfo;
import app.model.PermissionRationale;
import app.data.TempImageManager;
import app.account.repository.ProfileRepository;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

import java.util.List;

public class ProfileEditPresenterImpl extends BasePresenter
        implements ProfileEditPresenter {

    public ProfileRepository profileService;
    public Bus eventBus;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;
    /**
     * Used only to clear the temporary image folder, after a successful save and on detach.
     */
    public TempImageManager sessionStore;

    public NameValidator firstNameValidator;
    public NameValidator lastNameValidator;
    public PhoneValidator phoneValidator;
    public RxPermissions storagePermissions;
    public PermissionsRationaleResolver permissionsResolver;
    /**
     * Null until the genders request delivers; onProfileLoaded skips preselection while it is
     * null.
     */
    public List<ProfileGender> genders;

    /**
     * Whether the loaded profile has an image. It is false until a profile loads, so a save before that
     * never removes an image.
     */
    public boolean profileHasImage;

    public ProfileEditPresenterImpl(NetworkConnectionWrapper networkConnection,
                                    ProfileRepository profileService,
                                    RxPermissions storagePermissions,
                                    PermissionsRationaleResolver permissionsResolver,
                                    Bus bus,
                                    Scheduler scheduler,
                                    ErrorValidationHolder profileErrorHolder,
                                    TempImageManager sessionStore) {
        this.networkConnection = networkConnection;
        this.profileService = profileService;
        this.eventBus = bus;
        this.scheduler = scheduler;
        this.storagePermissions = storagePermissions;
        this.permissionsResolver =  permissionsResolver;
        this.sessionStore = sessionStore;
        // Two NameValidator instances give each name field its own error message; all three
        // validators share the one error holder.
        this.firstNameValidator = new NameValidator(profileErrorHolder);
        this.lastNameValidator = new NameValidator(profileErrorHolder);
        this.phoneValidator = new PhoneValidator(profileErrorHolder);
    }

    @Override
    @SuppressLint("CheckResult")
    public void saveProfile() {
        if (!networkConnection.isNetworkAvailable()) {
            ((ProfileEditView) this.getView()).showNoInternetDialog();
            return;
        }

        // Every field is read from the view at save time; nothing entered is cached in the
        // presenter.
        PaymentCardInfo profile = new PaymentCardInfo();
        profile.firstName = ((ProfileEditView) getView()).getFirstName();
        profile.lastName = ((ProfileEditView) getView()).getLastName();
        profile.email = ((ProfileEditView) getView()).getEmail();
        // strip the phone input mask
        profile.phone = ((ProfileEditView) getView()).getPhone().replaceAll("[-()\\s+]", "");
        // The phone above loses dashes, parentheses, spaces and plus signs, so '+1 (555) 123-4567'
        // is validated and sent as '15551234567'.
        profile.genderId = ((ProfileEditView) getView()).getSelectedGenderId();

        // All three validations run and report before the combined check, so every field shows its
        // state in one pass.
        boolean firstNameValid = firstNameValidator.isValid(profile.firstName);
        ((ProfileEditView) getView()).setFirstNameValidation(firstNameValid, firstNameValidator.getError());
        boolean lastNameValid = lastNameValidator.isValid(profile.lastName);
        ((ProfileEditView) getView()).setLastNameValidation(lastNameValid, lastNameValidator.getError());
        boolean phoneValid = phoneValidator.isValid(profile.phone);
        ((ProfileEditView) getView()).setPhoneValidation(phoneValid, phoneValidator.getError());

        // The image path and removal flag are set even when validation fails, but they are sent
        // only when it passes.
        profile.imagePath = ((ProfileEditView) getView()).getDescription();
        // The image is removed only if the loaded profile had one and hasOptIn is true.
        profile.removeImage = profileHasImage && ((ProfileEditView) getView()).hasOptIn();

        if (firstNameValid && lastNameValid && phoneValid) {
            profileService.updateProfile(profile).observeOn(scheduler).
                    subscribe((saved) -> {
                                // The repository emits whether the save succeeded; only true
                                // clears the temporary images.
                                if(saved) {
                                    sessionStore.clearTempFolder();
                                }},
                            (throwable) -> {
                                // After CommonErrorEvent the view still gets onSaveComplete, so it
                                // receives that call on both outcomes.
                                if (this.getView() != null) {
                                    ((ProfileEditView) this.getView()).hideProgress();
                                    eventBus.post(new CommonErrorEvent());
                                    ((ProfileEditView) this.getView()).onSaveComplete();
                                }
                            },
                            () -> {
                                // Completion, not the emitted value, triggers AddressSavedEvent
                                // and onSaveComplete, so these follow a false result too.
                                if (this.getView() != null) {
                                    ((ProfileEditView) this.getView()).hideProgress();
                                    eventBus.post(new AddressSavedEvent());
                                    ((ProfileEditView) this.getView()).onSaveComplete();
                                }
                            },
                            (disposable) -> {
                                ((ProfileEditView) this.getView()).showProgress();
                            });
        }
    }

    /**
     * Applies a loaded profile: records whether it has an image, preselects the gender whose id matches, then shows
     * the profile. If the gender request has not delivered yet, no gender is preselected.
     */
    public void onProfileLoaded(PaymentCardInfo profile) throws Exception {
        if (this.getView() != null) {
            profileHasImage = profile.hasImage;
            int genderId = profile.genderId;
            for(int i = 0; genders != null && i < genders.size(); i++) {
                ProfileGender gender = genders.get(i);
                // Matches by id and stops at the first hit: with gender ids 1, 2, 3 and a profile
                // genderId of 2, selectGender receives index 1.
                if(gender.getGenderId() == genderId) {
                    ((ProfileEditView) getView()).selectGender(i);
                    break;
                }
            }

            ((ProfileEditView) getView()).showProfile(profile);
        }
    }

    @Override
    public void attachView(DaltavikPresentationContract.DaltavikView view) {
        super.attachView((ProfileEditView) view);
        // Registering lets the bus deliver PermissionRationale events to onRequestPermissions
        // while the view is attached.
        eventBus.register(this);
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadProfile() {
        if (!networkConnection.isNetworkAvailable()) {
            ((ProfileEditView) this.getView()).showNoInternetDialog();
            return;
        }

        // This stream is not observed on the injected scheduler, so its callback runs on whatever
        // thread getGenders emits on; an error here goes to RxJavaPlugins.onError.
        profileService.getGenders().subscribe((profileGenders) -> {
                genders = profileGenders;
                if(this.getView() != null) {
                    ((ProfileEditView) this.getView()).showGenders(profileGenders);
                }
            }, Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer());

        // Runs independently of the genders request; a load error posts CommonErrorEvent and calls
        // onSaveComplete like a failed save.
        profileService.getProfile().observeOn(scheduler).
                subscribe((profile) -> onProfileLoaded(profile),
                        (throwable) -> {
                            if (this.getView() != null) {
                                ((ProfileEditView) this.getView()).hideProgress();
                                eventBus.post(new CommonErrorEvent());
                                ((ProfileEditView) this.getView()).onSaveComplete();
                            }
                        },
                        () -> {
                            if (this.getView() != null) {
                                ((ProfileEditView) this.getView()).hideProgress();
                            }
                        },
                        (disposable) -> {
                            ((ProfileEditView) this.getView()).showProgress();
                        });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Leaving the screen discards any temporary images, saved or not.
        sessionStore.clearTempFolder();
        eventBus.unregister(this);
    }

    @Override
    @SuppressLint("CheckResult")
    public void requestStoragePermission() {
        // When the resolver says a rationale is due, the view opens permission settings instead of
        // asking again; otherwise the request runs directly.
        permissionsResolver.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(shouldShowRequestPermissionRationale -> {
                    if(shouldShowRequestPermissionRationale) {
                        ((ProfileEditView) this.getView()).openPermissionSettings();
                        return;
                    }
                    // The event argument is never read, so null is accepted here.
                    this.onRequestPermissions(null);
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Subscribe
    @SuppressLint("CheckResult")
    public void onRequestPermissions(PermissionRationale event) {
        // Asks for both read and write storage; RxPermissions emits true only when every requested
        // permission is granted.
        storagePermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(isGranted -> {
                            if (isGranted) {
                                ((ProfileEditView) this.getView()).onStoragePermissionGranted();
                            } else {
                                ((ProfileEditView) this.getView()).onStoragePermissionDenied();
                            }
                        }, Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer());
    }
}
