/*
 * Shows a professional's client list in a RecyclerView with paging, search, calling and contact
 * import, and serves as the ClientsView that its presenter drives. Views are bound in
 * onCreateView. The adapter, scroll paging and search listener are wired in onActivityCreated,
 * which then attaches the view to the presenter; onStart asks for the first page and onDestroy
 * detaches. searchQuery is written by SearchQueryListener and decides whether paging continues the
 * plain list or the current search. Clicks and scroll events go to the presenter, and its results
 * come back through the view methods below.
 */
package app.professional.clients;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.professional.client.ProfessionalClientActivity;
import com.daltavik.Daltavik.ui.professional.clientsImport.ClientsImportActivity;
import com.daltavik.core.base.listeners.LoadMoreScrollListener;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.permissions.DaltavikPermissionsRationaleActivity;
import com.daltavik.core.ui.permissions.RationaleMode;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.data.repository.ClientRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.activity.ProfessionalClientActivityWrapper;
import app.di.activity.ProfessionalClientGatewayFactory;
import app.di.activity.ProfessionalClientPermissionRequesterFactory;
import app.di.activity.ProfessionalClientPermissionsFactory;
import app.di.activity.ProfessionalClientsPresenterFactory;
import app.ui.base.BaseInjectFragment;

import java.util.List;

import javax.inject.Provider;

public class ClientsFragment extends BaseInjectFragment implements ClientsView {

  /**
   * Set by inject. onActivityCreated, onStart and the click handlers read it, so injection must
   * happen before any of them runs.
   */
  public ClientsPresenter presenter;

  public ProfessionalClientsAdapter adapter;

  public TextView titleView;
  public SearchView searchView;
  public RecyclerView clientsList;
  public View emptyListContainer;
  public TextView noSearchResultsView;
  public ProgressView progressView;
  public View uploadRootView;
  /**
   * The last submitted query: null until a search is submitted, and an empty string after a blank
   * query is submitted.
   */
  public String searchQuery;
  /**
   * Routes each page request from scrolling. With no query (null or ""), page N continues the full
   * list through loadMore(N); after "ann" is submitted, page N calls loadMoreSearch("ann", N).
   */
  public LoadMoreScrollListener scrollListener = new LoadMoreScrollListener() {
    @Override
    public void onLoad(int page) {
      if (TextUtils.isEmpty(searchQuery)) {
        presenter.loadMore(page);
      } else {
        presenter.loadMoreSearch(searchQuery, page);
      }
    }
  };

  @SuppressLint("MissingPermission")
  @Override
  public void startCall(String phone) {
    // ACTION_CALL dials at once instead of opening the dialer, so it needs the CALL_PHONE
    // permission. The lint check is suppressed because the presenter calls startCall only in the
    // granted branch of its permission request. A phone of 5551234 becomes the URI tel:5551234.
    Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
    startActivity(phoneIntent);
  }

  @Override
  public void addClients(List<ProfessionalClient> clients) {
    adapter.addItems(clients);
    // Signals the scroll listener that the requested page has arrived; setClients and onAllLoaded
    // send the same signal.
    scrollListener.notifyFinish();
  }

  @Override
  public void showUploadBadge(boolean show) {
    // The presenter passes the active flag from bus events: true puts an orange warning badge on
    // the upload area, and false clears it.
    if (show) {
      UiHelper.showOrangeNavigationBarWarningBadge(uploadRootView, false);
    } else {
      UiHelper.clearBadgeIfNeeded(uploadRootView);
    }
  }

  @Override
  public void showNoSearchResults() {
    noSearchResultsView.setVisibility(View.VISIBLE);
  }

  @Override
  public void setClients(List<ProfessionalClient> clients) {
    // The reset comes before the items are replaced, so a new first page, whether full list or
    // search, starts paging over. Any onAllLoaded from the presenter follows this call.
    scrollListener.reset();
    adapter.setItems(clients);
    scrollListener.notifyFinish();
  }

  @Override
  public void inject(FeatureScopeMarker featureScopeMarker) {
    // Assumes the scope marker is the app component; any other marker makes this cast throw
    // ClassCastException.
    AppComponentImpl component = (AppComponentImpl) featureScopeMarker;
    ProfessionalClientActivityWrapper module = new ProfessionalClientActivityWrapper(this);
    Provider<ClientRepository> clientRepositoryProvider = component.clientRepositoryProvider;
    // Each factory is wrapped in DoubleCheck, so its provider builds one instance and returns it
    // on every get. The module wraps this fragment.
    Provider clientListSourceProvider =
        dagger.internal.DoubleCheck.provider(new ProfessionalClientGatewayFactory(module, clientRepositoryProvider));
    Provider permissionRequesterProvider =
        dagger.internal.DoubleCheck.provider(new ProfessionalClientPermissionRequesterFactory(module));
    Provider rationaleResolverProvider = dagger.internal.DoubleCheck.provider(
        new ProfessionalClientPermissionsFactory(module, component.rationaleStorageProvider));
    // The presenter provider is resolved at once, pulling in the repository-backed list source,
    // permission requester, rationale resolver, bus, network check, profile tracker and scheduler.
    presenter = (ClientsPresenter) dagger.internal.DoubleCheck.provider(new ProfessionalClientsPresenterFactory(module,
        component.eventBusProvider, clientListSourceProvider,
        component.clientProfilePresenterProvider, component.networkConnectionProvider,
        permissionRequesterProvider, rationaleResolverProvider,
        component.schedulerProvider)).get();
  }

  @Override
  public void showNoInternet() {
    // The dialog's action retries loadClients, which checks the network again.
    AlertDialogHelper.getNoInternetActionDialog(getContext(),
        () -> presenter.loadClients()).show();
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
    UiHelper.showSomethingWrong(getRootView());
  }

  @Override
  public void showPermissionRationale(RationaleMode mode) {
    DaltavikPermissionsRationaleActivity.start(getContext(), mode);
  }

  @Override
  public void showContactsError() {
    UiHelper.showError(getRootView(),
        getString(R.string.permissions_error_contacts));
  }

  @Override
  public void onAllLoaded() {
    // Removes the progress footer, then passes true to the scroll listener to mark the end of the
    // list.
    adapter.removeFooter();
    scrollListener.notifyFinish(true);
  }

  @Override
  public void showSearchResults() {
    emptyListContainer.setVisibility(View.GONE);
    // The search box is visible while there are results or a search is active; showEmptyList does
    // the opposite.
    searchView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showClientSaved() {
    UiHelper.showSuccess(getRootView(),
        getString(R.string.clients_message_client_saved));
  }

  @Override
  public void showEmptyList() {
    emptyListContainer.setVisibility(View.VISIBLE);
    searchView.setVisibility(View.GONE);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    titleView.setText(getResources().getString(R.string.common_clients));

    // A row click opens the client editor with the tapped client's id and phone. A phone click
    // goes to presenter.callClient, which handles the CALL_PHONE permission before any call
    // starts.
    adapter = new ProfessionalClientsAdapter(position -> {
      ProfessionalClientActivity.startEdit(getActivity(), adapter.getItem(position).getId(),
          adapter.getItem(position).getPhone());
    }, position -> presenter.callClient(adapter.getItem(position).getPhone()));
    clientsList.setLayoutManager(new LinearLayoutManager(getContext()));
    clientsList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    clientsList.addOnScrollListener(scrollListener);
    clientsList.setAdapter(adapter);
    // Returning true consumes the close and skips SearchView's default clearing and collapsing.
    // That happens only while searchQuery is null, that is, before any query has been submitted.
    searchView.setOnCloseListener(() -> searchQuery == null);
    searchView.setOnQueryTextListener(new SearchQueryListener(this));

    // Attached last, once the adapter and listeners exist, because attaching registers the
    // presenter on the event bus and its handlers update these views.
    presenter.attachView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_professional_clients, container, false);
    titleView = view.findViewById(R.id.tv_title);
    searchView = view.findViewById(R.id.sv_clients);
    clientsList = view.findViewById(R.id.rv_clients);
    emptyListContainer = view.findViewById(R.id.empty_list_container);
    noSearchResultsView = view.findViewById(R.id.tv_no_search_results);
    progressView = view.findViewById(R.id.progress_view);
    uploadRootView = view.findViewById(R.id.upload_clients_root_view);
    // The upload label and the upload icon both start the same contacts-permission flow.
    view.findViewById(R.id.tv_upload_clients).setOnClickListener(v -> uploadClientsFromView());
    view.findViewById(R.id.iv_upload_clients).setOnClickListener(v -> uploadClientsFromView());
    view.findViewById(R.id.iv_add_client).setOnClickListener(v -> openAddClient());
    return view;
  }

  public final void openAddClient() {
    ProfessionalClientActivity.startNew(getActivity());
  }

  @Override
  public void hideNoSearchResults() {
    noSearchResultsView.setVisibility(View.GONE);
  }

  public final void uploadClientsFromView() {
    presenter.uploadClients();
  }

  @Override
  public void openImport() {
    ClientsImportActivity.start(getActivity());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Detaching also unregisters the presenter from the event bus, which pairs with attachView in
    // onActivityCreated.
    presenter.detachView();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every start, so coming back to the screen reloads the first page of the full list.
    presenter.loadClients();
  }

  @Override
  public void showClientUpdated() {
    UiHelper.showSuccess(getRootView(),
        getString(R.string.clients_message_client_updated));
  }

  @Override
  public void showPhoneError() {
    UiHelper.showError(getRootView(), getString(R.string.permissions_error_phone));
  }
}
