/*
 * Single-method callback for a client info view; DEFAULT_BINDER points to a static method whose
 * body is empty.
 */
package app.ui.appointmentdetails;

import com.daltavik.Daltavik.ui.appointmentDetails.widgets.ClientInfoView;

public interface ClientInfoBinder {

  ClientInfoBinder DEFAULT_BINDER =
      app.ui.appointmentdetails.ClientInfoBinders::bind;

  void bindClientInfo(ClientInfoView clientInfoView);
}
