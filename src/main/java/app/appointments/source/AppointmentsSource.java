/*
 * Declares one load call that emits LegalProfileState values as an Observable.
 */
package app.appointments.source;

import app.ui.model.LegalProfileState;

import io.reactivex.Observable;

public interface AppointmentsSource {
  Observable<LegalProfileState> load();
}
