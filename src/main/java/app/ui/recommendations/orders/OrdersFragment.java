/*
 * Shows the client's orders tab: a list of past orders, an empty state with a share link, and a
 * progress indicator, all driven by OrdersPresenter through the OrdersView callbacks. inject
 * builds the presenter, onCreateView finds the widgets, and onActivityCreated attaches the view
 * and wires the adapter and share button. Each onStart asks the presenter to load orders, and the
 * view is detached in onDestroy. Tapping a row's buy-again link opens that order's details screen.
 */
package app.ui.recommendations.orders;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.daltavik.Daltavik.ui.recommendations.client.recommendationDetails.RecommendationDetailsActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.recommendations.RecommendationOrder;
import com.daltavik.core.ui.helpers.ShareDataHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.client.ProfileFactory;
import app.di.client.SessionModule;
import app.ui.base.BaseInjectFragment;

import javax.inject.Provider;

import java.util.ArrayList;
import java.util.List;

public class OrdersFragment extends BaseInjectFragment implements OrdersView {

    public OrdersPresenter presenter;

    public TextView shareButton;
    public RecyclerView recyclerView;
    public OrdersAdapter adapter;
    public View emptyView;
    public ProgressView progressView;

    @Override
    public void inject(FeatureScopeMarker scope) {
        // The scope must be an AppComponentImpl; its providers feed a ProfileFactory, and the
        // caching wrapper is dropped after one get(), so it does not hold the presenter across
        // calls.
        AppComponentImpl component = (AppComponentImpl) scope;
        SessionModule module = new SessionModule();
        Provider repositoryProvider = component.recommendationRepositoryProvider;
        AppComponentImpl.NetworkConnectionProvider networkConnectionProvider = component.networkConnectionProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = component.schedulerProvider;
        presenter = (OrdersPresenter) dagger.internal.DoubleCheck.provider(new ProfileFactory(module, repositoryProvider,
                networkConnectionProvider, schedulerProvider)).get();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_client_orders, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_orders);
        emptyView = rootView.findViewById(R.id.no_orders_layout);
        shareButton = (TextView) rootView.findViewById(R.id.tv_share_daltavik);
        progressView = rootView.findViewById(R.id.progress_view);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Attaching here precedes the first load, because onActivityCreated runs before onStart.
        presenter.attachView(this);

        UiHelper.setRightCompoundDrawables(getContext(), shareButton,
                R.drawable.ic_arrow_right_without_border,
                R.color.frz_blue);
        shareButton.setOnClickListener(v -> ShareDataHelper.shareMessage(getContext(), getString(R.string.share_app_message)));

        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.item_divider_light_gray));

        // Every buy-again tap on a row goes to openDetails with that row's position.
        adapter = new OrdersAdapter(this::openDetails);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(divider);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Loading in onStart refreshes the list each time the fragment becomes visible again, for
        // example after returning from the details screen.
        presenter.loadOrders();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaching pairs with attachView above; the presenter's result callbacks check for a
        // missing view, so results arriving after this are dropped.
        presenter.detachView();
    }

    public void openDetails(int position) {
        // The position must still be inside the adapter's current items; the order's hash
        // identifies it to the details screen.
        RecommendationOrder order = adapter.getItem(position);
        FragmentActivity activity = getActivity();
        Intent intent = RecommendationDetailsActivity.createIntent(activity, order.getHash());
        intent.putExtra("order", true);
        // Started from the host activity, so the result for request code 18000 arrives at the
        // activity, not at this fragment.
        activity.startActivityForResult(intent, 18000);
        activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    @Override
    public void showNoInternet() {
        AlertDialogHelper.getNoInternetActionDialog(getContext(),
                () -> presenter.loadOrders()).show();
    }

    @Override
    public void showProgress() {
        progressView.show();
    }

    @Override
    public void hideProgress() {
        progressView.hide();
    }

    @Override
    public void showError() {
        Toast.makeText(getContext(), R.string.common_something_went_wrong, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmpty() {
        // This shows the empty view and clears the list. showOrders is what hides it again.
        emptyView.setVisibility(View.VISIBLE);
        // An empty list is set so rows from an earlier load do not stay under the empty view.
        adapter.setItems(new ArrayList<>());
    }

    @Override
    public void showOrders(List<RecommendationOrder> orders) {
        emptyView.setVisibility(View.GONE);
        adapter.setItems(orders);
    }
}
