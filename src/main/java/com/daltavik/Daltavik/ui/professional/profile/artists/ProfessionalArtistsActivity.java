/*
 * Shows the artists of a professional profile, with search, an add-artist entry and navigation to
 * SalonArtistActivity in read, edit or new mode. inject builds the presenter, and onCreate
 * attaches it and wires the list, search and add actions. Loading happens in onStart, so the list
 * reloads each time the screen becomes visible again. The adapter keeps two lists: allArtists and
 * filteredArtists. Row clicks index filteredArtists. Activity results are passed on to the
 * presenter.
 */
package com.daltavik.Daltavik.ui.professional.profile.artists;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.professional.profile.artist.SalonArtistActivity;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import common.util.ViewUtils;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.artist.di.ProfessionalArtistsListFactory;
import app.artist.di.ProfessionalArtistsModule;
import app.artist.di.ProfessionalArtistsNetworkFactory;
import app.ui.base.BaseInjectActivity;
import app.booking.model.ArtistItem;
import app.artist.list.ArtistsAdapter;
import app.artist.list.ArtistsAdapterDataObserver;
import app.artist.list.ArtistsPresenter;
import app.artist.list.ArtistsQueryListener;
import app.artist.list.ArtistsView;
import education.filter.EducationFilterFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import app.core.storage.PhotoCropDialog;
import education.share.ShareClassFragment;
import app.core.network.AddressFormFragment;
import dagger.internal.DaggerCollections;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfessionalArtistsActivity extends BaseInjectActivity implements ArtistsView {

    public TextView titleView;
    public RecyclerView artistsRecyclerView;
    public SearchView searchView;
    public ProgressView progressView;
    public TextView addArtistView;
    public ArtistsAdapter adapter;
    public ArtistsPresenter presenter;
    public TextView noSearchResultsView;

    public static void start(Activity activity) {
        // Starts through ViewUtils with two transition animations; no request code is passed here.
        ViewUtils.startWithTransition(activity, ProfessionalArtistsActivity.class, R.anim.animation1, R.anim.animation2);
    }

    // Builds the presenter and the fragment injectors from the app component.
    @Override
    public void inject(FeatureScopeMarker component) {
        AppComponentImpl appComponent = (AppComponentImpl) component;
        ProfessionalArtistsModule module = new ProfessionalArtistsModule(this);
        // The list provider is built from the artist repository only, then passed into the
        // presenter factory. DoubleCheck creates each object at most once.
        Provider networkProvider = DoubleCheck.provider(new ProfessionalArtistsListFactory(module,
                appComponent.artistRepositoryProvider));
        Provider presenterProvider = DoubleCheck.provider(new ProfessionalArtistsNetworkFactory(module,
                networkProvider, appComponent.connectivityProvider, appComponent.errorHandlerProvider));

        // The same nine fragment and dialog classes are mapped to their injector providers.
        HashMap injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        injectorFactories.put(OnLocationFormFragment.class, appComponent.onLocationFormInjectorProvider);
        injectorFactories.put(DaltavikAddressFormFragment.class, appComponent.defaultAddressFormInjectorProvider);
        injectorFactories.put(DarkDaltavikAddressFormFragment.class, appComponent.darkAddressFormInjectorProvider);
        injectorFactories.put(PhotoCropDialog.class, appComponent.photoCropInjectorProvider);
        injectorFactories.put(TeachClassesFragment.class, appComponent.teachClassesInjectorProvider);
        injectorFactories.put(LearnClassesFragment.class, appComponent.learnClassesInjectorProvider);
        injectorFactories.put(EducationFilterFragment.class, appComponent.educationFilterInjectorProvider);
        injectorFactories.put(ShareClassFragment.class, appComponent.shareClassInjectorProvider);
        injectorFactories.put(AddressFormFragment.class, appComponent.addressFormInjectorProvider);
        Map classKeyedInjectors = injectorFactories.size() != 0 ? Collections.unmodifiableMap(injectorFactories) : Collections.emptyMap();
        Map stringKeyedInjectors = Collections.emptyMap();
        // Sets the inherited androidInjector used to inject the listed classes.
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyedInjectors, stringKeyedInjectors);
        presenter = (ArtistsPresenter) presenterProvider.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professional_artists);

        initActionBar((Toolbar) findViewById(R.id.toolbar));

        titleView = findViewById(R.id.tv_title);
        noSearchResultsView = findViewById(R.id.tv_no_search_results);
        addArtistView = findViewById(R.id.tv_add_artist);
        artistsRecyclerView = findViewById(R.id.rv_artists_view);
        searchView = findViewById(R.id.sv_artists_search_view);
        progressView = findViewById(R.id.progress_view);

        // The add row and the add menu action both lead to openNewArtist.
        addArtistView.setOnClickListener(v -> openNewArtist());

        titleView.setText(R.string.common_artists);
        UiHelper.setRightCompoundDrawables(this, addArtistView, R.drawable.ic_arrow_right, R.color.blue);

        searchView.setOnQueryTextListener(new ArtistsQueryListener(this));

        // Click positions are passed to onArtistClick, which resolves them against
        // filteredArtists.
        adapter = new ArtistsAdapter(this::onArtistClick);
        // The observer is registered before the adapter is attached, so it receives the first data
        // change.
        adapter.registerAdapterDataObserver(new ArtistsAdapterDataObserver(this));
        artistsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        artistsRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        artistsRecyclerView.setAdapter(adapter);

        // Only attaches the view; loading starts in onStart.
        presenter.attachView(this);
    }

    public void onArtistClick(int position) {
        // Indexing filteredArtists keeps the click aligned with the rows the search currently
        // shows. invitationStatus 1 opens the read-only screen, and any other value opens the edit
        // screen.
        boolean read = adapter.filteredArtists.get(position).invitationStatus == 1;
        if (read) {
            SalonArtistActivity.startRead(this, adapter.filteredArtists.get(position).id);
        } else {
            SalonArtistActivity.startEdit(this, adapter.filteredArtists.get(position).id);
        }
    }

    @Override
    public void showNoConnection() {
        UiHelper.showNoInternet(rootView);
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
    public void showError() {
        UiHelper.showSomethingWrong(rootView);
    }

    @Override
    public void showArtists(List<ArtistItem> artistList) {
        // Both fields point to the same list, so before any search every artist is shown.
        // notifyDataSetChanged then redraws the whole list.
        adapter.allArtists = artistList;
        adapter.filteredArtists = artistList;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyState() {
        // The add prompt is shown in the empty state and hidden again in showContent.
        addArtistView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        addArtistView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base class handles the result first, then the presenter decides by request code what
        // to reload or show.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_artists, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_add is handled here; every other item goes to the base class.
        if (item.getItemId() != R.id.action_add) {
            return super.onOptionsItemSelected(item);
        }
        openNewArtist();
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads each time the screen is shown, for example after returning from
        // SalonArtistActivity.
        presenter.loadArtists();
    }

    public final void openNewArtist() {
        SalonArtistActivity.startNew(this);
    }

    @Override
    public void setEmptyStateVisible(boolean isVisible) {
        // Search is hidden while the empty state is visible and shown otherwise.
        searchView.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // Error and success texts come from the presenter and are shown on the root view.
        UiHelper.showError(rootView, errorMessage);
    }

    @Override
    public void showSuccessMessage(String successMessage) {
        UiHelper.showSuccess(rootView, successMessage);
    }
}
