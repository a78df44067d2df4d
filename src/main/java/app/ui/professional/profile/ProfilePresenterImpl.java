/*
 * Presenter for the professional profile screen. It fills the header, hides sections by user type,
 * and shows overall and per-section completion from ProfileSource data. While a view is attached
 * it is registered on the Otto bus and reacts to address, completion, feedback and error events.
 * Completion changes also store salon visibility in SharedPreferences and dispatch analytics when
 * that visibility flips. On attach it reads two feature flags that toggle the education and
 * share-app entries. The bus handlers call the view directly, so they rely on registration lasting
 * only from attachView to detachView.
 */
package app.ui.professional.profile;

import android.content.SharedPreferences;

import tracking.events.AppointmentAnalytics;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.profile.CompletionAttributes;
import com.daltavik.core.entities.profile.ProfileStatus;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import analytics.event.AnalyticsDispatcher;
import analytics.event.AnalyticsEvent;
import app.action.ActionSet;
import app.booking.AddressSavedEvent;
import app.booking.CommonErrorEvent;
import app.booking.ProfileCompletionChangedEvent;
import app.booking.SendFeedbackSuccessEvent;
import app.data.FeatureFlagRepository;
import app.data.PreferencesStorage;
import app.profile.overview.ProfileSource;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

public class ProfilePresenterImpl extends BasePresenter<ProfileView> implements ProfilePresenter {

  public Bus eventBus;
  public ActionSet mutationUseCase;
  public ProfileSource profileManager;
  public PreferencesStorage preferences;
  public NetworkConnectionWrapper networkConnection;
  public FeatureFlagRepository eventSource;
  public AnalyticsDispatcher analytics;
  public Scheduler scheduler;

  public ProfilePresenterImpl(Bus eventBus, ActionSet mutationUseCase,
      ProfileSource manager, PreferencesStorage preferences,
      NetworkConnectionWrapper networkConnection, FeatureFlagRepository eventSource,
      AnalyticsDispatcher analytics, Scheduler scheduler) {
    this.eventBus = eventBus;
    this.mutationUseCase = mutationUseCase;
    this.profileManager = manager;
    this.preferences = preferences;
    this.networkConnection = networkConnection;
    this.eventSource = eventSource;
    this.analytics = analytics;
    this.scheduler = scheduler;
  }

  /**
   * Artists get the payment sections hidden, and freelancers and salon artists get the artists
   * button hidden. The two checks are independent, so one user could meet both.
   */
  @Override
  public void loadProfile() {
    getView().setHeaderTitle(profileManager.getProfessionalProfile().getName());
    if (profileManager.getUserProfile().isArtist()) {
      getView().hidePaymentSections();
    }
    if (profileManager.getUserProfile().isFreelancer() || profileManager.getUserProfile()
        .isSalonArtist()) {
      getView().hideArtistsButton();
    }
  }

  /**
   * Maps the pending count to a ProfileStatus and switches on its ordinal. Ordinals 0 and 1 show
   * an incomplete or partial state and set the stored label flag. Ordinal 2 shows the completed
   * state only if that flag was set, then clears it, so the completed message appears once per
   * move into that state. Any other ordinal changes nothing.
   */
  public final void updateCompletionStatus() {
    switch (ProfileStatus.valueOf(profileManager.getPendingCount()).ordinal()) {
      case 0:
        getView().showIncompleteProfile();
        preferences.setCompletedProfileLabelStatus(true);
        break;
      case 1:
        getView().showPartiallyCompleted();
        preferences.setCompletedProfileLabelStatus(true);
        break;
      case 2:
        // Reads the flag straight from the underlying SharedPreferences; when it was never stored,
        // the default is false.
        if (preferences.preferences.getBoolean("completed_profile_label_status", false)) {
          getView().showProfileCompleted();
          preferences.setCompletedProfileLabelStatus(false);
        }
        break;
    }

    // Each block below looks up one section's completion attributes by key. A null result leaves
    // that label as it is, COMPLETE hides the label, and any other status is passed to the view
    // unchanged. The image section is skipped for salons.
    if (!profileManager.getUserProfile().isSalon()) {
      CompletionAttributes attribute = profileManager.getCompletionAttributes("image");
      if (attribute != null) {
        if (ProfileStatus.valueOf(attribute.getStatus()) == ProfileStatus.COMPLETE) {
          getView().hideClientLabel();
        } else {
          getView().setClientStatus(attribute.getStatus());
        }
      }
    }
    {
      CompletionAttributes attribute =
          profileManager.getCompletionAttributes("services");
      if (attribute != null) {
        if (ProfileStatus.valueOf(attribute.getStatus()) == ProfileStatus.COMPLETE) {
          getView().hideServicesLabel();
        } else {
          getView().setServicesStatus(attribute.getStatus());
        }
      }
    }
    {
      CompletionAttributes attribute = profileManager.getCompletionAttributes("artists");
      // The artists lookup always runs, but its label is only updated for salon users.
      if (profileManager.getUserProfile().isSalon() && attribute != null) {
        if (ProfileStatus.valueOf(attribute.getStatus()) == ProfileStatus.COMPLETE) {
          getView().hideArtistsLabel();
        } else {
          getView().setArtistsStatus(attribute.getStatus());
        }
      }
    }
    {
      CompletionAttributes attribute =
          profileManager.getCompletionAttributes("gallery");
      if (attribute != null) {
        if (ProfileStatus.valueOf(attribute.getStatus()) == ProfileStatus.COMPLETE) {
          getView().hideGalleryLabel();
        } else {
          getView().setGalleryStatus(attribute.getStatus());
        }
      }
    }
    {
      CompletionAttributes attribute = profileManager.getCompletionAttributes("brands");
      if (attribute != null) {
        if (ProfileStatus.valueOf(attribute.getStatus()) == ProfileStatus.COMPLETE) {
          getView().hideBrandsLabel();
        } else {
          getView().setBrandsStatus(attribute.getStatus());
        }
      }
    }
    {
      CompletionAttributes attribute = profileManager.getCompletionAttributes("wh");
      if (attribute != null) {
        if (ProfileStatus.valueOf(attribute.getStatus()) == ProfileStatus.COMPLETE) {
          getView().hideWorkingHoursLabel();
        } else {
          getView().setWorkingHoursStatus(attribute.getStatus());
        }
      }
    }
  }

  /**
   * Registers on the bus and refreshes the completion labels before starting the feature-flag
   * queries, whose results arrive later on the injected scheduler.
   */
  @Override public void attachView(ProfileView view) {
    super.attachView(view);
    eventBus.register(this);
    updateCompletionStatus();
    // A flag result is dropped if the view has detached. Flag errors are swallowed, so education
    // and share-app visibility stay as the view had them.
    eventSource.queryFlag("showEducation")
        .observeOn(scheduler)
        .subscribe(showEducation -> {
          if (getView() != null) {
            getView().setEducationVisible(showEducation);
          }
        }, throwable -> {
        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    eventSource.queryFlag("disableProShareApp")
        .observeOn(scheduler)
        .subscribe(disable -> {
          if (getView() != null) {
            getView().setShareAppHidden(disable);
          }
        }, throwable -> {
        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
  }

  @Override public void detachView() {
    super.detachView();
    eventBus.unregister(this);
  }

  @Subscribe
  public void onPersonalInformationChanged(AddressSavedEvent event) {
    getView().showPersonalInfoChanged();
  }

  /**
   * Compares the stored salon-public value with the new one to log a visibility change. Stored
   * true and now false dispatches "profile_non_public_", then the user type name, then "_a";
   * stored false and now true dispatches profile_public_a. When nothing is stored,
   * getSalonPublic() is null and no event is sent.
   */
  @Subscribe public void onProfileCompletionChanged(ProfileCompletionChangedEvent event) {
    if (preferences.getSalonPublic() != null) {
      if (!profileManager.getProfileCompletionData().isSalonPublic() && preferences.getSalonPublic()) {
        analytics.dispatch(new AnalyticsEvent(
            "profile_non_public_" + AppointmentAnalytics.userTypeName(profileManager.getUserProfile().getRawUserType()) + "_a"));
      } else if (profileManager.getProfileCompletionData().isSalonPublic() && !preferences.getSalonPublic()) {
        analytics.dispatch(new AnalyticsEvent("profile_public_a"));
      }
    }

    // Saves the new value as the string "true" or "false" under salon_public, so the next event
    // compares against it, then recomputes the completion labels.
    String salonPublic = String.valueOf(profileManager.getProfileCompletionData().isSalonPublic());
    SharedPreferences.Editor editor = preferences.preferences.edit();
    editor.putString("salon_public", salonPublic);
    editor.apply();
    updateCompletionStatus();
  }

  @Subscribe public void onSendFeedbackSuccess(SendFeedbackSuccessEvent event) {
    getView().showMessageSent();
  }

  @Subscribe public void onShowCommonError(CommonErrorEvent event) {
    getView().showSomethingWrong();
  }

  /**
   * With no network it only shows the no-internet message. Otherwise it executes the action
   * returned by mutationUseCase.close(), and nothing here updates the view with its result.
   */
  @Override
  public void showPartiallyCompleted() {
    if (!networkConnection.isNetworkAvailable()) {
      getView().showNoInternet();
      return;
    }
    mutationUseCase.close().execute();
  }

  @Override
  public void refreshProfile() {
    profileManager.refreshProfile();
  }
}
