/*
 * Lets the user pick contacts to import as clients. The presenter loads the contacts and reports
 * back through the ClientsImportView callbacks, and the picks return to it through importClients.
 * Selection lives in the adapter's selectedPositions, keyed by list position. toggleSelectAll,
 * onClientToggled and importSelected change that selection, and each then calls updateSelectionUi
 * to refresh the count, the select-all label and the import button. The presenter is built in
 * injectDependencies, attached in onCreate after the views exist, and detached in onDestroy.
 */
package com.daltavik.Daltavik.ui.professional.clientsImport;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.network.AddressFormFragment;
import app.core.storage.PhotoCropDialog;
import app.data.repository.ClientRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.activity.ClientsImportActivityModule;
import app.di.activity.ClientsImportInteractorFactory;
import app.di.activity.ClientsImportPresenterFactory;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import app.ui.base.BaseInjectActivity;
import app.ui.clientimport.HideProgressListener;
import app.ui.clientimport.ClientsImportPresenter;
import app.ui.clientimport.ClientsImportView;
import app.ui.clientimport.ImportedClientsAdapter;

import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import dagger.internal.DaggerCollections;
import education.filter.EducationFilterFragment;
import education.share.ShareClassFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientsImportActivity extends BaseInjectActivity implements ClientsImportView {

    /**
     * Assigned in injectDependencies and must be set before onCreate calls attachView. It comes
     * from a single get on a memoized provider.
     */
    public ClientsImportPresenter presenter;

    public TextView titleText;
    public View infoContainer;
    public TextView countText;
    public View emptyListView;
    public RecyclerView clientsList;
    public Button actionButton;
    public Button importButton;
    public ProgressView progressView;

    public View rootView;

    /**
     * Holds the rows and the selection map, with onClientToggled as its row-tap callback.
     */
    public ImportedClientsAdapter adapter;

    public static void start(Activity activity) {

        common.util.ViewUtils.startWithTransition(activity, ClientsImportActivity.class,
            R.anim.animation1, R.anim.animation2);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clients_import);

        initActionBar((Toolbar) findViewById(R.id.toolbar));

        rootView = findViewById(R.id.root_content_view);

        titleText = (TextView) findViewById(R.id.tv_title);
        infoContainer = findViewById(R.id.info_container);
        countText = (TextView) findViewById(R.id.tv_clients_count);
        emptyListView = findViewById(R.id.tv_empty_list);
        clientsList = (RecyclerView) findViewById(R.id.rv_clients);
        actionButton = (Button) findViewById(R.id.btn_clients_actions);
        importButton = (Button) findViewById(R.id.btn_import);
        progressView = (ProgressView) findViewById(R.id.progress_view);

        titleText.setText(getString(R.string.clients_label_clients_import));

        actionButton.setOnClickListener(this::toggleSelectAll);
        importButton.setOnClickListener(this::importSelected);

        adapter = new ImportedClientsAdapter(this::onClientToggled);
        clientsList.setLayoutManager(new LinearLayoutManager(this));
        clientsList.addItemDecoration(
            new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // With no item animator, notifyItemChanged redraws a toggled row in place instead of
        // running the default change animation.
        clientsList.setItemAnimator(null);
        clientsList.setAdapter(adapter);

        // All views and the adapter are ready above, so any callback that loadContacts triggers,
        // such as showProgress or showClients, finds its target set up.
        presenter.attachView(this);
        presenter.loadContacts();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    // Builds the Android injector map and creates this screen's presenter from the component.
    @Override public void injectDependencies(FeatureScopeMarker appComponent) {
        AppComponentImpl component = (AppComponentImpl) appComponent;
        ClientsImportActivityModule module = new ClientsImportActivityModule(this);
        javax.inject.Provider<ClientRepository> clientRepositoryProvider = component.clientRepositoryProvider;
        AppComponentImpl.ErrorValidationHolderProvider contactsProvider = component.errorValidationHolderProvider;
        AppComponentImpl.SchedulersProvider schedulersProvider = component.schedulersProvider;
        // DoubleCheck makes this provider build its object on the first get and return that same
        // object afterwards. It is then passed into the next factory as an input.
        javax.inject.Provider interactorProvider = dagger.internal.DoubleCheck.provider(new ClientsImportPresenterFactory(
            module, clientRepositoryProvider, contactsProvider, schedulersProvider));
        AppComponentImpl.NetworkConnectionWrapperProvider networkStateProvider = component.networkConnectionWrapperProvider;
        AppComponentImpl.ErrorHandlerProvider errorHandlerProvider = component.errorHandlerProvider;
        javax.inject.Provider presenterProvider = dagger.internal.DoubleCheck.provider(new ClientsImportInteractorFactory(
            module, interactorProvider, networkStateProvider, errorHandlerProvider));
        // Keyed by fragment class so the dispatching injector can look up the factory for each
        // fragment it injects.
        HashMap map = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        map.put(OnLocationFormFragment.class, component.onLocationFormFragmentInjectorFactoryProvider);
        map.put(DaltavikAddressFormFragment.class, component.daltavikAddressFormFragmentInjectorFactoryProvider);
        map.put(DarkDaltavikAddressFormFragment.class, component.darkDaltavikAddressFormFragmentInjectorFactoryProvider);
        map.put(AddressFormFragment.class, component.addressFormFragmentInjectorFactoryProvider);
        map.put(LearnClassesFragment.class, component.learnClassesFragmentInjectorFactoryProvider);
        map.put(TeachClassesFragment.class, component.teachClassesFragmentInjectorFactoryProvider);
        map.put(PhotoCropDialog.class, component.photoCropDialogInjectorFactoryProvider);
        map.put(EducationFilterFragment.class, component.educationFilterFragmentInjectorFactoryProvider);
        map.put(ShareClassFragment.class, component.shareClassFragmentInjectorFactoryProvider);
        Map injectorFactories = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        Map stringKeyInjectorFactories = Collections.emptyMap();
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorFactories, stringKeyInjectorFactories);
        // The cast is needed because presenterProvider is a raw Provider. This get runs the
        // ClientsImportInteractorFactory provider, which was given interactorProvider as an input.
        presenter = (ClientsImportPresenter) presenterProvider.get();
    }

    /**
     * The selection UI is refreshed right after setItems so the counts match the new list. With an
     * empty list, 0 selected equals 0 items, so the action label reads deselect all, but the
     * button is disabled and greyed here. Only a non-empty list makes infoContainer visible; the
     * empty branch leaves it as it was.
     */
    @Override public void showClients(List<ProfessionalClient> clients) {
        adapter.setItems(clients);
        updateSelectionUi();
        if (clients.isEmpty()) {
            actionButton.setEnabled(false);
            actionButton.setBackgroundColor(ContextCompat.getColor(this, R.color.medium_grey));
            UiHelper.changeBackgroundToGrey(rootView);
        } else {
            infoContainer.setVisibility(View.VISIBLE);
            UiHelper.changeBackgroundToWhite(rootView);
        }
    }

    @Override public void showContent() {
        emptyListView.setVisibility(View.GONE);
    }

    @Override public void showEmptyState() {
        emptyListView.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the screen through the back action once the presenter reports the import as done.
     */
    @Override public void showImportSuccess() {
        onBackPressed();
    }

    @Override public void showLoadFailure() {
        UiHelper.showSomethingWrong(rootView);
    }

    @Override public void showNoNetwork() {
        // The dialog's action retries the same contact load that onCreate started.
        AlertDialogHelper.getNoInternetActionDialog(this, () -> {
            presenter.loadContacts();
        }).show();
    }

    @Override public void showProgress() {
        progressView.show();
    }

    @Override public void hideProgress() {
        progressView.hide();
    }

    /**
     * Treats the list as all selected when the selected count equals the item count, and then
     * clears every mark; otherwise it marks every position. For example, with 3 of 5 picked, a tap
     * marks positions 0 to 4, and a second tap at 5 of 5 clears them. A full refresh is used
     * because any row may have changed.
     */
    public void toggleSelectAll(View view) {
        if (adapter.getSelectedCount() == adapter.getItemCount()) {
            adapter.selectedPositions.clear();
            adapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                adapter.selectedPositions.put(i, true);
            }
            adapter.notifyDataSetChanged();
        }
        updateSelectionUi();
    }

    /**
     * Gathers the picked rows in list order and hands them to the presenter. It then clears the
     * selection at once, without waiting for the import to finish. updateSelectionUi disables the
     * import button when nothing is picked, so a tap with an empty selection does not reach this.
     */
    public void importSelected(View view) {
        List<ProfessionalClient> selectedClients = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.selectedPositions.get(i)) {
                selectedClients.add(adapter.getItem(i));
            }
        }
        presenter.importClients(selectedClients);
        adapter.selectedPositions.clear();
        adapter.notifyDataSetChanged();
        updateSelectionUi();
    }

    /**
     * Flips one row: a picked position is removed from the map rather than stored as false, and an
     * unpicked one is stored as true. Only that row is redrawn. When the info bar is visible, it
     * is animated back to translation 0 over 200 ms with a HideProgressListener attached.
     */
    public void onClientToggled(int position) {
        if (adapter.selectedPositions.get(position, false)) {
            adapter.selectedPositions.delete(position);
        } else {
            adapter.selectedPositions.put(position, true);
        }
        adapter.notifyItemChanged(position);
        updateSelectionUi();
        if (infoContainer.getVisibility() == View.VISIBLE) {
            infoContainer.animate()
                .translationY(0)
                .setDuration(200)
                .setListener(new HideProgressListener(this));
        }
    }

    /**
     * Keeps the count label, the select-all label and the import button in step with the adapter's
     * selection, and every selection change above ends with a call to it. For example, 2 of 5
     * picked shows the count 2, the select-all label and an enabled blue import button. With 0
     * picked, the import button is disabled and greyed.
     */
    public final void updateSelectionUi() {
        countText.setText(getString(R.string.clients_label_selected_template,
            adapter.getSelectedCount()));

        actionButton.setText(getString(
            adapter.getSelectedCount() == adapter.getItemCount()
                ? R.string.clients_label_deselect_all
                : R.string.clients_label_select_all));

        if (adapter.getSelectedCount() > 0) {
            importButton.setEnabled(true);
            importButton.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_button_blue));
        } else {
            importButton.setEnabled(false);
            importButton.setBackgroundColor(ContextCompat.getColor(this, R.color.medium_grey));
        }
    }
}
