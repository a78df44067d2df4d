/*
 * A module whose constructor takes the brands activity but keeps no state.
 */
package app.professional.brands.presenter;

import com.daltavik.Daltavik.ui.professional.brands.BrandsActivity;

public class BrandsPresenterModule {

	public BrandsPresenterModule(BrandsActivity brandsActivity) {
	}
}
