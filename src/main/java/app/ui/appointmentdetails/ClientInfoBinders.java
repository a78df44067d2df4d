/*
 * Holds the static method behind ClientInfoBinder.DEFAULT_BINDER, which does nothing.
 */
package app.ui.appointmentdetails;

import com.daltavik.Daltavik.ui.appointmentDetails.widgets.ClientInfoView;

public final class ClientInfoBinders {

  public static void bind(ClientInfoView clientInfoView) {
  }
}
