/*
 * Holds the ProfessionalMainActivity that factories in this package read through the public
 * activity field.
 */
package app.professional.di;

import com.daltavik.Daltavik.ui.professional.ProfessionalMainActivity;

public class ProfessionalActivityModule {

  public final ProfessionalMainActivity activity;

  public ProfessionalActivityModule(ProfessionalMainActivity activity) {
    this.activity = activity;
  }
}
