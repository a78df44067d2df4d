/*
 * Shows a freelancer's addresses in an ExpandableListView, with a header view for the address
 * groups and a footer with add and save buttons, and hands loading, adding, removing and saving to
 * an AddressPresenter. onCreateView finds the list and progress views. onActivityCreated attaches
 * the presenter, creates the adapter and asks for the load, and the presenter answers through
 * showAddresses, which builds the header and footer and sets the adapter. The adapter's addresses
 * list is shared state: this fragment appends to it, removes from it and reassigns it, and
 * onSaveClicked passes that same list reference back as the primary group. The presenter is
 * detached in onDestroy.
 */
package app.freelancer.address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.daltavik.core.base.adapters.CategoryExpandListener;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.viewModels.FreelancerAddressViewModel;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.data.repository.ProfessionalProfileRepository;
import app.di.FeatureScopeMarker;
import app.di.AppComponentImpl;
import app.factory.profile.ProfileNameRouterFactory;
import app.factory.profile.LocationModule;
import app.factory.profile.ProfileLocationFactory;
import app.ui.freelancer.address.widgets.FreelancerAddressFooterView;
import app.ui.freelancer.address.widgets.FreelancerAddressHeaderView;
import app.ui.base.BaseInjectFragment;
import app.booking.model.AddressGroups;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public class AddressFragment extends BaseInjectFragment implements AddressView {
    public FreelancerAddressHeaderView headerView;
    public FreelancerAddressFooterView footerView;

    public ExpandableListView listView;
    public ProgressView progressView;
    public AddressListAdapter adapter;

    public AddressPresenter presenter;

    // Builds the screen's dependency graph and takes the presenter from it
    @Override
    public void inject(FeatureScopeMarker appComponent) {
        AppComponentImpl component = (AppComponentImpl) appComponent;
        // The module is built around this fragment, and both factories below take it.
        LocationModule module = new LocationModule(this);
        Provider<ProfessionalProfileRepository> repositoryProvider = component.professionalProfileRepositoryProvider;
        AppComponentImpl.AddressInteractorDependencyProvider interactorDependency =
                component.addressInteractorDependencyProvider;
        // DoubleCheck.provider wraps the factory so that its get returns one cached instance. This
        // interactor provider is then passed into the presenter factory.
        Provider interactorProvider = DoubleCheck.provider(new ProfileNameRouterFactory(module, repositoryProvider, interactorDependency));
        AppComponentImpl.AddressPresenterDependencyProvider presenterDependency =
                component.addressPresenterDependencyProvider;
        AppComponentImpl.NetworkConnectionWrapperProvider networkProvider = component.networkConnectionWrapperProvider;
        AppComponentImpl.AddressPresenterSecondaryDependencyProvider secondaryDependency =
                component.addressPresenterSecondaryDependencyProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = component.schedulerProvider;
        // get is called at once, so the fragment keeps a single presenter instance. The cast
        // depends on the factory producing an AddressPresenter.
        presenter = (AddressPresenter) DoubleCheck.provider(new ProfileLocationFactory(module, interactorProvider,
                presenterDependency, networkProvider, secondaryDependency, schedulerProvider)).get();
    }

    /**
     * Called by the adapter's remove button with a group position. An index past the end of the
     * list gives a null model, which is still passed to presenter.removeAddress before the early
     * return. Only an existing model is collapsed and removed.
     */
    public void removeAddressAt(int index) {
        FreelancerAddressViewModel model = index < adapter.addresses.size()
                ? adapter.addresses.get(index)
                : null;
        presenter.removeAddress(model);
        if (model == null) {
            return;
        }
        // Removing shifts every later address down one position. For example, removing index 1 of
        // three addresses moves the third one to index 1.
        listView.collapseGroup(index);
        adapter.addresses.remove(index);
        adapter.notifyDataSetChanged();
    }

    public void onSaveClicked(View view) {
        // The header's view model supplies the groups. The adapter's current list then replaces
        // primary, so additions and edits made through the list are included. This needs
        // showAddresses to have run first so that headerView is set.
        AddressGroups addresses = headerView.getViewModel();
        addresses.primary = adapter.addresses;
        presenter.saveAddresses(addresses);
    }

    @Override
    public void addAddressItem(FreelancerAddressViewModel model) {
        // The presenter calls this after addAddress, and the new model is appended as the last
        // group.
        adapter.addresses.add(model);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAddresses(AddressGroups primaryAddresses) {
        // Each call creates a fresh header and footer and rebinds them to the given groups.
        headerView = new FreelancerAddressHeaderView(getContext());
        headerView.setViewModel(primaryAddresses);

        footerView = new FreelancerAddressFooterView(getContext());
        footerView.setOnAddServiceClickListener((View view) -> {
            presenter.addAddress();
        });
        footerView.setOnSaveClickListener(this::onSaveClicked);

        // The adapter receives every address from all groups, not just the primary ones.
        adapter.addresses = primaryAddresses.getAllAddresses();
        adapter.notifyDataSetChanged();

        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
    }

    @Override
    public void showNoInternet() {
        // The dialog's retry action reloads the addresses through the presenter.
        AlertDialogHelper.getNoInternetActionDialog(getContext(), () -> {
            presenter.loadAddresses();
        }).show();
    }

    @Override
    public void showLoading() {
        progressView.show();
    }

    @Override
    public void hideLoading() {
        progressView.hide();
    }

    @Override
    public void closeScreen() {
        // This finishes the hosting activity, not only the fragment.
        getActivity().finish();
    }

    @Override
    public void refreshHeader(AddressGroups addressGroups) {
        // The old header is removed first, so only the new one stays in the list. The new header
        // view is then built for the given groups.
        listView.removeHeaderView(headerView);
        headerView = new FreelancerAddressHeaderView(getContext());
        headerView.setViewModel(addressGroups);
        listView.addHeaderView(headerView);

        // Reassigning the list drops any item that was held only in the previous list.
        adapter.addresses = addressGroups.getAllAddresses();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // loadAddresses is called last, after the adapter and the expand listener exist, because
        // showAddresses writes adapter.addresses.
        presenter.attachView(this);
        adapter = new AddressListAdapter(this::removeAddressAt);
        listView.setOnGroupExpandListener(new CategoryExpandListener(listView));
        presenter.loadAddresses();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, and the fragment framework
        // attaches the returned view.
        View contentView = inflater.inflate(R.layout.fragment_freelancer_name_location, container, false);
        listView = (ExpandableListView)contentView.findViewById(R.id.elv_addresses);
        progressView = (ProgressView)contentView.findViewById(R.id.progress_view);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here stops the presenter from holding this fragment as its view after
        // destruction.
        presenter.detachView();
    }

    @Override
    public void showErrorMessage(String message) {
        UiHelper.showError(getRootView(), message);
    }
}
