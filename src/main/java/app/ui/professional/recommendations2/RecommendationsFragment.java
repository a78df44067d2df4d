/*
 * Screen listing a professional's product recommendations. inject obtains the presenter,
 * onCreateView caches the widgets, and onActivityCreated attaches the fragment, styles the create
 * button and builds the adapter with a divider. onStart asks the presenter to load, so the list is
 * fetched again each time the screen becomes visible. The presenter answers through
 * RecommendationsView with progress, a list, an empty state, a toast or a no-internet dialog; the
 * view is detached in onDestroy, not onDestroyView.
 */
package app.ui.professional.recommendations2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.professional.clientselection.ClientSelectionActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.recommendations.Recommendation;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.session2.AccountModule;
import app.di.session2.AccountProvider;
import app.ui.base.BaseInjectFragment;

import dagger.internal.DoubleCheck;

import java.util.ArrayList;
import java.util.List;

public class RecommendationsFragment extends BaseInjectFragment implements RecommendationsView {

    /**
     * Created in onActivityCreated, which runs before the first onStart, so the adapter exists by
     * the time any load result arrives.
     */
    public RecommendationsAdapter adapter;
    public View emptyLayout;
    public TextView createButton;
    public RecyclerView recyclerView;
    public ProgressView progressView;
    public RecommendationsPresenter presenter;

    /**
     * The AccountProvider is wrapped in a DoubleCheck created on this call and read once, so its
     * memoising only covers this injection.
     */
    @Override
    public void inject(FeatureScopeMarker scope) {
        AppComponentImpl component = (AppComponentImpl) scope;
        AccountModule module = new AccountModule();
        presenter = (RecommendationsPresenter) DoubleCheck.provider(new AccountProvider(module,
                component.recommendationRepositoryProvider,
                component.networkConnectionWrapperProvider,
                component.schedulerProvider)).get();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_professional_recommendations, container, false);
        recyclerView = view.findViewById(R.id.rv_recommendations);
        emptyLayout = view.findViewById(R.id.no_recommendations_layout);
        createButton = view.findViewById(R.id.tv_create_recommendation);
        progressView = view.findViewById(R.id.progress_view);
        return view;
    }

    @Override
    public void showRecommendations(List<Recommendation> recommendations) {
        emptyLayout.setVisibility(View.GONE);
        // The empty layout is hidden first so a successful reload clears an empty state left by an
        // earlier load.
        adapter.setItems(recommendations);
    }

    @Override
    public void showNoInternet() {
        // The dialog's action calls loadRecommendations again, which checks the connection before
        // doing anything else.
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
    public void showEmptyState() {
        emptyLayout.setVisibility(View.VISIBLE);
        // The list is emptied as well so rows from an earlier load do not stay in the RecyclerView
        // beside the empty layout.
        adapter.setItems(new ArrayList<>());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.attachView(this);
        UiHelper.setRightCompoundDrawables(getContext(),
                createButton,
                R.drawable.ic_arrow_right_without_border,
                R.color.frz_blue);
        // The create button opens client selection, started with launchForAddResult on the hosting
        // activity.
        createButton.setOnClickListener(v -> ClientSelectionActivity.launchForAddResult(getActivity()));
        // Rows are separated by a vertical divider that draws the light grey drawable instead of
        // the default one.
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.item_divider_light_gray));
        adapter = new RecommendationsAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * Runs after onActivityCreated on first start, so the view is attached and the adapter built;
     * it runs again each time the screen returns from the background.
     */
    @Override
    public void onStart() {
        super.onStart();
        presenter.loadRecommendations();
    }
}
