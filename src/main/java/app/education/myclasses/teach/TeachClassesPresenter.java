/*
 * Presenter contract for the taught-classes list: the base presenter plus a load request.
 */
package app.education.myclasses.teach;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface TeachClassesPresenter extends DaltavikPresentationContract.DaltavikPresenter<TeachClassesView> {

    void loadClasses();
}
