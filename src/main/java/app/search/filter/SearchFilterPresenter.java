/*
 * Declares the presenter side of the search filter screen: load the labels, handle returned filter
 * results, and react to the four filter taps.
 */
package app.search.filter;

import android.content.Intent;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface SearchFilterPresenter<T extends SearchFilterView>
  extends DaltavikPresentationContract.DaltavikPresenter<T> {
  void loadFilters();

  void onFilterResult(int requestCode, int resultCode, Intent data);

  void onServicesClicked();

  void onWhatClicked();

  void onWhenClicked();

  void onWhereClicked();
}
