/*
 * Shows the pending list from a PaymentOrdersPresenter as a paged, pull-to-refresh list, reusing
 * the history screen's layout and view ids. inject builds the presenter, onCreateView binds the
 * views, and onActivityCreated attaches the presenter and wires up the adapter, scroll listener
 * and refresh gesture. The hasResumed flag splits loading: the first onStart calls refresh, and
 * each later onResume calls reloadToOffset with the listener's offset. A reload's result comes
 * back through updateItems and is diffed into the current list instead of replacing it. Tapping a
 * row opens the payment order screen in read or create mode, and the presenter reports creation
 * outcomes as success or error messages.
 */
package app.professional.paymentorders.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.daltavik.Daltavik.ui.professional.paymentOrder.ProfessionalPaymentOrderActivity;
import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.base.listeners.LoadMoreScrollListener;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.di.FeatureScopeMarker;
import app.di.AppComponentImpl;
import app.di.network.StoreModule;
import app.di.network.StoreClientFactory;
import app.di.network.StoreWrapperFactory;
import app.data.remote.ApiService;
import app.ui.base.BaseInjectFragment;
import app.booking.model.AppointmentItem;
import app.professional.appointments.view.AppointmentsAdapter;
import app.util.diff.CategoryDiffCallback;

import java.util.List;

public class PaymentOrdersFragment extends BaseInjectFragment implements PaymentOrdersView {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout emptyLayout;
    public View backgroundView;
    public TextView createOneMessage;
    public TextView noSearchResultsText;
    public ProgressView progressView;

    public PaymentOrdersPresenter presenter;

    public AppointmentsAdapter adapter;

    /**
     * False until the first onResume. Android calls onStart before onResume, so on first show
     * onStart refreshes and onResume skips the reload; every later resume reloads instead. The
     * flag belongs to the fragment instance, so a recreated view keeps its value.
     */
    public boolean hasResumed = false;

    public LoadMoreScrollListener loadMoreListener = new LoadMoreScrollListener() {
        @Override
        public void onLoad(int currentOffset) {
            // Passes the scroll listener's offset to the presenter to fetch the next pending page.
            presenter.loadMore(currentOffset);
        }
    };

    @Override
    public void inject(FeatureScopeMarker component) {
        // The cast accepts null, so this check is what stops injection; throw null raises a
        // NullPointerException.
        AppComponentImpl appComponent = (AppComponentImpl) component;
        if (appComponent == null) {
            throw null;
        }

        // Builds the presenter from the component's providers
        StoreModule module = new StoreModule(this);
        javax.inject.Provider<ApiService> apiServiceProvider = appComponent.appointmentApiServiceProvider;
        // DoubleCheck caches the first instance its provider returns, so the presenter factory
        // shares one repository; a new wrapper, and so a new presenter, is built on each inject
        // call.
        javax.inject.Provider repositoryProvider = dagger.internal.DoubleCheck.provider(new StoreWrapperFactory(module, apiServiceProvider));
        AppComponentImpl.EventBusProvider eventBusProvider = appComponent.eventBusProvider;
        AppComponentImpl.NetworkConnectionProvider networkConnectionProvider = appComponent.networkConnectionProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = appComponent.schedulerProvider;
        presenter = (PaymentOrdersPresenter) dagger.internal.DoubleCheck.provider(new StoreClientFactory(module, eventBusProvider,
                repositoryProvider, networkConnectionProvider, schedulerProvider)).get();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout and view ids as the history fragment; only the click action and the
        // adapter differ.
        View layoutView = inflater.inflate(R.layout.fragment_professional_appointments, container, false);

        backgroundView = layoutView.findViewById(R.id.background_view);
        refreshLayout = (SwipeRefreshLayout) layoutView.findViewById(R.id.layout_refresh);
        recyclerView = (RecyclerView) layoutView.findViewById(R.id.rv_appointments);
        emptyLayout = (LinearLayout) layoutView.findViewById(R.id.no_appointments_message_layout);
        createOneMessage = (TextView) layoutView.findViewById(R.id.tv_create_one_message);
        noSearchResultsText = (TextView) layoutView.findViewById(R.id.tv_no_search_results);
        progressView = (ProgressView) layoutView.findViewById(R.id.progress_view);
        // The lambda reads presenter at click time, so injection only has to be done before the
        // first tap.
        createOneMessage.setOnClickListener(view -> presenter.createPaymentOrder());

        return layoutView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onActivityCreated; presenter handlers that check getView skip
        // their updates after this point.
        presenter.detachView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Attached before onStart, so the view exists when refresh's subscription callback calls
        // showLoading.
        presenter.attachView(this);

        UiHelper.setRightCompoundDrawables(getContext(), createOneMessage,
                R.drawable.ic_arrow_right_without_border, R.color.blue);

        // Only one callback here: a row tap opens the payment order for that position.
        adapter = new AppointmentsAdapter(this::openPaymentOrder);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(loadMoreListener);

        UiHelper.setRecyclerViewEnhancements(recyclerView);

        refreshLayout.setColorSchemeResources(R.color.red,
                R.color.green,
                R.color.blue);

        refreshLayout.setOnRefreshListener(() -> presenter.refresh());
    }

    @Override
    public void onResume() {
        super.onResume();

        if (hasResumed) {
            // Reloads up to the current offset instead of refreshing, and the load-more listener
            // is not reset on this path, so its paging position carries over when the user comes
            // back to this screen.
            presenter.reloadToOffset(loadMoreListener.getCurrentOffset());
        }

        // Set after the check, so the first resume only sets the flag and does not reload.
        hasResumed = true;
    }

    /**
     * On the first start the list is loaded via refresh; after that
     * {@link #onResume()} reloads it via
     * {@link PaymentOrdersPresenter#reloadToOffset(int)}.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (!hasResumed) {
            presenter.refresh();
        }
    }

    @Override
    public void updateItems(List<AppointmentItem> items) {
        BaseSimpleListAdapter adapter = this.adapter;

        // Diffs the adapter's current list against the new one. mItems must hold the new list
        // before dispatchUpdatesTo, because the adapter binds from mItems once it is notified.
        // Unlike replaceItems, this leaves the load-more listener untouched.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CategoryDiffCallback(adapter.mItems, items));
        adapter.mItems = items;
        diffResult.dispatchUpdatesTo(adapter);
    }

    @Override
    public void showPaymentOrderCashCreated() {
        UiHelper.showSuccess(getRootView(), getString(R.string.payments_message_payment_order_with_cash_created));
    }

    @Override
    public void hideEmptyState() {
        emptyLayout.setVisibility(View.GONE);
        UiHelper.changeBackgroundToWhite(backgroundView);
    }

    @Override
    public void hideNoSearchResults() {
        noSearchResultsText.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        emptyLayout.setVisibility(View.VISIBLE);
        UiHelper.changeBackgroundToGrey(backgroundView);
    }

    @Override
    public void replaceItems(List<AppointmentItem> items) {
        // First-page results reset the listener before the list is swapped; reloads come through
        // updateItems instead.
        loadMoreListener.reset();
        adapter.setItems(items);
        loadMoreListener.notifyFinish();
    }

    @Override
    public void appendItems(List<AppointmentItem> items) {
        adapter.addItems(items);
        loadMoreListener.notifyFinish();
    }

    @Override
    public void showNoSearchResults() {
        noSearchResultsText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoInternet() {
        UiHelper.showNoInternet(getRootView());
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
        progressView.show();
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
        progressView.hide();
    }

    @Override
    public void showError() {
        UiHelper.showSomethingWrong(getRootView());
    }

    @Override
    public void finishPagination() {
        // Called when the repository reports the last page and after a failed load-more request.
        refreshLayout.setRefreshing(false);
        adapter.removeFooter();
        loadMoreListener.notifyFinish(true);
    }


    public void openPaymentOrder(int position) {
        AppointmentItem item = adapter.getItem(position);

        // An item that already has a payment order opens it in read mode, and one without opens
        // the creation flow; both are keyed by the appointment id.
        if (item.hasPaymentOrder()) {
            ProfessionalPaymentOrderActivity.startReadPaymentOrder(getActivity(), item.id);
        } else {
            ProfessionalPaymentOrderActivity.startNewPaymentOrder(getActivity(), item.id);
        }
    }

    @Override
    public void showPaymentOrderCreated() {
        UiHelper.showSuccess(getRootView(), getString(R.string.payments_message_payment_order_created));
    }
}
