/*
 * Callbacks the taught-classes presenter drives: connectivity and error notices, the loader shown
 * or hidden, and the cards to list.
 */
package app.education.myclasses.teach;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.education.courselist.EducationCardItem;

import java.util.List;

public interface TeachClassesView extends DaltavikPresentationContract.DaltavikView {

    void showNoInternet();

    void showLoading();

    void hideLoading();

    void showError();

    void showClasses(List<EducationCardItem> items);
}
