/*
 * Shows a salon's addresses on a Google map and lets the user pick one for directions or booking.
 * onCreate reads the salon id from the arguments written by newInstance, inject builds a
 * DalvaZoPresenter, and onActivityCreated requests the map, attaches the view and starts loading.
 * The presenter then calls the DalvaZoView methods here to show one address or a row of tabs and
 * to drop a marker. The presenter's addresses list and selectedIndex are shared state: the tab
 * listener writes the index, and the booking and directions handlers read both.
 */
package app.dalvazo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;

import com.daltavik.Daltavik.ui.client.book.ClientBookActivity;
import com.daltavik.Daltavik.ui.login.LoginActivity;
import com.daltavik.core.base.listeners.OnTabSelectedListener;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.address.SalonAddress;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.daltavik.R;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;

import app.appointments.booking.BookingData;
import app.data.UserPreferences;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.module.network.ConfigModule;
import app.di.module.network.ProvideHeaderFactory;
import app.format.SalonAddressFormatter;
import app.salon.remote.SalonLocationSource;
import app.ui.base.BaseInjectFragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import java.util.List;
import java.util.Locale;

public class DalvaZoFragment extends BaseInjectFragment implements DalvaZoView, OnMapReadyCallback {

    /**
     * Argument key written by newInstance and read back in onCreate, so the two uses must stay the
     * same string.
     */
    private static final String EXTRA_SALON_ID = "salon_id";

    public TabLayout addressTabs;
    public TextView addressText;
    public ProgressView progressView;

    /**
     * Both googleMap and markerIcon are null until onMapReady runs, and showAddressOnMap checks
     * googleMap before drawing.
     */
    public GoogleMap googleMap;
    public BitmapDescriptor markerIcon;
    public long salonId;

    /**
     * Set in inject and never reset; the lifecycle and click handlers below use it without a null
     * check.
     */
    public DalvaZoPresenter presenter;
    public SalonAddressFormatter addressFormatter;

    /**
     * Build fragments through here, because onCreate reads the salon id from the arguments without
     * checking them for null.
     */
    public static DalvaZoFragment newInstance(long salonId) {
        Bundle args = new Bundle();
        args.putLong(EXTRA_SALON_ID, salonId);
        DalvaZoFragment fragment = new DalvaZoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void openBooking(long addressId) {
        Activity activity = getActivity();
        BookingData appointmentData = new BookingData();
        // BookingData carries the salon id in createdAt and the chosen address id in duration, and
        // is sent under the appointment_data extra.
        appointmentData.createdAt = salonId;
        appointmentData.duration = addressId;
        Intent intent = new Intent(activity, ClientBookActivity.class);
        intent.putExtra("appointment_data", appointmentData);
        activity.startActivity(intent);
        // Applies the two custom animations to the activity switch that was just started.
        activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    /**
     * Does nothing until a non-empty address list has loaded.
     */
    public final void onBookClicked() {
        List<SalonAddress> addresses = presenter.addresses;
        if (addresses == null || addresses.isEmpty()) {
            return;
        }
        // Logged-in users go straight to booking with the address at selectedIndex; others have
        // their choice saved before the login screen opens.
        if (presenter.sessionManager.isLoggedIn()) {
            presenter.getView().openBooking(presenter.addresses.get(presenter.selectedIndex).getId());
        } else {
            UserPreferences sessionManager = presenter.sessionManager;
            long addressId = presenter.addresses.get(presenter.selectedIndex).getId();
            // Remember the chosen salon and address so booking can continue after login
            sessionManager.storage.setBook(true);
            // The salon id and the address id go through separate editors, each applied on its
            // own; apply updates memory at once and writes to disk in the background, so a read
            // right after sees the values.
            sessionManager.storage.preferences.edit().putLong("salon_id", salonId).apply();
            SharedPreferences.Editor editor = sessionManager.storage.preferences.edit();
            editor.putLong("address_id", addressId);
            editor.apply();
            presenter.getView().navigateToLogin();
        }
    }

    /**
     * Like booking, this guards against addresses that are null or not yet loaded.
     */
    public final void onDirectionsClicked() {
        List<SalonAddress> addresses = presenter.addresses;
        if (addresses != null && !addresses.isEmpty()) {
            presenter.getView().openDirections(presenter.addresses.get(presenter.selectedIndex));
        }
    }

    /**
     * Builds the presenter by hand from the app component. The location source comes from a
     * ProvideHeaderFactory over salonRepository2Provider with a ConfigModule for this fragment,
     * and the session, network and scheduler come from the core component.
     */
    @Override public void inject(FeatureScopeMarker featureComponent) {
        AppComponentImpl component = (AppComponentImpl) featureComponent;
        ConfigModule module = new ConfigModule(this);
        Provider salonServiceProvider = component.salonRepository2Provider;
        // DoubleCheck memoises the factory, but the wrapper is created here and read once, so each
        // injection gets one source.
        SalonLocationSource salonLocationSource = (SalonLocationSource) dagger.internal.DoubleCheck.provider(
                new ProvideHeaderFactory(module, salonServiceProvider)).get();
        UserPreferences sessionManager = component.coreComponent.provideSessionManager();
        // checkNotNull throws a NullPointerException with this message if the core component
        // returns null, so injection stops rather than build a presenter with a missing
        // dependency.
        dagger.internal.Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
        NetworkConnectionWrapper networkConnection = component.coreComponent.networkConnectionWrapper();
        dagger.internal.Preconditions.checkNotNull(networkConnection, "Cannot return null from a non-@Nullable component method");
        Scheduler scheduler = component.coreComponent.providerMainScheduler();
        dagger.internal.Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable component method");
        presenter = new DalvaZoPresenter(salonLocationSource, sessionManager, networkConnection, scheduler);
    }

    /**
     * Replaces whatever is on the map with one marker for the address, titled with its formatted
     * text, and moves the camera to it.
     */
    @Override public void showAddressOnMap(SalonAddress address) {
        MarkerOptions markerOptions = new MarkerOptions();
        LatLng latLng = address.getLocation();
        // A missing location throws even when the map is not ready yet, so every address passed
        // here must have coordinates.
        if (latLng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        } else {
            markerOptions.position(latLng);
            markerOptions.title(addressFormatter.format(address));
            markerOptions.icon(markerIcon);
            // Before onMapReady has stored the map, this call draws nothing and the address is not
            // kept.
            if (googleMap != null) {
                // clear removes the previous address's marker, so only the selected one shows when
                // tabs switch.
                googleMap.clear();
                googleMap.addMarker(markerOptions);
                LatLng latLng2 = address.getLocation();
                GoogleMap map = googleMap;
                CameraUpdate cameraUpdate;
                // moveCamera jumps straight to the address at a fixed zoom of 10, with no
                // animation.
                cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng2, 10.0f);
                map.moveCamera(cameraUpdate);
            }
        }
    }

    @Override public void showNoInternet() {
        // The dialog's action retries loading the same salon id.
        AlertDialogHelper.getNoInternetActionDialog(getContext(), () -> presenter.loadSalonLocation(salonId)).show();
    }

    @Override public void showProgress() {
        progressView.show();
    }

    @Override public void hideProgress() {
        progressView.hide();
    }

    @Override public void showError() {

        Toast.makeText(getContext(), R.string.common_something_went_wrong, Toast.LENGTH_SHORT).show();
        // Ends the host activity right after the toast, so any error takes the user off this
        // screen.
        getActivity().finish();
    }

    @Override public void openDirections(SalonAddress address) {
        // Uri.encode leaves spaces and commas as they are and percent-encodes everything else; for
        // example, a slash in the formatted address becomes %2F.
        Uri navigationInfoUri = Uri.parse("google.navigation:q=" + Uri.encode(addressFormatter.format(address), " ,"));
        Intent navigationIntent = new Intent(Intent.ACTION_VIEW, navigationInfoUri);
        // Only the Google Maps app may take the intent. If it is not installed, resolveActivity
        // returns null and the tap does nothing.
        navigationIntent.setPackage("com.google.android.apps.maps");
        if (navigationIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(navigationIntent);
        }
    }

    /**
     * Builds one custom tab per address, selects the first, and only then hooks up selection
     * handling.
     */
    @Override public void showAddressTabs(List<SalonAddress> addressList) {
        addressText.setVisibility(View.GONE);
        addressTabs.setVisibility(View.VISIBLE);
        for (int i = 0; i < addressList.size(); i++) {
            SalonAddress address = addressList.get(i);
            // Each tab gets its own inflated view. The local addressText below shadows the field
            // and refers to this tab's text, not to the single-address label.
            View addressLayout = LayoutInflater.from(getContext())
                    .inflate(R.layout.view_address_tab, null);
            TextView titleText = (TextView) addressLayout.findViewById(R.id.tv_title);
            TextView addressText = (TextView) addressLayout.findViewById(R.id.tv_address);
            // The title is the on-location or plain address label followed by the address's own
            // index; for example, getIndex returning 2 gives the label then 2.
            titleText.setText(String.format(Locale.getDefault(), "%s %d",
                    getResources().getString(address.isOnLocation() ?
                            R.string.common_on_location :
                            R.string.common_address), address.getIndex()));
            addressText.setText(addressFormatter.format(address));
            TabLayout tabLayout = addressTabs;
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(addressLayout);
            // addTab with true selects the first tab as it is added. The listener is attached only
            // after the loop, so this first selection fires no callback, and the presenter draws
            // the first address itself when the load completes.
            tabLayout.addTab(tab, i == 0);
            // The last tab hides its divider, so with three addresses only tabs 0 and 1 show one.
            if (i == addressList.size() - 1) {
                addressLayout.findViewById(R.id.divider).setVisibility(View.INVISIBLE);
            }
        }
        TabLayout tabs = addressTabs;
        OnTabSelectedListener listener = new OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                List<SalonAddress> addresses = presenter.addresses;
                // The size check skips positions past the list. selectedIndex changes only after
                // the map shows the new address, and booking and directions then use it.
                if (addresses != null && !addresses.isEmpty() && position < presenter.addresses.size()) {
                    presenter.getView().showAddressOnMap(presenter.addresses.get(position));
                    presenter.selectedIndex = position;
                }
            }
        };
        tabs.addOnTabSelectedListener(listener);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getMapAsync is called without a null check, so the layout must contain a map fragment
        // under R.id.map.
        SupportMapFragment mapFragment =
                (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // Register with the map delegate if it exists, otherwise queue until it is created
        mapFragment.getMapAsync(this);

        // The formatter must exist before loading starts, because every view callback that shows
        // an address formats it.
        addressFormatter = new SalonAddressFormatter();
        // Attach before loading: when offline, loadSalonLocation calls getView() with no null
        // check.
        presenter.attachView(this);
        presenter.loadSalonLocation(salonId);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the id stored by newInstance; if the key is missing, getLong returns 0.
        salonId = getArguments().getLong(EXTRA_SALON_ID);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promo_location, container, false);
        progressView = view.findViewById(R.id.progress_view);
        addressText = view.findViewById(R.id.tv_address);
        addressTabs = view.findViewById(R.id.tabs_addresses);

        view.findViewById(R.id.btn_get_direction).setOnClickListener(v -> onDirectionsClicked());
        view.findViewById(R.id.btn_book).setOnClickListener(v -> onBookClicked());

        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // After detaching, the presenter's result callbacks see a null view and skip their work.
        presenter.detachView();
    }

    @Override public void onMapReady(GoogleMap map) {
        // Renders the pin drawable to a bitmap that BitmapDescriptorFactory wraps as the icon used
        // by showAddressOnMap.
        Bitmap markerDrawable = UiHelper.getBitmapFromVectorDrawable(getContext(), R.drawable.ic_map_pin);
        googleMap = map;
        BitmapDescriptor descriptor;
        descriptor = BitmapDescriptorFactory.fromBitmap(markerDrawable);
        markerIcon = descriptor;
    }

    @Override public void navigateToLogin() {
        LoginActivity.start(getActivity());
    }

    @Override
    public void showSingleAddress(SalonAddress address) {
        // The reverse of showAddressTabs: only the single address label is visible.
        addressText.setVisibility(View.VISIBLE);
        addressTabs.setVisibility(View.GONE);
        addressText.setText(addressFormatter.format(address));
    }
}
