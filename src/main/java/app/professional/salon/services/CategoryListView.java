/*
 * Callbacks the category presenter drives: a list to display, progress show and hide, a generic
 * error and a no-internet prompt.
 */
package app.professional.salon.services;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.TimedLabel;

import java.util.List;

public interface CategoryListView extends DaltavikPresentationContract.DaltavikView {

    void showCategories(List<TimedLabel> categories);

    void showProgress();

    void hideProgress();

    void showError();

    void showNoInternet();
}
