/*
 * Fragment that lists one client's appointments with swipe-to-refresh and endless scrolling. It
 * implements AppointmentsView for a presenter of type AppointmentsPresenterContract, which inject
 * builds. The lifecycle is ordered: onCreate reads the client id, onCreateView binds the views,
 * onActivityCreated attaches the presenter and wires the adapter and scroll listener, and
 * onDestroyView detaches the presenter. On the first start it does a full refresh. On later
 * resumes it reloads up to the current scroll offset, using the resumed flag. When a scroll
 * reaches the end, loadMoreListener asks the presenter for the next page at its offset.
 */
package app.professional.appointments.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.daltavik.Daltavik.ui.professional.paymentOrder.ProfessionalPaymentOrderActivity;
import com.daltavik.core.base.listeners.LoadMoreScrollListener;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import common.util.ViewUtils;
import app.di.FeatureScopeMarker;
import app.di.AppComponentImpl;
import app.di.network.session.TaskModule;
import app.di.network.session.TaskWrapperFactory;
import app.di.network.session.TaskClientFactory;
import app.ui.base.BaseInjectFragment;
import app.booking.model.AppointmentItem;
import app.util.diff.CategoryDiffCallback;

import dagger.internal.DoubleCheck;

import java.util.List;

public class AppointmentsFragment extends BaseInjectFragment implements AppointmentsView {

  public AppointmentsPresenterContract presenter;
  public String clientId;
  public View emptyMessageLayout;
  public TextView createOneMessage;

  public SwipeRefreshLayout swipeRefresh;
  public RecyclerView recyclerView;
  public ProgressView progressView;
  public AppointmentsAdapter adapter;

  /**
   * The id is stored under "client_id", which is the key onCreate reads back.
   */
  public static AppointmentsFragment newInstance(String clientId) {
    Bundle arguments = ViewUtils.bundleOf("client_id", clientId);
    AppointmentsFragment fragment = new AppointmentsFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void updateItems(List<AppointmentItem> newItems) {
    // The diff is computed against the old adapter list before that list is replaced. Only changed
    // rows are then updated, and the scroll position is kept.
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
        new CategoryDiffCallback(adapter.mItems, newItems));
    adapter.mItems = newItems;
    diffResult.dispatchUpdatesTo(adapter);
  }

  @Override
  public void showCashOrderCreated() {
    UiHelper.showSuccess(getRootView(), getString(R.string.payments_message_payment_order_with_cash_created));
  }

  @Override
  public void appendItems(List<AppointmentItem> items) {
    adapter.addItems(items);
    // Lets the scroll listener ask for another page again.
    loadMoreListener.notifyFinish();
  }

  @Override
  public void inject(FeatureScopeMarker component) {
    AppComponentImpl appComponent = (AppComponentImpl) component;
    TaskModule module = new TaskModule(this);
    // Wires the presenter by hand from the app component's providers, with a TaskModule bound to
    // this fragment. The object that TaskClientFactory produces is cast to the presenter contract.
    presenter = (AppointmentsPresenterContract) DoubleCheck.provider(new TaskClientFactory(module,
        DoubleCheck.provider(new TaskWrapperFactory(module, appComponent.appointmentApiServiceProvider)),
        appComponent.busProvider, appComponent.networkConnectionProvider,
        appComponent.schedulerProvider)).get();
  }

  @Override
  public void replaceItems(List<AppointmentItem> items) {
    // The listener is reset before the new first page is set, so its offsets count from the start
    // again.
    loadMoreListener.reset();
    adapter.setItems(items);
    loadMoreListener.notifyFinish();
  }

  @Override
  public void showNoInternet() {
    UiHelper.showNoInternet(getRootView());
  }

  @Override
  public void showLoading() {
    swipeRefresh.setRefreshing(true);
    progressView.show();
  }

  @Override
  public void hideLoading() {
    swipeRefresh.setRefreshing(false);
    progressView.hide();
  }

  @Override
  public void showError() {
    UiHelper.showSomethingWrong(getRootView());
  }

  /**
   * Called when the last page has arrived. It stops the refresh spinner, drops the progress footer
   * and passes true to notifyFinish, the only such call here.
   */
  @Override
  public void hideLoadMore() {
    swipeRefresh.setRefreshing(false);
    adapter.removeFooter();
    loadMoreListener.notifyFinish(true);
  }

  /**
   * False until the first onResume. Example: on first display onStart refreshes and onResume only
   * sets the flag. On return from another screen onStart skips and onResume reloads at the current
   * offset.
   */
  public boolean resumed = false;

  /**
   * Pending items open their existing payment order for reading. Others start a new payment order
   * for the item's id.
   */
  public void openAppointment(int position) {
    AppointmentItem item = adapter.getItem(position);
    if (item.isPending()) {
      ProfessionalPaymentOrderActivity.startReadPaymentOrder(getActivity(), item.id);
    } else {
      ProfessionalPaymentOrderActivity.startNewPaymentOrder(getActivity(), item.id);
    }
  }

  @Override
  public void showCardOrderCreated() {
    UiHelper.showSuccess(getRootView(), getString(R.string.payments_message_payment_order_created));
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The views already exist here because onCreateView has run, so the presenter can attach
    // before the list is wired.
    presenter.attachView(this);
    UiHelper.setRightCompoundDrawables(getContext(), createOneMessage,
        R.drawable.ic_arrow_right_without_border, R.color.blue);
    adapter = new AppointmentsAdapter(this::openAppointment);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.addItemDecoration(
        new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    recyclerView.setAdapter(adapter);
    // The scroll listener is a field created with the fragment, so it exists before this call.
    recyclerView.addOnScrollListener(loadMoreListener);
    UiHelper.setRecyclerViewEnhancements(recyclerView);
    swipeRefresh.setColorSchemeResources(R.color.red, R.color.green, R.color.blue);
    // A pull-to-refresh goes through the same full refresh as the first start.
    swipeRefresh.setOnRefreshListener(() -> presenter.refreshAppointments(clientId));
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    clientId = getArguments().getString("client_id");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_professional_client_appointments, container, false);
    swipeRefresh = view.findViewById(R.id.layout_refresh);
    recyclerView = view.findViewById(R.id.rv_appointments);
    emptyMessageLayout = view.findViewById(R.id.no_appointments_message_layout);
    createOneMessage = view.findViewById(R.id.tv_create_one_message);
    progressView = view.findViewById(R.id.progress_view);
    // Tapping the empty-state message asks the presenter for a cash order.
    createOneMessage.setOnClickListener(view1 -> presenter.createCashOrder());
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Detaching here means late results find no view and are dropped by the presenter's checks.
    presenter.detachView();
  }

  @Override public void onResume() {
    super.onResume();
    if (resumed) {
      // The listener's current offset is passed so the reload covers what has been scrolled so
      // far.
      presenter.loadCachedAppointments(loadMoreListener.getCurrentOffset(), clientId);
    }
    resumed = true;
  }

  @Override public void onStart() {
    super.onStart();
    if (!resumed) {
      presenter.refreshAppointments(clientId);
    }
  }

  @Override
  public void showEmptyMessage() {
    emptyMessageLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideEmptyMessage() {
    emptyMessageLayout.setVisibility(View.GONE);
  }

  public LoadMoreScrollListener loadMoreListener = new LoadMoreScrollListener() {
    // The listener supplies the offset, and the client id comes from the arguments read in
    // onCreate.
    @Override public void onLoad(int offset) {
      presenter.loadNextPage(offset, clientId);
    }
  };
}
