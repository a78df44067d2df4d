/*
 * Holds one SearchFilter for the search screen and keeps the view's services, location and date
 * labels and its submit button in step with it. The filter is the one stored in UserPreferences if
 * there is one; otherwise it is a new filter with the default date and time. Edits arrive through
 * onFilterResult, which copies only the fields that belong to the returned filter's type. Tap
 * handlers open the matching filter screen, and all but the services tap dispatch an analytics
 * event.
 */
package app.search.filter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.SearchFilter;

import analytics.event.AnalyticsDispatcher;
import analytics.event.AnalyticsEvent;
import app.data.FeatureFlagRepository;
import app.data.UserPreferences;
import app.format.DateLabelFormatter;
import io.reactivex.Scheduler;

public class SearchFilterPresenterImpl<V extends SearchFilterView> extends BasePresenter<V>
  implements SearchFilterPresenter<V> {
  public SearchFilter filter;

  public FeatureFlagRepository locationProvider;
  public UserPreferences filterState;
  public AnalyticsDispatcher analytics;
  public DateLabelFormatter formatter;
  public Scheduler scheduler;

  public SearchFilterPresenterImpl(
    AnalyticsDispatcher analytics,
    UserPreferences filterState,
    DateLabelFormatter formatter,
    FeatureFlagRepository locationProvider,
    Scheduler scheduler
  ) {
    this.analytics = analytics;
    this.filterState = filterState;
    this.formatter = formatter;
    this.locationProvider = locationProvider;
    this.scheduler = scheduler;

    // The stored filter object itself is kept rather than a copy, so later setters also change
    // what UserPreferences holds.
    if (this.filterState.searchFilter != null) {
      this.filter = this.filterState.searchFilter;
    } else {
      this.filter = new SearchFilter();
      this.filter.setDefaultDateTime();
    }
  }

  @Override public void onServicesClicked() {
    // Writes the current filter back to UserPreferences before the services screen is opened.
    this.filterState.searchFilter = this.filter;
    ((SearchFilterView) this.getView()).openServicesFilter(this.filter);
  }

  @Override public void onWhatClicked() {
    ((SearchFilterView) this.getView()).openWhatFilter(this.filter);
    this.analytics.dispatch(new AnalyticsEvent("what_selected_a"));
  }

  @Override public void onWhereClicked() {
    ((SearchFilterView) this.getView()).openWhereFilter();
    this.analytics.dispatch(new AnalyticsEvent("where_selected_a"));
  }

  @Override public void onWhenClicked() {
    ((SearchFilterView) this.getView()).openWhenFilter(this.filter);
    this.analytics.dispatch(new AnalyticsEvent("when_selected_a"));
  }

  @Override public void onFilterResult(int requestCode, int resultCode, Intent data) {
    // Only a result with request code 13000 and RESULT_OK is used; its data must then carry a
    // filter_type int and a search_filter parcelable in its extras.
    if (requestCode == 13000 && resultCode == Activity.RESULT_OK) {
      int filterType = data.getExtras().getInt("filter_type");
      SearchFilter filter = (SearchFilter)data.getExtras().getParcelable("search_filter");
      // Only the fields of the chosen type are copied into the held filter. For example, type 2
      // copies location, where and whereFormatted and leaves services and date untouched. Any
      // other type changes nothing.
      switch (filterType) {
        case 1:
          this.filter.setCategory(filter.getCategory());
          this.filter.setSelectedServices(filter.getSelectedServices());
          if (this.getView() != null) {
            this.updateServicesLabel();
          }
          break;
        case 2:
          this.filter.setLocation(filter.getLocation());
          this.filter.setWhere(filter.getWhere());
          this.filter.setWhereFormatted(filter.getWhereFormatted());
          if (this.getView() != null) {
            this.updateLocationLabel();
          }
          break;
        case 3:
          this.filter.setDate(filter.getDate());
          this.filter.setFromTimestamp(filter.getFromTimestamp());
          this.filter.setTillTimestamp(filter.getTillTimestamp());
          // The date label is redrawn only when the returned date is non-null, so a cleared date
          // leaves the old text showing.
          if (this.getView() != null && this.filter.getDate() != null) {
            ((SearchFilterView) this.getView())
              .showDate(formatter.format(this.filter));
          }
      }
    }

  }

  @Override public void loadFilters() {
    // The update helpers call getView() without a null check, so they are only called once a
    // non-null view is confirmed.
    if (this.getView() != null) {
      this.updateServicesLabel();
      this.updateLocationLabel();
      ((SearchFilterView) this.getView()).showDate(formatter.format(filter));
    }
  }

  public final void updateLocationLabel() {
    // A set location takes priority over whereFormatted and shows as the current location; with
    // neither set, the label is left unchanged.
    if (this.filter.getLocation() != null) {
      ((SearchFilterView) this.getView()).showCurrentLocation();
    } else if (this.filter.getWhereFormatted() != null) {
      ((SearchFilterView) this.getView()).showLocation(this.filter.getWhereFormatted());
    }
  }

  public final void updateServicesLabel() {
    // Selected services are joined with a comma and a space, so Cut and Colour show as "Cut,
    // Colour"; a null or empty list shows the disabled placeholder.
    if (this.filter.getSelectedServices() != null &&
      !this.filter.getSelectedServices().isEmpty()) {
      ((SearchFilterView) this.getView())
        .showServices(TextUtils.join(", ", this.filter.getSelectedServices()));
    } else {
      ((SearchFilterView) this.getView()).showServicesPlaceholder();
    }

  }

  @Override public void attachView(V view) {
    super.attachView(view);
    // Submit is enabled only when the flag emits false and the user is either a professional or
    // not logged in; a logged-in non-professional, for example, gets false. Errors go to
    // IgnoreErrorConsumer, and the completion and subscription handlers do nothing.
    this.locationProvider.isR14Disabled()
      .observeOn(scheduler)
      .subscribe(
        isBlocked -> {
          if (this.getView() != null) {
            ((SearchFilterView) this.getView()).setSubmitEnabled(!isBlocked
              && (filterState.getUserProfile().isProfessional() || !filterState.isLoggedIn()));
          }
        },
        IgnoreErrorConsumer.INSTANCE,
        io.reactivex.internal.functions.Functions.EMPTY_ACTION,
        io.reactivex.internal.functions.Functions.emptyConsumer());
  }
}
