/*
 * Lists the professional's orders. The fragment attaches itself to an OrdersPresenter, asks it for
 * orders each time it starts, and renders the result through the OrdersView callbacks: a list, an
 * empty layout with two create buttons, a loading view, a toast or a no-internet dialog. Tapping
 * buy-again on a professional row opens order details with that order's available products.
 */
package app.ui.professional.recommendations.orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DividerItemDecoration;

import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.session2.SessionProvider;
import app.di.session2.SessionModule;
import app.ui.base.BaseInjectFragment;

import com.daltavik.Daltavik.ui.professional.clientselection.ClientSelectionActivity;
import com.daltavik.Daltavik.ui.recommendations.professional.chooseSpeciality.ChooseSpecialityActivity;
import com.daltavik.Daltavik.ui.recommendations.professional.orderDetails.OrderDetailsActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.recommendations.RecommendationOrder;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import dagger.internal.DoubleCheck;

import java.util.ArrayList;
import java.util.List;

public class OrdersFragment extends BaseInjectFragment implements OrdersView {

    /**
     * Set in inject, and it must be present before onActivityCreated, which attaches this fragment
     * as its view.
     */
    public OrdersPresenter presenter;

    public OrdersAdapter adapter;

    public RecyclerView ordersList;
    public View emptyLayout;
    public TextView createRecommendationButton;
    public TextView createOrderButton;
    public ProgressView progressView;

    @Override
    public void inject(FeatureScopeMarker scopeMarker) {
        // The scope marker must be the app component; any other type fails this cast.
        AppComponentImpl component = (AppComponentImpl) scopeMarker;
        // The presenter is built from the component's repository, network and scheduler providers
        SessionModule module = new SessionModule();
        presenter = (OrdersPresenter) DoubleCheck.provider(new SessionProvider(module,
                component.recommendationRepositoryProvider,
                component.networkConnectionWrapperProvider,
                component.schedulerProvider)).get();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_professional_orders, container, false);

        ordersList = view.findViewById(R.id.rv_orders);
        emptyLayout = view.findViewById(R.id.no_orders_layout);
        createRecommendationButton = view.findViewById(R.id.tv_create_recommendation);
        createOrderButton = view.findViewById(R.id.tv_create_order);
        progressView = view.findViewById(R.id.progress_view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attached before the adapter exists. The adapter is still ready before any load, because
        // onStart, which triggers loading, follows onActivityCreated.
        presenter.attachView(this);

        UiHelper.setRightCompoundDrawables(getContext(), createRecommendationButton, R.drawable.ic_arrow_right_without_border, R.color.frz_blue);
        UiHelper.setRightCompoundDrawables(getContext(), createOrderButton, R.drawable.ic_arrow_right, R.color.frz_blue);

        createRecommendationButton.setOnClickListener(v -> ClientSelectionActivity.launch(getActivity()));
        createOrderButton.setOnClickListener(v -> ChooseSpecialityActivity.start(getActivity()));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.item_divider_light_gray));
        // The lambda reads the adapter field only when a tap arrives, after this assignment has
        // completed, and maps the tapped position back to its order.
        adapter = new OrdersAdapter(position -> {
            RecommendationOrder order = adapter.getItem(position);
            OrderDetailsActivity.startWithProducts(getActivity(), order.getAvailableProducts());
        });
        ordersList.setAdapter(adapter);
        ordersList.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen reloads the list; the presenter
        // disposes any load still running.
        presenter.loadOrders();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After detaching, results that arrive later are dropped by the presenter's view checks.
        presenter.detachView();
    }

    @Override
    public void showOrders(List<RecommendationOrder> orders) {
        // A non-empty list hides the empty layout. showEmptyState shows that layout and
        // clears the adapter's items.
        emptyLayout.setVisibility(View.GONE);
        adapter.setItems(orders);
    }

    @Override
    public void showEmptyState() {
        emptyLayout.setVisibility(View.VISIBLE);
        adapter.setItems(new ArrayList<>());
    }

    @Override
    public void showError() {
        Toast.makeText(getContext(), R.string.common_something_went_wrong, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNoInternet() {
        // The retry action calls loadOrders again, which checks the network first and may show
        // this dialog once more.
        AlertDialogHelper.getNoInternetActionDialog(getContext(),
                () -> presenter.loadOrders()).show();
    }

    @Override
    public void showLoading() {
        // Called by the presenter when its subscription starts; hideLoading follows on completion
        // or on error.
        progressView.show();
    }

    @Override
    public void hideLoading() {
        progressView.hide();
    }
}
