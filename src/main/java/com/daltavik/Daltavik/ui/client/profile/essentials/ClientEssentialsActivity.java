/*
 * Shows and edits the client's essential profile data: name, phone, email, photo and gender.
 * injectDependencies builds the presenter and a fragment injector first. onCreate then binds the
 * views, attaches this screen to the presenter and asks it to load the profile. The presenter
 * drives the screen through the ProfileEditView callbacks, such as showProfile, showGenders,
 * selectGender, the validation setters, progress and permission results. When saving, it reads the
 * user's input back through the getters. Photo picking goes through a PhotoPicker controller,
 * whose pending request also receives activity results.
 */
package com.daltavik.Daltavik.ui.client.profile.essentials;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.daltavik.Daltavik.ui.client.profile.email.EmailChangeActivity;
import com.daltavik.Daltavik.ui.common.widgets.DaltavikSingleSelectionView;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.profile.ProfileGender;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.permissions.DaltavikPermissionsRationaleActivity;
import com.daltavik.core.ui.permissions.RationaleMode;
import com.daltavik.core.ui.widgets.ClearableEditText;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;
import com.daltavik.photoselection.ui.PhotoSelectionView;
import com.google.android.material.textfield.TextInputLayout;

import education.filter.EducationFilterFragment;
import app.core.network.AddressFormFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.share.ShareClassFragment;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.client.EssentialsModule;
import app.di.client.EssentialsPresenterFactory;
import app.di.client.ApiModule;
import app.di.client.EssentialsViewModelFactory;
import app.di.client.PermissionsResolverFactory;
import app.ui.base.BaseInjectActivity;
import app.ui.model.booking.PaymentCardInfo;
import app.profile.edit.GenderSelectionAdapter;
import app.profile.edit.ProfileEditPresenter;
import app.profile.edit.ProfileEditView;
import app.core.storage.PhotoCropDialog;
import app.photo.select.PhotoPicker;
import app.ui.image.ImagePicker;

import dagger.internal.DaggerCollections;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientEssentialsActivity extends BaseInjectActivity implements ProfileEditView {

  public ClearableEditText lastNameField;
  public TextInputLayout firstNameLayout;
  public ClearableEditText firstNameField;
  public TextView emailView;
  public ClearableEditText phoneField;
  public TextInputLayout phoneLayout;
  public TextView titleView;
  public PhotoSelectionView photoSelectionView;
  public ProgressView progressView;
  public DaltavikSingleSelectionView genderSelectionView;
  public TextInputLayout lastNameLayout;
  /**
   * Stays null until showGenders creates it, and getSelectedGenderId and onGenderSelected both
   * read through it.
   */
  public GenderSelectionAdapter genderAdapter;

  /**
   * Set only by injectDependencies, and used from onCreate until onDestroy detaches it.
   */
  public ProfileEditPresenter presenter;

  /**
   * Wires the presenter by hand. Each factory is wrapped in DoubleCheck.provider, so each provider
   * creates its object once and returns that same instance afterwards. The presenter factory gets
   * the three module-level providers plus app-wide providers taken from the component.
   */
  @Override public void injectDependencies(FeatureScopeMarker component) {
    AppComponentImpl appComponent = (AppComponentImpl) component;
    EssentialsModule module = new EssentialsModule(this);
    javax.inject.Provider interactorProvider = dagger.internal.DoubleCheck.provider(new EssentialsPresenterFactory(module, appComponent.profileDataRepositoryProvider));
    javax.inject.Provider permissionsResolverProvider = dagger.internal.DoubleCheck.provider(new PermissionsResolverFactory(module, appComponent.permissionsCheckerProvider));
    javax.inject.Provider permissionsProvider = dagger.internal.DoubleCheck.provider(new ApiModule(module));
    javax.inject.Provider presenterProvider = dagger.internal.DoubleCheck.provider(new EssentialsViewModelFactory(module,
        appComponent.userSessionProvider, interactorProvider, permissionsProvider, permissionsResolverProvider,
        appComponent.eventBusProvider, appComponent.schedulersProvider,
        appComponent.validationHolderProvider, appComponent.tempImageManagerProvider));

    // Maps nine fragment and dialog classes to their injector providers.
    // DispatchingAndroidInjector looks a fragment's class up here when injecting it, so a class
    // left out of this map cannot be injected while attached to this activity.
    HashMap injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
    injectorFactories.put(OnLocationFormFragment.class, appComponent.onLocationFormFragmentInjectorProvider);
    injectorFactories.put(DaltavikAddressFormFragment.class, appComponent.defaultAddressFormFragmentInjectorProvider);
    injectorFactories.put(DarkDaltavikAddressFormFragment.class, appComponent.darkAddressFormFragmentInjectorProvider);
    injectorFactories.put(EducationFilterFragment.class, appComponent.educationFilterFragmentInjectorProvider);
    injectorFactories.put(LearnClassesFragment.class, appComponent.learnClassesFragmentInjectorProvider);
    injectorFactories.put(TeachClassesFragment.class, appComponent.teachClassesFragmentInjectorProvider);
    injectorFactories.put(ShareClassFragment.class, appComponent.shareClassFragmentInjectorProvider);
    injectorFactories.put(AddressFormFragment.class, appComponent.addressFormFragmentInjectorProvider);
    injectorFactories.put(PhotoCropDialog.class, appComponent.photoCropDialogInjectorProvider);
    // The class-keyed map is handed over read-only, and string keys are not used, so an empty map
    // is passed for them.
    Map classKeyFactories = injectorFactories.size() != 0 ? Collections.unmodifiableMap(injectorFactories) : Collections.emptyMap();
    Map stringKeyFactories = Collections.emptyMap();
    androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyFactories, stringKeyFactories);
    // The presenter is fetched last and kept in the field. It must be set before onCreate calls
    // attachView, or that call throws a NullPointerException.
    presenter = (ProfileEditPresenter) presenterProvider.get();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_client_essentials);
    initActionBar((Toolbar) findViewById(R.id.toolbar));
    titleView = (TextView) findViewById(R.id.tv_title);
    progressView = (ProgressView) findViewById(R.id.progress_view);
    emailView = (TextView) findViewById(R.id.tv_email);
    firstNameLayout = (TextInputLayout) findViewById(R.id.tiv_first_name);
    firstNameField = (ClearableEditText) findViewById(R.id.et_first_name);
    lastNameLayout = (TextInputLayout) findViewById(R.id.tiv_last_name);
    lastNameField = (ClearableEditText) findViewById(R.id.et_last_name);
    phoneLayout = (TextInputLayout) findViewById(R.id.tiv_phone);
    phoneField = (ClearableEditText) findViewById(R.id.et_phone);
    photoSelectionView = (PhotoSelectionView) findViewById(R.id.photo_selection_view);
    genderSelectionView = (DaltavikSingleSelectionView) findViewById(R.id.gender_single_selection_view);
    // Email is not edited in place; tapping it opens EmailChangeActivity. Tapping the photo does
    // not pick directly but first asks the presenter for storage permission.
    findViewById(R.id.email_view).setOnClickListener(this::onEmailClick);
    findViewById(R.id.photo_selection_view).setOnClickListener(view -> onPhotoClick());
    findViewById(R.id.btn_save).setOnClickListener(view -> onSaveClick());

    UiHelper.setRightCompoundDrawables(this, emailView, R.drawable.ic_arrow_right);
    titleView.setText(getString(R.string.profile_label_essentials));

    firstNameField.setEnabledInputLayout(firstNameLayout);
    lastNameField.setEnabledInputLayout(lastNameLayout);
    // The phone field then gets a mask listener, so ten typed digits such as 5551234567 display as
    // (555) 123-4567, and getPhone returns that formatted text.
    phoneField.setEnabledInputLayout(phoneLayout);
    // Masks the phone input while typing
    phoneField.addTextChangedListener(new com.redmadrobot.inputmask.MaskedTextChangedListener("([000]) [000]-[0000]", false, phoneField, null, null));

    // onActivityResult later casts the controller back to PhotoPicker, so that cast relies on the
    // controller set here.
    photoSelectionView.setController(new PhotoPicker(this, photoSelectionView));

    // The view is attached before loadProfile, so the presenter has a view to call showProfile and
    // the other callbacks on.
    presenter.attachView(this);
    presenter.loadProfile();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    presenter.detachView();
  }

  public void onEmailClick(View view) {
    EmailChangeActivity.start(this);
  }

  public final void onPhotoClick() {
    presenter.requestStoragePermission();
  }

  public final void onSaveClick() {
    presenter.saveProfile();
  }

  /**
   * The dialog's action retries by calling loadProfile again.
   */
  @Override public void showNoInternetDialog() {
    AlertDialogHelper.getNoInternetActionDialog(this, () -> presenter.loadProfile()).show();
  }

  @Override public void showProgress() {
    progressView.show();
  }

  @Override public void hideProgress() {
    progressView.hide();
  }

  /**
   * Opens the rationale screen in gallery mode so the user can grant access; plain denial is
   * handled by onStoragePermissionDenied.
   */
  @Override public void openPermissionSettings() {
    DaltavikPermissionsRationaleActivity.start(this, RationaleMode.GALLERY_CLIENT);
  }

  @Override public void onStoragePermissionDenied() {
    UiHelper.showError(rootView, getString(R.string.permissions_error_storage));
  }

  /**
   * Completes the flow started in onPhotoClick: only once permission is granted does the photo
   * view start selecting a photo.
   */
  @Override public void onStoragePermissionGranted() {
    photoSelectionView.selectPhoto();
  }

  /**
   * Forwards the result to the picker's pending request; when no pick is in progress that request
   * is null and the result is ignored here.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    ImagePicker resultHandler = ((PhotoPicker) photoSelectionView.controller).pendingRequest;
    if (resultHandler != null) {
      resultHandler.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * The email goes into a read-only TextView, which getEmail later reads back unchanged.
   */
  @Override public void showProfile(PaymentCardInfo profile) {
    emailView.setText(profile.email);
    firstNameField.setText(profile.firstName);
    lastNameField.setText(profile.lastName);
    phoneField.setText(profile.phone);
    photoSelectionView.setPhoto(profile.imageUrl);
    int profilePhotoOptIn = profile.profilePhotoOptIn;
    // optedIn is only ever set to true here, for the values 0 and 7. Any other value leaves it
    // unchanged. hasOptIn reads whether the photo view still has a photo.
    if (profilePhotoOptIn == 0 || profilePhotoOptIn == 7) {
      photoSelectionView.optedIn = true;
    }
  }

  @Override public void showGenders(List<ProfileGender> genders) {
    // A new adapter is created on every call, so any earlier selectedIndex is lost. The genders
    // are assigned after setAdapter, and refresh then rebuilds the view.
    genderAdapter = new GenderSelectionAdapter();

    genderSelectionView.setAdapter(genderAdapter);
    genderSelectionView.setOnItemCheckedListener(this::onGenderSelected);
    genderAdapter.genders = genders;
    genderAdapter.refresh();
  }

  /**
   * Stores the gender id, not the list position, so with genders [id 1, id 3] a tap on position 1
   * stores 3, and getSelectedGenderId returns 3.
   */
  public void onGenderSelected(int position) {
    ProfileGender gender = genderAdapter.genders.get(position);
    genderAdapter.selectedIndex = gender.getGenderId();
  }

  /**
   * The radio button is found by a tag equal to the boxed genderId; if no button has that tag,
   * selectedPosition is still set but nothing is checked.
   */
  @Override public void selectGender(int genderId) {
    genderSelectionView.selectedPosition = genderId;
    RadioButton selection = (RadioButton) genderSelectionView.findViewWithTag(genderId);
    if (selection != null) {
      selection.setChecked(true);
    }
  }

  /**
   * A valid field gets its error cleared with null, while an invalid one shows the given message
   * under the field.
   */
  @Override public void setFirstNameValidation(boolean valid, String error) {
    firstNameField.setValidated(valid);
    firstNameLayout.setError(valid ? null : error);
  }

  @Override public void setLastNameValidation(boolean valid, String error) {
    lastNameField.setValidated(valid);
    lastNameLayout.setError(valid ? null : error);
  }

  @Override public void setPhoneValidation(boolean valid, String error) {
    phoneField.setValidated(valid);
    phoneLayout.setError(valid ? null : error);
  }

  /**
   * A successful save closes the screen.
   */
  @Override public void onSaveComplete() {
    finish();
  }

  /**
   * The getters return the fields' current text at the moment the presenter asks, not the values
   * last loaded.
   */
  @Override public String getFirstName() {
    return firstNameField.getText().toString();
  }

  @Override public String getLastName() {
    return lastNameField.getText().toString();
  }

  @Override public String getEmail() {
    return emailView.getText().toString();
  }

  @Override public String getPhone() {
    return phoneField.getText().toString();
  }

  /**
   * Requires showGenders to have run first; otherwise genderAdapter is null and this throws.
   */
  @Override public int getSelectedGenderId() {
    return genderAdapter.selectedIndex;
  }

  /**
   * Returns the photo view's file path for the chosen photo.
   */
  @Override public String getDescription() {
    return photoSelectionView.getPhotoFilePath();
  }

  @Override public boolean hasOptIn() {
    // True once the shown photo is gone (removed from the photo menu), so the save removes it.
    return !photoSelectionView.hasPhoto;
  }

  /**
   * Launches this screen with the enter and exit animations passed to the transition helper.
   */
  public static void start(Activity context) {
    common.util.ViewUtils.startWithTransition(context, ClientEssentialsActivity.class, R.anim.animation1, R.anim.animation2);
  }
}
