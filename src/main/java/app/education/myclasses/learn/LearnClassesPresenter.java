/*
 * Presenter contract for the learned-classes list: the base presenter plus a load request.
 */
package app.education.myclasses.learn;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface LearnClassesPresenter extends DaltavikPresentationContract.DaltavikPresenter<LearnClassesView> {

    void loadClasses();
}
