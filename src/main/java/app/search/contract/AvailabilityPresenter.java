/*
 * Declares the presenter contract for AvailabilityView, with one operation that takes a date
 * string.
 */
package app.search.contract;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface AvailabilityPresenter extends DaltavikPresentationContract.DaltavikPresenter<AvailabilityView> {
  void loadAvailability(String date);
}
