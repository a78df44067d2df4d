/*
 * Hosts the salon category list: it builds its presenter in inject, attaches itself as the
 * CategoryListView, fills a CategoryListAdapter with the loaded categories and opens the
 * category's services screen on a row tap. Results coming back from that screen update the
 * matching row's assigned count in place, without asking the presenter to reload. A separate
 * button opens the screen for requesting a new service.
 */
package app.professional.salon.services;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.professional.profile.services.addService.RequestAddServiceActivity;
import com.daltavik.Daltavik.ui.professional.profile.services.salon.categoryServices.CategoryServicesActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.booking.model.TimedLabel;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.services.provision.AddServiceModelFactory;
import app.di.services.provision.AddServiceModule;
import app.di.services.provision.AddServiceRepositoryFactory;
import app.ui.base.BaseInjectFragment;

import javax.inject.Provider;

import java.util.List;

public class SalonServicesFragment extends BaseInjectFragment implements CategoryListView {

    public TextView addServiceButton;

    public RecyclerView categoriesList;

    public ProgressView progressView;

    public CategoryListAdapter adapter;

    /**
     * Assigned only in inject; attachView, loadCategories and detachView all assume that ran
     * first.
     */
    public CategoryListPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_salon_services, container, false);

        progressView = (ProgressView) view.findViewById(R.id.progress_view);
        addServiceButton = (TextView) view.findViewById(R.id.tv_add_service);
        categoriesList = (RecyclerView) view.findViewById(R.id.rv_categories);

        addServiceButton.setOnClickListener(v -> openAddService());

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the fragment from the presenter on destroy; the presenter's result callbacks
        // skip their work when getView() is null.
        presenter.detachView();
    }

    public final void openAddService() {
        RequestAddServiceActivity.launch(getActivity());
    }

    public void onCategoryClick(int position) {
        TimedLabel item = adapter.getItem(position);

        // The item's timestamp field serves as the category id passed to the next screen.
        long categoryId = item.timestamp;
        String label = item.label;
        // Total of the assigned services over all categories
        int serviceCount = 0;
        // For example, items with index 2, 0 and 3 give 5, whichever row was tapped.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            serviceCount += adapter.getItem(i).index;
        }
        CategoryServicesActivity.launch(this, categoryId, label, serviceCount);
    }

    @Override
    public void inject(FeatureScopeMarker scopeMarker) {
        AppComponentImpl component = (AppComponentImpl) scopeMarker;
        AddServiceModule module = new AddServiceModule(this);
        // DoubleCheck.provider wraps each factory so it builds at most one instance; the
        // repository provider feeds the presenter factory, and the result is cast to
        // CategoryListPresenter.
        Provider serviceSourceProvider = dagger.internal.DoubleCheck.provider(new AddServiceRepositoryFactory(module,
                component.serviceRepositoryProvider, component.serviceTreeDependencyProvider));
        presenter = (CategoryListPresenter) dagger.internal.DoubleCheck.provider(new AddServiceModelFactory(module, serviceSourceProvider,
                component.networkConnectionProvider, component.uiSchedulerProvider)).get();
    }

    @Override
    public void showCategories(List<TimedLabel> categories) {
        adapter.setItems(categories);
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
        UiHelper.showSomethingWrong(getRootView());
    }

    @Override
    public void showNoInternet() {
        // The dialog's action retries loadCategories, which checks connectivity again and may show
        // this dialog once more.
        AlertDialogHelper.getNoInternetActionDialog(getContext(),
                () -> presenter.loadCategories())
                .show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // attachView must come before loadCategories, because the offline path and the progress
        // callback call getView() immediately. The adapter is likewise set up before loading so
        // showCategories has somewhere to put the items.
        presenter.attachView(this);

        UiHelper.setRightCompoundDrawables(getContext(), addServiceButton,
                R.drawable.ic_arrow_right_without_border_small, R.color.blue);

        adapter = new CategoryListAdapter(this::onCategoryClick);
        categoriesList.setAdapter(adapter);

        presenter.loadCategories();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 14000 with RESULT_OK and an intent are handled; the extras
        // give the category id and its new service count.
        if ((requestCode == 14000) && (resultCode == Activity.RESULT_OK) && (data != null)) {
            long categoryId = data.getExtras().getLong("category_id");
            int serviceCount = data.getExtras().getInt("service_count");
            for (int i = 0; i < adapter.getItemCount(); i++) {
                TimedLabel category = adapter.getItem(i);
                // The first row whose timestamp matches gets its index replaced, and only that row
                // is redrawn; if nothing matches, the list is left unchanged.
                if (category.timestamp == categoryId) {
                    category.index = serviceCount;
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }
}
