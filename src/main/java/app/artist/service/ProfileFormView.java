/*
 * Callbacks the profile form presenter uses to drive its screen: progress, network and generic
 * errors, per-field validation results given as a valid flag plus error text, loaded or saved
 * data, and storage-permission outcomes.
 */
package app.artist.service;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.ArtistData;

public interface ProfileFormView extends DaltavikPresentationContract.DaltavikView {
  void showProfileData(ArtistData data);
  void showSubmitSuccess();
  void hideProgress();
  void showProgress();
  void showGenericError();
  void showNameSaved();
  void showDashboardLoaded();
  void showNoNetwork();
  void showNameError(boolean valid, String text);
  void showConfirmNameError(boolean valid, String text);
  void showPhoneError(boolean valid, String text);
  void showEmailError(boolean valid, String text);
  void showErrorMessage(String text);
  void showPhotoPicker();
  void showArtistLoaded(ArtistData data);
  void showSalonSaved();
  void showPermissionRationale();
  void showPermissionDenied();
}
