package app.di.network;

import app.professional.paymentorders.presentation.PaymentOrdersFragment;

/**
 * Has no fields or methods, so any instance serves its factories equally.
 */
public class StoreModule {
  // The fragment is accepted but not kept.
  public StoreModule(PaymentOrdersFragment fragment) {}
}
