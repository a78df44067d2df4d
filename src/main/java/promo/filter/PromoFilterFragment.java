/*
 * Lets the user narrow promotions by artist, service category and service, then hands the chosen
 * ids to a PromoFilterPresenter. Artists fill a drop-down. Picking one loads its service groups
 * into a single-selection category view, and picking a category loads that group's options into a
 * service drop-down. Each step resets the next one to its first entry. Loading starts in
 * onActivityCreated with the ids read in onCreate, and the presenter answers with showFilters or,
 * after a reset, selectDefaults.
 */
package promo.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Toast;

import com.daltavik.Daltavik.ui.common.widgets.DaltavikSingleSelectionView;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.widgets.DaltavikDropDownView;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.data.repository.SalonRepository2;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.module.network.PromoCheckoutModule;
import app.di.module.network.PromoCheckoutRepositoryFactory;
import app.di.module.network.PromoCheckoutViewModelFactory;
import app.ui.base.BaseInjectFragment;
import app.ui.model.booking.ArtistServiceGroups;
import app.ui.model.booking.ServiceGroup;
import app.promo.filter.PromoFilterAdapter;
import app.promo.filter.PromoFilterListAdapter;
import app.promo.filter.PromoFilterSpinnerAdapter;

import javax.inject.Provider;

import java.util.List;

public class PromoFilterFragment extends BaseInjectFragment
        implements PromoFilterView {

    public long salonId;
    /**
     * 0 means no artist is preselected; the presenter treats any nonzero value as an active
     * filter.
     */
    public long artistId;

    public PromoFilterPresenter presenter;
    public ProgressView progressView;

    public DaltavikDropDownView artistDropDown;
    public PromoFilterAdapter artistAdapter;

    public PromoFilterSpinnerAdapter categoryAdapter;
    public DaltavikSingleSelectionView categorySelection;

    public DaltavikDropDownView serviceDropDown;
    public PromoFilterListAdapter serviceAdapter;

    /**
     * Both ids travel in the arguments bundle and are read back in onCreate.
     */
    public static PromoFilterFragment newInstance(long salonId, long artistId) {
        Bundle b = new Bundle();

        b.putLong("salon_id", salonId);
        b.putLong("artist_id", artistId);

        PromoFilterFragment fragment = new PromoFilterFragment();
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public void inject(FeatureScopeMarker injector) {
        // Builds the presenter by hand as the brands screen does, adding the event bus provider
        // that the filter presenter posts to.
        AppComponentImpl appComponent = (AppComponentImpl) injector;

        PromoCheckoutModule module = new PromoCheckoutModule(this);
        Provider<SalonRepository2> apiServiceProvider = appComponent.salonRepository2Provider;
        Provider artistServicesProvider = dagger.internal.DoubleCheck.provider(new PromoCheckoutRepositoryFactory(module, apiServiceProvider));
        AppComponentImpl.EventBusProvider eventBusProvider = appComponent.eventBusProvider;
        AppComponentImpl.NetworkConnectionWrapperProvider networkWrapperProvider = appComponent.networkConnectionWrapperProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = appComponent.schedulerProvider;
        presenter = (PromoFilterPresenter) dagger.internal.DoubleCheck.provider(new PromoCheckoutViewModelFactory(module, eventBusProvider,
                artistServicesProvider, networkWrapperProvider, schedulerProvider)).get();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_promo_filter, container, false);

        progressView = v.findViewById(R.id.progress_view);
        artistDropDown = v.findViewById(R.id.dv_artists);

        categorySelection = v.findViewById(R.id.category_single_selection_view);

        serviceDropDown = v.findViewById(R.id.dv_services);

        v.findViewById(R.id.btn_apply).setOnClickListener((v1) -> {
            applyFilter();
        });

        v.findViewById(R.id.btn_reset).setOnClickListener((v1) -> {
            resetFilter();
        });

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter.attachView(this);

        // prepare all adapters and listeners
        categoryAdapter = new PromoFilterSpinnerAdapter();
        // The adapters are created before loadArtists, so showFilters and selectDefaults find them
        // in place.
        categorySelection.setAdapter(categoryAdapter);
        categorySelection.setOnItemCheckedListener((position) -> selectCategory(position));

        artistAdapter = new PromoFilterAdapter(position -> selectArtist(position));
        artistDropDown.addItemsDecoration(new androidx.recyclerview.widget.DividerItemDecoration(getContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
        artistDropDown.setAdapter(artistAdapter);
        // Expanding one drop-down collapses the other, so at most one list is open at a time.
        artistDropDown.setOnActionExpandListener(() -> serviceDropDown.collapse());

        serviceAdapter = new PromoFilterListAdapter(position -> selectService(position));
        serviceDropDown.addItemsDecoration(new androidx.recyclerview.widget.DividerItemDecoration(getContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
        serviceDropDown.setAdapter(serviceAdapter);
        serviceDropDown.setOnActionExpandListener(() -> artistDropDown.collapse());

        // initiate loading
        presenter.loadArtists(salonId, artistId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        salonId = getArguments().getLong("salon_id");
        artistId = getArguments().getLong("artist_id");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        presenter.detachView();
    }

    /**
     * The service id is the selected option's id when one is selected and its id is nonzero;
     * otherwise it is the checked category's id. Example: option id 0 and a checked category at
     * position 1 with id 42 give serviceId 42.
     */
    public final void applyFilter() {
        // The selected artist entry; its id is sent as the artist id.
        ArtistServiceGroups category = artistAdapter.getSelectedItem();
        long serviceId = serviceAdapter.getSelectedItem() == null
                || serviceAdapter.getSelectedItem().id == 0
                ? categoryAdapter.items.get(categorySelection.getSelectedItemPosition()).id
                : serviceAdapter.getSelectedItem().id;

        presenter.applyFilter(salonId, category.id, serviceId);
    }

    public final void resetFilter() {
        // The reset goes through the presenter, which posts a reset event and then calls
        // selectDefaults.
        presenter.loadServices(salonId);
    }

    public final void selectArtist(int position) {
        // Out-of-range positions are ignored. Example: preSelect position 0 with an empty artist
        // list gives 0 > -1, so nothing happens.
        if (position < 0 || position > artistAdapter.getItemCount() - 1) return;

        artistAdapter.selectItem(position);
        artistDropDown.selectItem(position);
        List<ServiceGroup> categories = artistAdapter.getSelectedItem().getServices();

        categoryAdapter.items = categories;
        categoryAdapter.refresh();
        // Assumes the artist has at least one service group; the first group's options fill the
        // service list.
        serviceAdapter.setItems(categories.get(0).getOptions());

        selectService(0);
        // The category view's position and the radio button tagged 0 are set by hand, so the shown
        // category matches the first group just loaded. A null lookup is skipped.
        categorySelection.selectedPosition = 0;
        RadioButton button = (RadioButton) categorySelection.findViewWithTag(0);
        if (button != null) {
            button.setChecked(true);
        }
    }

    public final void selectCategory(int position) {
        ArtistServiceGroups category = artistAdapter.getSelectedItem();
        // position indexes the selected artist's service groups in the same order the category
        // adapter shows them.
        serviceAdapter.setItems(category.getServices().get(position).getOptions());
        selectService(0);
    }

    public final void selectService(int position) {
        // With an empty option list, getItemCount() - 1 is -1, so selectService(0) does nothing.
        if (position < 0 || position > serviceAdapter.getItemCount() - 1) return;

        serviceAdapter.selectItem(position);
        serviceDropDown.selectItem(position);
    }

    @Override
    public void showNoInternetDialog() {
        // The retry reloads artists with the same preselected artist id.
        AlertDialogHelper.getNoInternetActionDialog(getContext(),
                () -> presenter.loadArtists(salonId, artistId)).show();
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
        // Unlike the brands screen, an error here only shows a toast and leaves the screen open.
        Toast.makeText(getContext(), R.string.common_something_went_wrong, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFilters(List<ArtistServiceGroups> artists, int preSelect) {
        artistAdapter.setItems(artists);
        selectArtist(preSelect);
    }

    @Override
    public void selectDefaults() {
        // Selecting the first artist cascades to its first category and first service.
        selectArtist(0);
    }
}
