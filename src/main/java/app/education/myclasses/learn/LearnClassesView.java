/*
 * Callbacks the learned-classes presenter drives: connectivity and error notices, the loader shown
 * or hidden, and the cards to list.
 */
package app.education.myclasses.learn;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.education.courselist.EducationCardItem;

import java.util.List;

public interface LearnClassesView extends DaltavikPresentationContract.DaltavikView {

    void showNoInternet();

    void showLoading();

    void hideLoading();

    void showError();

    void showClasses(List<EducationCardItem> items);
}
