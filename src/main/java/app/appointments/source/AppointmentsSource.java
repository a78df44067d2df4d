package app.appointments.source;

import app.ui.model.LegalProfileState;

import f.a.l_2;

/**
 * Produces the profile and legal-document state for the caller.
 */
public interface AppointmentsSource {
  l_2<LegalProfileState> load();
}
