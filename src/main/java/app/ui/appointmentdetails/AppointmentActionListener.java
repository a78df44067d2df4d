/*
 * Defines the callbacks a detail page fires, one for closing and one for each appointment action;
 * every action callback receives the appointment's model.
 */
package app.ui.appointmentdetails;

import app.ui.model.form.AppointmentActionsPresenter;

public interface AppointmentActionListener {

  /**
   * Do-nothing implementation used as a default, so callers can fire any callback without a null
   * check before a real listener is supplied.
   */
  AppointmentActionListener NO_OP =
      new AppointmentActionListener() {

        @Override
        public void onClose() {}

        @Override
        public void onCancel(AppointmentActionsPresenter appointment) {}

        @Override
        public void onNoShow(AppointmentActionsPresenter appointment) {}

        @Override
        public void onConfirmed(AppointmentActionsPresenter appointment) {}

        @Override
        public void onSelected(AppointmentActionsPresenter appointment) {}

        @Override
        public void onCompleted(AppointmentActionsPresenter appointment) {}

        @Override
        public void onPastAction(AppointmentActionsPresenter appointment) {}

        @Override
        public void onNoShowAction(AppointmentActionsPresenter appointment) {}

        @Override
        public void onCompletedAction(AppointmentActionsPresenter appointment) {}
      };

  /**
   * The only callback with no appointment argument.
   */
  void onClose();

  void onCancel(AppointmentActionsPresenter appointment);

  void onNoShow(AppointmentActionsPresenter appointment);

  void onConfirmed(AppointmentActionsPresenter appointment);

  void onCompleted(AppointmentActionsPresenter appointment);

  void onSelected(AppointmentActionsPresenter appointment);

  void onNoShowAction(AppointmentActionsPresenter appointment);

  void onPastAction(AppointmentActionsPresenter appointment);

  void onCompletedAction(AppointmentActionsPresenter appointment);
}
