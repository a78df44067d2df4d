/*
 * Declares the view calls the presenter drives: show data, turn loading on and off, and show an
 * error.
 */
package app.search.contract;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface AvailabilityView extends DaltavikPresentationContract.DaltavikView {
  void showData();
  void showLoading();
  void hideLoading();
  void showError();
}
