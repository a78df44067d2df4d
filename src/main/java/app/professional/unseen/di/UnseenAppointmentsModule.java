/*
 * Stateless module: its constructor accepts an UnseenAppointmentsActivity and stores nothing.
 */
package app.professional.unseen.di;

import com.daltavik.Daltavik.ui.professional.unseenAppointments.UnseenAppointmentsActivity;

public class UnseenAppointmentsModule {

  public UnseenAppointmentsModule(UnseenAppointmentsActivity activity) {
  }
}
