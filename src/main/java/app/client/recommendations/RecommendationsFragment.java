/*
 * Lists the client's recommendations, with an empty-state layout, a share link and a progress
 * indicator. The presenter is built in inject and the view is attached in onActivityCreated. A
 * load starts on every onStart, and the view is detached in onDestroy. Tapping a row's buy-now
 * link opens the details screen for that recommendation's hash.
 */
package app.client.recommendations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.daltavik.Daltavik.ui.recommendations.client.recommendationDetails.RecommendationDetailsActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.recommendations.Recommendation;
import com.daltavik.core.ui.helpers.ShareDataHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.di.client.EmptyModule;
import app.di.client.PaymentPresenterFactory;
import app.di.FeatureScopeMarker;
import app.di.AppComponentImpl;
import app.ui.base.BaseInjectFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

import java.util.List;

public class RecommendationsFragment extends BaseInjectFragment implements RecommendationsView {

    public RecommendationsPresenter presenter;

    public RecommendationsAdapter adapter;
    public TextView shareTextView;
    public View emptyStateLayout;
    public RecyclerView recyclerView;
    public ProgressView progressView;

    /**
     * Builds the presenter by hand from the app component's repository, network and scheduler
     * providers. The casts require the injector to be an AppComponentImpl and the factory's
     * product to be a RecommendationsPresenter.
     */
    @Override
    public void inject(FeatureScopeMarker injector) {
        AppComponentImpl component = (AppComponentImpl) injector;
        EmptyModule module = new EmptyModule();
        Provider repositoryProvider = component.recommendationRepositoryProvider;
        AppComponentImpl.NetworkConnectionWrapperProvider networkConnectionProvider = component.networkConnectionWrapperProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = component.schedulerProvider;
        presenter = (RecommendationsPresenter) DoubleCheck.provider(new PaymentPresenterFactory(module, repositoryProvider, networkConnectionProvider, schedulerProvider)).get();
    }


    //  CALLBACKS

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_client_recommendations, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_recommendations);
        emptyStateLayout = view.findViewById(R.id.no_recommendations_layout);
        shareTextView = (TextView) view.findViewById(R.id.tv_share_daltavik);
        progressView = (ProgressView) view.findViewById(R.id.progress_view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is attached here, before onStart starts the first load, so the presenter's
        // callbacks have a view to reach.
        presenter.attachView(this);

        UiHelper.setRightCompoundDrawables(getContext(), shareTextView,
                R.drawable.ic_arrow_right_without_border,
                R.color.frz_blue);
        shareTextView.setOnClickListener(v -> ShareDataHelper.shareMessage(getContext(), getString(R.string.share_app_message)));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.item_divider_light_gray));

        // The click lambda reads the adapter field at click time, after the assignment has
        // completed, and looks up the tapped item by its adapter position.
        adapter = new RecommendationsAdapter(position -> {
            Recommendation clickedItem = adapter.getItem(position);
            RecommendationDetailsActivity.start(getContext(), clickedItem.getHash());
        });

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start of the fragment, so the list is fetched again each time the screen
        // is shown.
        presenter.loadRecommendations();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }


    //  RecommendationsView

    @Override
    public void showNoInternetError() {
        // The dialog's action retries the same load.
        AlertDialogHelper.getNoInternetActionDialog(getContext(), () -> presenter.loadRecommendations()).show();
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
    public void showRecommendations(List<Recommendation> recommendations) {
        // Hides the empty-state layout before filling the list, so an earlier empty result does
        // not stay on screen.
        emptyStateLayout.setVisibility(View.GONE);
        adapter.setItems(recommendations);
    }

    @Override
    public void showEmptyState() {
        // Only makes the empty layout visible; any rows already in the adapter stay as they are.
        emptyStateLayout.setVisibility(View.VISIBLE);
    }

}
