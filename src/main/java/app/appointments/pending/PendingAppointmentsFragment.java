/*
 * Shows the pending appointments list and acts as the presenter's view. inject builds the
 * presenter from the app component's providers. onActivityCreated attaches the presenter and wires
 * the adapter, scroll listener and pull-to-refresh. The first onStart calls refresh, and every
 * later resume calls reloadUpTo with the scroll listener's current offset, so all loaded rows
 * update in one go. Results come back through replaceItems for the first page, appendItems for
 * later pages, updateItems for a reload, and finishLoadMore for the last page or a paging error.
 * Tapping a row opens payment approval for that appointment's id.
 */
package app.appointments.pending;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltavik.Daltavik.ui.client.payment.ClientPaymentApprovalActivity;
import com.daltavik.core.base.listeners.LoadMoreScrollListener;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.providers.appointmentdetails.ApiModule;
import app.di.providers.appointmentdetails.NetworkBoundFactory;
import app.di.providers.appointmentdetails.SchedulerModuleFactory;
import app.ui.base.BaseInjectFragment;
import app.ui.model.booking.PendingAppointment;
import app.util.diff.VariantDiffCallback;

import javax.inject.Provider;

import java.util.List;

public class PendingAppointmentsFragment extends BaseInjectFragment implements PendingAppointmentsView {

  public View backgroundView;
  public SwipeRefreshLayout refreshLayout;
  public RecyclerView recyclerView;
  public TextView emptyMessageView;
  public ProgressView progressView;
  public PendingAppointmentsAdapter adapter;
  public PendingAppointmentsPresenter presenter;

  /**
   * Stays false until the first onResume, so onStart does the initial full refresh only once and
   * later resumes just reload the rows already shown.
   */
  public boolean loadedOnce = false;

  @Override
  public void inject(FeatureScopeMarker marker) {
    // The marker is the application component, whose providers back the presenter's repository,
    // network check and schedulers.
    AppComponentImpl appComponent = (AppComponentImpl)marker;
    if (appComponent == null) {
      throw null;
    }
    ApiModule apiModule = new ApiModule(this);
    // DoubleCheck memoises each factory, so the repository provider built here hands the presenter
    // factory a single instance.
    Provider repositoryProvider = dagger.internal.DoubleCheck.provider(new SchedulerModuleFactory(apiModule, appComponent.appointmentRepository2Provider, appComponent.networkSchedulerProvider));
    this.presenter = (PendingAppointmentsPresenter)dagger.internal.DoubleCheck.provider(new NetworkBoundFactory(apiModule, repositoryProvider,
        appComponent.networkConnectionProvider, appComponent.mainSchedulerProvider)).get();
  }

  /**
   * Called by the scroll listener with its current offset; the presenter then appends the page
   * found there.
   */
  public LoadMoreScrollListener scrollListener = new LoadMoreScrollListener() {
    @Override
    public void onLoad(int offset) {
      presenter.loadPage(offset);
    }
  };

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    View rootView = layoutInflater.inflate(R.layout.fragment_appointments, viewGroup, false);
    this.backgroundView = rootView.findViewById(R.id.background_view);
    this.refreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.layout_refresh);
    this.recyclerView = (RecyclerView)rootView.findViewById(R.id.rv_appointments);
    this.emptyMessageView = (TextView)rootView.findViewById(R.id.tv_no_appointments_message);
    this.progressView = (ProgressView)rootView.findViewById(R.id.progress_view);

    return rootView;
  }

  @Override
  public void onActivityCreated(Bundle bundle) {
    super.onActivityCreated(bundle);

    // Attached before any load; refresh only runs later, in onStart, after the adapter below
    // exists.
    this.presenter.attachView(this);
    this.emptyMessageView.setText(R.string.appointments_pending_tab_empty_message);
    this.adapter = new PendingAppointmentsAdapter(position -> openPaymentApproval(position));
    this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    this.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    this.recyclerView.setAdapter(this.adapter);
    this.recyclerView.addOnScrollListener(this.scrollListener);
    UiHelper.setRecyclerViewEnhancements(this.recyclerView);
    this.refreshLayout.setColorSchemeResources(new int[]{R.color.red, R.color.green, R.color.blue});
    // A pull restarts from offset 0 and replaces all rows.
    this.refreshLayout.setOnRefreshListener(() -> PendingAppointmentsFragment.this.presenter.refresh());
  }

  public void openPaymentApproval(int position) {
    // Clicks on a row whose position is no longer valid are dropped before they reach getItem.
    if (position == RecyclerView.NO_POSITION) {
      return;
    }
    PendingAppointment appointment = adapter.getItem(position);
    ClientPaymentApprovalActivity.launch(getActivity(), appointment.id);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After detaching, the presenter's result callbacks see a null view and skip their view
    // updates.
    this.presenter.detachView();
  }

  @Override
  public void onStart() {
    super.onStart();
    if (!this.loadedOnce) {
      this.presenter.refresh();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (this.loadedOnce) {
      // Covers a return from another screen, such as payment approval: rows up to the current
      // offset are fetched again and diffed into the list.
      this.presenter.reloadUpTo(this.scrollListener.getCurrentOffset());
    }
    this.loadedOnce = true;
  }

  @Override
  public void showNoInternet() {
    UiHelper.showNoInternet(getRootView());
  }

  @Override
  public void showLoading() {
    this.refreshLayout.setRefreshing(true);
    this.progressView.show();
  }

  @Override
  public void hideLoading() {
    this.refreshLayout.setRefreshing(false);
    this.progressView.hide();
  }

  @Override
  public void showError() {
    UiHelper.showSomethingWrong(getRootView());
  }

  @Override
  public void showEmptyState() {
    this.emptyMessageView.setVisibility(View.VISIBLE);
    UiHelper.changeBackgroundToGrey(this.backgroundView);
  }

  @Override
  public void hideEmptyState() {
    this.emptyMessageView.setVisibility(View.GONE);
    UiHelper.changeBackgroundToWhite(this.backgroundView);
  }

  @Override
  public void finishLoadMore() {
    // Stops the pull spinner and removes the footer; notifyFinish(true) is the form used after the
    // last page or a paging error.
    this.refreshLayout.setRefreshing(false);
    this.adapter.removeFooter();
    this.scrollListener.notifyFinish(true);
  }

  @Override
  public void replaceItems(List<PendingAppointment> items) {
    // reset runs before the new first page is set, so the listener's offset starts over together
    // with the list.
    this.scrollListener.reset();
    this.adapter.setItems(items);
    this.scrollListener.notifyFinish();
  }

  @Override
  public void appendItems(List<PendingAppointment> items) {
    this.adapter.addItems(items);
    // notifyFinish tells the scroll listener that this page load has ended.
    this.scrollListener.notifyFinish();
  }

  @Override
  public void updateItems(List<PendingAppointment> items) {
    // VariantDiffCallback compares the old and new lists. mItems is replaced before the dispatch
    // so that the adapter already reads the new rows when it is notified.
    DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new VariantDiffCallback(this.adapter.mItems, items));
    this.adapter.mItems = items;
    diff.dispatchUpdatesTo(this.adapter);
  }
}
