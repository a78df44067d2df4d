/*
 * Holds the SearchFilter being edited and replaces it on load. Its date and time bounds are
 * updated as the view reports changes. Loading pushes the date and range to the view, and done
 * sends an analytics event before handing the filter back to an attached view.
 */
package app.search.filter.when;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.entities.SearchFilter;

import analytics.event.AnalyticsDispatcher;
import analytics.event.AnalyticsEvent;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class WhenFilterPresenterImpl extends BasePresenter<WhenFilterView>
    implements WhenFilterPresenter {

    public AnalyticsDispatcher tracker;
    public SearchFilter filter = new SearchFilter();

    public WhenFilterPresenterImpl(AnalyticsDispatcher tracker) {
        this.tracker = tracker;
    }

    /**
     * The view must be attached, since getView() is used here without a null check.
     */
    @Override public void onFilterLoaded(SearchFilter filter) {
        this.filter = filter;
        getView().showDate(this.filter.getDate());
        // The filter stores seconds and the slider takes minutes, so 32400 and 64800 are shown as
        // 540 and 1080, with a 15-minute step.
        getView().showTimeRange(
            TimeUnit.SECONDS.toMinutes(this.filter.getFromTimestamp()),
            TimeUnit.SECONDS.toMinutes(this.filter.getTillTimestamp()),
            15L
        );
    }

    @Override public void onFromTimeChanged(long seconds) {
        filter.setFromTimestamp(seconds);
    }

    @Override public void onTillTimeChanged(long seconds) {
        filter.setTillTimestamp(seconds);
    }

    @Override public void onDateChanged(Date date) {
        filter.setDate(date);
    }

    @Override public void onDoneClicked() {
        tracker.dispatch(new AnalyticsEvent("when_applied_a"));
        if (getView() != null)
            getView().finishWithFilter(filter);
    }

    @Override public void resetToDefault() {
        filter.setDefaultDateTime();
        // The same filter object is reset in place and then pushed to the view again.
        onFilterLoaded(filter);
    }
}
