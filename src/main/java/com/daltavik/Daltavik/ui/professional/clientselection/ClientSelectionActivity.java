/*
 * Lets the user pick one of their clients from a paged, searchable list and hands the pick back to
 * the calling screen as an activity result. The activity is a passive view: inject builds the
 * presenter, onCreate binds the widgets and attaches the view, onStart asks the presenter to load
 * clients, and the presenter then drives the screen through the ClientSelectionView callbacks
 * below. Scrolling near the end of the list requests the next page of either the full list or the
 * current search, depending on the searchQuery field. The screen can also start client creation, a
 * contacts import and a phone call to a listed client.
 */
package com.daltavik.Daltavik.ui.professional.clientselection;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.AutoSizeableTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.storage.PhotoCropDialog;
import app.data.repository.ClientRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.activity.ClientSelectionActivityModule;
import app.di.activity.ClientSelectionPermissionsFactory;
import app.di.activity.ClientSelectionViewModelFactory;
import app.di.activity.ClientSelectionRepositoryFactory;
import app.di.activity.ClientSelectionRouterFactory;
import app.ui.base.BaseInjectActivity;
import app.ui.clientselection.ClientSearchListener;
import app.ui.clientselection.ClientSelectionAdapter;
import app.ui.clientselection.ClientSelectionPresenter;
import app.ui.clientselection.ClientSelectionView;
import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.share.ShareClassFragment;

import com.daltavik.Daltavik.ui.professional.client.ProfessionalClientActivity;
import com.daltavik.Daltavik.ui.professional.clientsImport.ClientsImportActivity;
import com.daltavik.core.base.listeners.LoadMoreScrollListener;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.permissions.DaltavikPermissionsRationaleActivity;
import com.daltavik.core.ui.permissions.RationaleMode;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public class ClientSelectionActivity extends BaseInjectActivity implements ClientSelectionView {

  public ClientSelectionPresenter presenter;
  public ProgressView progressView;
  public View         emptyLabel;
  public TextView     noResultsLabel;
  public TextView     titleView;
  public SearchView   searchView;
  /**
   * Paging callback: a null or empty searchQuery pages through the full client list, and any other
   * text pages through the search results for that text, so the same scroll listener serves both
   * modes.
   */
  public LoadMoreScrollListener loadMoreListener = new LoadMoreScrollListener() {
    @Override
    public void onLoad(int page) {
      if (TextUtils.isEmpty(searchQuery)) {
        presenter.loadPage(page);
      } else {
        presenter.searchPage(searchQuery, page);
      }
    }
  };
  public ClientSelectionAdapter adapter;
  /**
   * Current search text; null or empty means no search is active, which the paging callback and
   * the search view's close listener both check.
   */
  public String searchQuery;
  public RecyclerView clientsList;

  /**
   * Both this helper and launchFromFragment use request code 4000, while launchForAddResult uses
   * 4001, so a caller's onActivityResult can tell the two flows apart; the transition is
   * overridden right after starting so it applies to this launch.
   */
  public static void launch(Activity activity) {
    Intent intent = new Intent(activity, ClientSelectionActivity.class);
    activity.startActivityForResult(intent, 4000);
    activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
  }

  public static void launchFromFragment(Fragment fragment) {
    Intent intent = new Intent(fragment.getContext(), ClientSelectionActivity.class);
    fragment.startActivityForResult(intent, 4000);
    // getActivity() is only non-null while the fragment is attached, so this helper must be called
    // from an attached fragment.
    fragment.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
  }

  public static void launchForAddResult(Activity activity) {
    Intent intent = new Intent(activity, ClientSelectionActivity.class);
    activity.startActivityForResult(intent, 4001);
    activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
  }

  /**
   * ACTION_CALL places the call directly, unlike ACTION_DIAL, so it needs the phone-call
   * permission at runtime; the lint warning about it is suppressed here.
   */
  @SuppressLint("MissingPermission")
  @Override
  public void callNumber(String number) {
    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
    startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_client_selection);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    initActionBar(toolbar);

    titleView = findViewById(R.id.tv_title);
    searchView = findViewById(R.id.sv_clients);
    clientsList = findViewById(R.id.rv_clients);
    emptyLabel = findViewById(R.id.empty_list_label);
    noResultsLabel = findViewById(R.id.tv_no_search_results);
    progressView = findViewById(R.id.progress_view);

    // The import button does not open the import screen itself; it asks the presenter to check the
    // contacts permission, and openContactsImport is the view callback that opens it.
    findViewById(R.id.btn_import_clients).setOnClickListener(v -> {
      presenter.checkContactsPermission();
    });
    findViewById(R.id.btn_add_client).setOnClickListener(this::onAddClientClick);

    DividerItemDecoration listDecoration =
        new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    listDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider_white));

    titleView.setText(getResources().getString(R.string.clients_label_select_client));
    // Uniform auto-size of the toolbar title between 14sp and 18sp
    TextView title = titleView;
    // The framework auto-size method is called directly on API 27 and up; older devices get
    // auto-sizing only if the TextView implements AutoSizeableTextView, and otherwise keep a fixed
    // size. The step between sizes is 1sp.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
      title.setAutoSizeTextTypeUniformWithConfiguration(14, 18, 1, TypedValue.COMPLEX_UNIT_SP);
    } else if (title instanceof AutoSizeableTextView) {
      ((AutoSizeableTextView) title).setAutoSizeTextTypeUniformWithConfiguration(14,
          18,
          1,
          TypedValue.COMPLEX_UNIT_SP);
    }

    // The first callback returns the tapped client; the second maps the tapped row index to its
    // client and passes that client's phone number to the presenter, which decides whether to
    // call.
    adapter = new ClientSelectionAdapter(this::onClientSelected, (index) -> {
      ProfessionalClient clicked = adapter.getItem(index);
      this.presenter.prepareCall(clicked.getPhone());
    });
    clientsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    clientsList.addItemDecoration(listDecoration);
    // The scroll listener is added before the adapter is set, so paging is active from the first
    // layout.
    clientsList.addOnScrollListener(loadMoreListener);
    clientsList.setAdapter(adapter);

    // Returning true stops the default close behaviour, so the search view does not collapse or
    // clear while searchQuery is null; once a query is set, closing works normally.
    searchView.setOnCloseListener(() -> searchQuery == null);
    searchView.setOnQueryTextListener(new ClientSearchListener(this));

    // Attaching the view last means every widget field and the adapter are already assigned when
    // the presenter starts calling back.
    presenter.attachView(this);
  }

  /**
   * Builds this screen's object graph by hand from the app component and must run before onCreate
   * uses presenter. The cast fails with ClassCastException on any other component type, and a null
   * component throws NullPointerException.
   */
  @Override
  public void inject(FeatureScopeMarker appComponent) {
    AppComponentImpl component = (AppComponentImpl) appComponent;
    if (component == null) {
      throw new NullPointerException();
    }
    ClientSelectionActivityModule module = new ClientSelectionActivityModule(this);
    Provider<ClientRepository> clientRepositoryProvider = component.clientRepositoryProvider;
    // DoubleCheck wraps each factory so that repeated get() calls return one shared instance for
    // the lifetime of this activity.
    Provider repositoryProvider =
        dagger.internal.DoubleCheck.provider(new ClientSelectionRepositoryFactory(module, clientRepositoryProvider));
    Provider routerProvider = dagger.internal.DoubleCheck.provider(new ClientSelectionRouterFactory(module));
    AppComponentImpl.PreferencesStorageProvider contextProvider = component.preferencesStorageProvider;
    Provider permissionsProvider =
        dagger.internal.DoubleCheck.provider(new ClientSelectionPermissionsFactory(module, contextProvider));
    AppComponentImpl.EventBusProvider schedulersProvider = component.eventBusProvider;
    AppComponentImpl.NetworkConnectionWrapperProvider networkStateProvider = component.networkConnectionWrapperProvider;
    AppComponentImpl.SchedulerProvider analyticsProvider = component.schedulerProvider;
    // The presenter factory receives, in order, the component's event bus, the client repository,
    // the network connection wrapper, the router, the permissions helper and the scheduler
    // provider; the local variable names do not match those roles.
    Provider presenterProvider = dagger.internal.DoubleCheck.provider(new ClientSelectionViewModelFactory(module,
        schedulersProvider,
        repositoryProvider,
        networkStateProvider,
        routerProvider,
        permissionsProvider,
        analyticsProvider));

    // Injector factories for the fragments hosted by this activity
    HashMap injectorFactories = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(9);
    injectorFactories.put(OnLocationFormFragment.class, component.onLocationFormFragmentInjectorProvider);
    injectorFactories.put(DaltavikAddressFormFragment.class, component.daltavikAddressFormFragmentInjectorProvider);
    injectorFactories.put(DarkDaltavikAddressFormFragment.class,
        component.darkDaltavikAddressFormFragmentInjectorProvider);
    injectorFactories.put(AddressFormFragment.class, component.addressFormFragmentInjectorProvider);
    injectorFactories.put(TeachClassesFragment.class, component.teachClassesFragmentInjectorProvider);
    injectorFactories.put(LearnClassesFragment.class, component.learnClassesFragmentInjectorProvider);
    injectorFactories.put(EducationFilterFragment.class, component.educationFilterFragmentInjectorProvider);
    injectorFactories.put(ShareClassFragment.class, component.shareClassFragmentInjectorProvider);
    injectorFactories.put(PhotoCropDialog.class, component.photoCropDialogInjectorProvider);
    // The map always holds the nine fragment classes put above and is exposed read-only to the
    // injector.
    Map classKeyedFactories = injectorFactories.size() != 0
        ? Collections.unmodifiableMap(injectorFactories)
        : Collections.emptyMap();
    Map stringKeyedFactories = Collections.emptyMap();
    // androidInjector resolves injection for fragments hosted here by looking up their class in
    // this map; no string keys are registered.
    androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
    // Calling get() here creates the presenter along with the repository, router and permissions
    // instances it depends on.
    this.presenter = (ClientSelectionPresenter) presenterProvider.get();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Detaching on destroy stops the presenter from calling back into a dead activity and its
    // views.
    presenter.detachView();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every start, so coming back from client creation or the contacts import reloads the
    // list from page one.
    presenter.loadClients();
  }

  public void onAddClientClick(View view) {
    ProfessionalClientActivity.startNew(this);
  }

  /**
   * The selected client is returned under the "client" extra with RESULT_OK and the screen closes;
   * the caller reads it in onActivityResult under the request code it launched with.
   */
  public void onClientSelected(int clientIndex) {
    ProfessionalClient client = adapter.getItem(clientIndex);
    Intent result = new Intent();
    result.putExtra("client", client);
    setResult(Activity.RESULT_OK, result);
    finish();
  }

  @Override
  public void showNoSearchResults() {
    noResultsLabel.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideNoSearchResults() {
    noResultsLabel.setVisibility(View.GONE);
  }

  @Override
  public void showPageClients(List<ProfessionalClient> cards) {
    adapter.addItems(cards);
    // Appends a further page and then tells the scroll listener that the load is finished, so
    // scrolling can request the next page.
    loadMoreListener.notifyFinish();
  }

  @Override
  public void showClients(List<ProfessionalClient> clients) {
    // A full reload resets the listener's paging state before the items are replaced, so page
    // counting starts over with the new list, for example after a new search.
    loadMoreListener.reset();
    adapter.setItems(clients);
    loadMoreListener.notifyFinish();
  }

  @Override
  public void openContactsImport() {
    ClientsImportActivity.start(this);
  }

  @Override
  public void showNoNetwork() {
    // The no-internet dialog's action retries by reloading clients from the first page.
    AlertDialogHelper.getNoInternetActionDialog(this, () -> presenter.loadClients())
        .show();
  }

  @Override
  public void showProgress() {
    progressView.show();
  }

  @Override
  public void showLoadFailure() {
    UiHelper.showSomethingWrong(rootView);
  }

  @Override
  public void showPermissionRationale(RationaleMode mode) {
    DaltavikPermissionsRationaleActivity.start(this, mode);
  }

  @Override
  public void showCallDenied() {
    UiHelper.showError(rootView, getString(R.string.permissions_error_phone));
  }

  @Override
  public void showContactsDenied() {
    UiHelper.showError(rootView, getString(R.string.permissions_error_contacts));
  }

  @Override
  public void hideLoadMore() {
    // Removes the adapter's footer row, so no further page can be shown.
    adapter.removeFooter();
  }

  @Override
  public void showContent() {
    emptyLabel.setVisibility(View.GONE);
  }

  @Override
  public void showEmptyState() {
    emptyLabel.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgress() {
    progressView.hide();
  }

  @Override
  public void showClientCreated() {
    UiHelper.showSuccess(rootView, getString(R.string.clients_message_client_saved));
  }
}
