/*
 * Presenter contract for the course list: paged loading, search, refresh and the checks that
 * decide which pro-account screens to show.
 */
package app.education.courselist;

import com.daltavik.core.base.DaltavikPresentationContract;

/**
 * Abstraction for managing {@link CourseListView}
 */
public interface CourseListPresenter extends DaltavikPresentationContract.DaltavikPresenter<CourseListView> {

    void loadPage(int page);

    void checkProAccess();

    void onProStatusChanged(boolean isEnabled);

    void search(String query);

    void refresh();
}
