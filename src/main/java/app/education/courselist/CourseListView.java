/*
 * View contract for the course list: progress, error and network states, course items with
 * load-more, plain and filtered empty states, pro-account prompts and dialogs, and the filter
 * badge and sheet.
 */
package app.education.courselist;

import com.daltavik.core.base.DaltavikPresentationContract;

import java.util.List;

/**
 * Abstraction for interaction between Ui and {@link CourseListPresenter}
 */
public interface CourseListView extends DaltavikPresentationContract.DaltavikView {

    void showProgress();

    void hideProgress();

    void showError();

    void showEmptyState();

    /**
     * Called with each fetched page, including pages from loadPage.
     */
    void showCourses(List<EducationCardItem> items);

    void showProUpgrade();

    void showProFeatures();

    void showLoadMore();

    void showNoNetwork();

    void hideEmptyState();

    void showProOrderInfo();

    void showAccountExists();

    void showFilteredEmptyState();

    void hideProUpgrade();

    void showFilterCount(int count);

    void hideFilterBadge();

    /**
     * Receives the code chosen by the presenter, 1110 or 1111.
     */
    void showProDialog(int action);

    void dismissFilterSheet();
}
