/*
 * Presenter for the artist or salon profile form. It validates and submits form data, loads artist
 * details, calls the invitation and removal operations of ArtistManagementSource, and handles
 * storage-permission requests. Each network action first checks connectivity, then subscribes to a
 * repository stream whose callbacks run on the injected scheduler. Subscribing shows progress, and
 * an error or completion hides it. Result, error and completion callbacks do nothing once the view
 * is gone. Between attachView and detachView the presenter is on the Otto bus, so it receives
 * PermissionRationale events; detaching also clears the temporary image folder.
 */
package app.artist.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.EmailValidator;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.daltavik.core.utils.validators.NameValidator;
import com.daltavik.core.utils.validators.PhoneValidator;

import app.booking.model.ArtistData;
import app.data.TempImageManager;
import app.model.PermissionRationale;
import app.profile.overview.artists.ArtistManagementSource;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

public class ProfileFormPresenterImpl extends BasePresenter<ProfileFormView>
    implements ProfileFormPresenter {
  /**
   * Otto bus; the presenter is registered only between attachView and detachView.
   */
  public Bus eventBus;
  public ArtistManagementSource formRepository;
  public NetworkConnectionWrapper networkConnection;
  public PermissionsRationaleResolver permissionsRationaleResolver;
  public RxPermissions permissionsRequester;
  /**
   * Clears the temporary image folder after a successful artist submit and on every detach.
   */
  public TempImageManager resourceCleaner;
  public NameValidator nameValidator;
  public PhoneValidator phoneValidator;
  public EmailValidator emailValidator;
  public Scheduler scheduler;
  /**
   * A second NameValidator, used for the last name, so first-name and last-name checks each go
   * through their own instance.
   */
  public NameValidator confirmNameValidator;

  public ProfileFormPresenterImpl(ArtistManagementSource formRepository,
      NetworkConnectionWrapper networkConnection,
      ErrorValidationHolder validationHolder,
      RxPermissions permissionsRequester,
      PermissionsRationaleResolver permissionsRationaleResolver, Bus eventBus,
      Scheduler scheduler, TempImageManager resourceCleaner) {
    this.formRepository = formRepository;
    this.networkConnection = networkConnection;
    this.permissionsRequester = permissionsRequester;
    this.permissionsRationaleResolver = permissionsRationaleResolver;
    this.eventBus = eventBus;
    this.scheduler = scheduler;
    this.resourceCleaner = resourceCleaner;
    // All four validators are built from the same ErrorValidationHolder passed to the constructor.
    nameValidator = new NameValidator(validationHolder);
    confirmNameValidator = new NameValidator(validationHolder);
    phoneValidator = new PhoneValidator(validationHolder);
    emailValidator = new EmailValidator(validationHolder);
  }

  /**
   * Updates an existing artist through updateArtist. With no network it only shows the no-network
   * message and sends nothing.
   */
  @SuppressLint("CheckResult") @Override public void submitArtist(ArtistData data) {
    if (!networkConnection.isNetworkAvailable()) {
      getView().showNoNetwork();
      return;
    }

    // Strips hyphens, parentheses, whitespace and plus signs, so "+1 (555) 123-4567" becomes
    // "15551234567". The cleaned value is written back into data, and data.phone must be non-null.
    data.phone = data.phone.replaceAll("[-()\\s+]", "");
    // When any field fails, the view has already been given the field errors and no request is
    // made.
    if (validateForm(data)) {
      // Progress is hidden only on error or completion, not when a value arrives.
      formRepository.updateArtist(data)
          .observeOn(scheduler)
          .subscribe(this::onSubmitArtistSuccess, error -> {
            // The view may have been detached while the request was in flight, so each callback
            // checks for it first.
            if (getView() != null) {
              getView().hideProgress();
              getView().showGenericError();
            }
          }, () -> {
            if (getView() != null) {
              getView().hideProgress();
            }
          }, disposable -> getView().showProgress());
    }
  }

  /**
   * Same flow as submitArtist, but creates the entry through saveArtist and handles the result in
   * onSubmitSalonSuccess.
   */
  @SuppressLint("CheckResult") @Override public void submitSalon(ArtistData data) {
    if (!networkConnection.isNetworkAvailable()) {
      getView().showNoNetwork();
      return;
    }

    data.phone = data.phone.replaceAll("[-()\\s+]", "");
    if (validateForm(data)) {
      formRepository.saveArtist(data)
          .observeOn(scheduler)
          .subscribe(this::onSubmitSalonSuccess, error -> {
            if (getView() != null) {
              getView().hideProgress();
              getView().showGenericError();
            }
          }, () -> {
            if (getView() != null) {
              getView().hideProgress();
            }
          }, disposable -> getView().showProgress());
    }
  }

  /**
   * Sends an artist invitation through sendArtistInvitation and calls showNameSaved for each value
   * received.
   */
  @SuppressLint("CheckResult") @Override public void loadDashboard() {
    if (!networkConnection.isNetworkAvailable()) {
      getView().showNoNetwork();
      return;
    }
    formRepository.sendArtistInvitation()
        .observeOn(scheduler)
        .subscribe(response -> {
              if (getView() != null) {
                getView().showNameSaved();
              }
            }, error -> {
              if (getView() != null) {
                getView().hideProgress();
                getView().showGenericError();
              }
            },
            () -> {
              if (getView() != null) {
                getView().hideProgress();
              }
            },
            disposable -> getView().showProgress());
  }

  /**
   * Removes the artist through removeArtist and calls showDashboardLoaded for each value received.
   */
  @SuppressLint("CheckResult") @Override public void loadProfile() {
    if (!networkConnection.isNetworkAvailable()) {
      getView().showNoNetwork();
      return;
    }

    formRepository.removeArtist()
        .observeOn(scheduler)
        .subscribe(response -> {
              if (getView() != null) {
                getView().showDashboardLoaded();
              }
            }, error -> {
              if (getView() != null) {
                getView().hideProgress();
                getView().showGenericError();
              }
            },
            () -> {
              if (getView() != null) {
                getView().hideProgress();
              }
            },
            disposable -> getView().showProgress());
  }

  /**
   * Runs all four validators without stopping at the first failure, so every field's state reaches
   * the view; the result is true only when all of them pass. An invalid first name with valid
   * other fields, for example, still updates all four fields and returns false. It needs an
   * attached view.
   */
  public final boolean validateForm(ArtistData data) {
    boolean result = true;

    boolean valid = nameValidator.isValid(data.firstName);
    getView().showNameError(valid, nameValidator.getError());
    result = valid;
    // Each check runs in its own statement before being combined, so a false result so far never
    // skips a later check.
    boolean confirmValid = confirmNameValidator.isValid(data.lastName);
    getView().showConfirmNameError(confirmValid, confirmNameValidator.getError());
    result = result && confirmValid;
    valid = phoneValidator.isValid(data.phone);
    getView().showPhoneError(valid, phoneValidator.getError());
    result = result && valid;
    valid = emailValidator.isValid(data.email);
    getView().showEmailError(valid, emailValidator.getError());
    result = result && valid;

    return result;
  }

  /**
   * An errorMessage that is not empty (null and "" both count as empty) is a reported failure and
   * is shown as text. Otherwise the temp images are cleared, and the returned artist is passed to
   * the view before the success message.
   */
  public void onSubmitArtistSuccess(ArtistData response) throws Exception {
    if (getView() != null) {
      if (!TextUtils.isEmpty(response.errorMessage)) {
        getView().showErrorMessage(response.errorMessage);
      } else {
        resourceCleaner.clearTempFolder();
        getView().showArtistLoaded(response);
        getView().showSubmitSuccess();
      }
    }
  }

  /**
   * Like onSubmitArtistSuccess, but on success it only calls showSalonSaved and leaves the
   * temporary folder untouched.
   */
  public void onSubmitSalonSuccess(ArtistData response) throws Exception {
    if (getView() != null) {
      if (!TextUtils.isEmpty(response.errorMessage)) {
        getView().showErrorMessage(response.errorMessage);
      } else {
        getView().showSalonSaved();
      }
    }
  }

  /**
   * Loads artist details through loadArtistDetails and passes each value to showProfileData.
   */
  @SuppressLint("CheckResult") @Override public void loadPhotos() {
    if (!networkConnection.isNetworkAvailable()) {
      getView().showNoNetwork();
      return;
    }

    formRepository.loadArtistDetails()
        .observeOn(scheduler)
        .subscribe(data -> {
              if (getView() != null) {
                getView().showProfileData(data);
              }
            }, error -> {
              if (getView() != null) {
                getView().hideProgress();
                getView().showGenericError();
              }
            },
            () -> {
              if (getView() != null) {
                getView().hideProgress();
              }
            },
            disposable -> getView().showProgress());
  }

  /**
   * Registering lets onRequestPermissions receive PermissionRationale events posted on the bus.
   */
  @Override public void attachView(ProfileFormView view) {
    super.attachView(view);
    eventBus.register(this);
  }

  /**
   * Otto throws when an object that was never registered is unregistered, so every detachView must
   * follow an attachView.
   */
  @Override public void detachView() {
    super.detachView();
    // Temporary images are discarded on every detach, whether or not a submit succeeded.
    resourceCleaner.clearTempFolder();
    eventBus.unregister(this);
  }

  /**
   * Asks whether a rationale is needed for the read and write storage permissions. If so, the view
   * shows it; otherwise the permission request starts at once. Errors from this query go to
   * RxJava's Functions.ON_ERROR_MISSING handler rather than being dropped.
   */
  @SuppressLint("CheckResult") @Override public void requestStoragePermission() {
    permissionsRationaleResolver.shouldShowRequestPermissionRationale(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .subscribe(shouldShow -> {
          if (shouldShow) {
            getView().showPermissionRationale();
          } else {
            // Called directly with null, because the handler never reads its argument; the same
            // method also runs when a PermissionRationale event arrives on the bus.
            onRequestPermissions(null);
          }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
  }

  /**
   * Same as loadPhotos, but uses reloadArtistDetails as the source.
   */
  @SuppressLint("CheckResult") @Override public void loadGallery() {
    if (!networkConnection.isNetworkAvailable()) {
      getView().showNoNetwork();
      return;
    }
    formRepository.reloadArtistDetails()
        .observeOn(scheduler)
        .subscribe(data -> {
              if (getView() != null) {
                getView().showProfileData(data);
              }
            }, error -> {
              if (getView() != null) {
                getView().hideProgress();
                getView().showGenericError();
              }
            },
            () -> {
              if (getView() != null) {
                getView().hideProgress();
              }
            },
            disposable -> getView().showProgress());
  }

  /**
   * Requests both storage permissions together. RxPermissions emits true only when all requested
   * permissions are granted, which opens the photo picker; otherwise the view shows the denial.
   * Errors from the request are dropped by NoOpErrorConsumer.
   */
  @Subscribe @SuppressLint("CheckResult") public void onRequestPermissions(PermissionRationale p) {
    permissionsRequester.request(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .subscribe(granted -> {
          if (granted) {
            getView().showPhotoPicker();
          } else {
            getView().showPermissionDenied();
          }
        }, NoOpErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
  }
}
