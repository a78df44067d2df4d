/*
 * Declares the actions the profile form screen asks of its presenter, which is bound to a
 * ProfileFormView through the base presenter contract.
 */
package app.artist.service;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.ArtistData;

public interface ProfileFormPresenter extends DaltavikPresentationContract.DaltavikPresenter<ProfileFormView> {
  void loadPhotos();
  void loadDashboard();
  void loadProfile();
  void submitArtist(ArtistData data);
  void submitSalon(ArtistData data);
  void requestStoragePermission();
  void loadGallery();
}
