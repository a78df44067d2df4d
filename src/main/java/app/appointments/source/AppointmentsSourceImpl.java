/*
 * Builds a LegalProfileState from a user-profile repository and a legal-document repository.
 * Whether a cached profile exists decides the shape of the state, and the work runs on an injected
 * scheduler.
 */
package app.appointments.source;

import app.data.repository.LegalDocumentRepository;
import app.data.repository.UserProfileRepository;
import app.ui.model.LegalProfileState;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class AppointmentsSourceImpl implements AppointmentsSource {
  public UserProfileRepository appointmentRepository;
  public LegalDocumentRepository profileRepository;
  public Scheduler scheduler;

  public AppointmentsSourceImpl(UserProfileRepository appointmentRepository,
      LegalDocumentRepository profileRepository, Scheduler scheduler) {
    this.appointmentRepository = appointmentRepository;
    this.profileRepository = profileRepository;
    this.scheduler = scheduler;
  }

  @Override
  public Observable<LegalProfileState> load() {
    // The branch is picked once, when load is called. With a cached profile, zip waits for the
    // catalog sync, the profile and the legal documents, pairs their emissions in order, and
    // builds a state with true, so it emits only as many states as the shortest source. Without
    // one, each sync emission becomes a state built with false. subscribeOn applies to whichever
    // branch was picked.
    return (appointmentRepository.hasCachedProfile() ?
        Observable.zip(appointmentRepository.syncCatalog(),
            appointmentRepository.getCurrentUserProfile(),
            profileRepository.getLegalDocuments(),
            (update, profile, legalDocuments) ->
                new LegalProfileState(profile, legalDocuments, true)
        ) : appointmentRepository.syncCatalog()
            .map(update -> new LegalProfileState(false)))
        .subscribeOn(scheduler);
  }
}
