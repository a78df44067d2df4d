/*
 * Presenter contract for the speciality screen, which loads service categories.
 */
package app.ui.speciality;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface SpecialityPresenter extends DaltavikPresentationContract.DaltavikPresenter<SpecialityView> {

    void loadCategories();

}
