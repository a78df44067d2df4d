package app.appointments.source;

import app.data.repository.LegalDocumentRepository;
import app.data.repository.UserProfileRepository;
import app.ui.model.LegalProfileState;

import f.a.l_2;
import f.a.q;

public class AppointmentsSourceImpl implements AppointmentsSource {
  public UserProfileRepository appointmentRepository;
  public LegalDocumentRepository profileRepository;
  public q scheduler;

  public AppointmentsSourceImpl(UserProfileRepository appointmentRepository,
      LegalDocumentRepository profileRepository, q scheduler) {
    this.appointmentRepository = appointmentRepository;
    this.profileRepository = profileRepository;
    this.scheduler = scheduler;
  }

  @Override
  public l_2<LegalProfileState> load() {
    // With a cached profile, the sync result is discarded and the profile plus legal documents
    // build a state with true. Without one, only the catalog sync runs and maps to a state built
    // with false.
    return (appointmentRepository.hasCachedProfile() ?
        l_2.w(appointmentRepository.syncCatalog(),
            appointmentRepository.getCurrentUserProfile(),
            profileRepository.getLegalDocuments(),
            (update, profile, legalDocuments) ->
                new LegalProfileState(profile, legalDocuments, true)
        ) : appointmentRepository.syncCatalog()
            .m(update -> new LegalProfileState(false)))
        .r(scheduler);
  }
}
