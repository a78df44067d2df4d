/*
 * Hosts the professional's appointments screen: a tabbed pager of appointment lists, a search box,
 * and the entry point for booking a new appointment. Booking runs over three screens. A
 * CreateCashOrderCommand posted on the event bus opens client selection. When that screen returns
 * a client under request code 4000, onActivityResult packs it with profile data into an
 * AppointmentParcel and opens the booking screen. injectDependencies supplies the event bus and
 * session preferences that onCreate, onActivityResult and onDestroy depend on.
 */
package com.daltavik.Daltavik.ui.professional.appointments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import com.daltavik.Daltavik.ui.professional.book.ProfessionalBookActivity;
import com.daltavik.Daltavik.ui.professional.clientselection.ClientSelectionActivity;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.daltavik.R;
import com.google.android.material.tabs.TabLayout;

import app.booking.CreateCashOrderCommand;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.ui.base.BaseInjectActivity;
import app.professional.appointments.search.ProfessionalAppointmentsSearchListener;
import app.professional.appointments.pager.AppointmentsPagerAdapter;
import app.booking.appointment.AppointmentParcel;
import dagger.internal.DaggerCollections;
import app.core.network.AddressFormFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.filter.EducationFilterFragment;
import education.share.ShareClassFragment;
import app.core.storage.PhotoCropDialog;
import app.data.UserPreferences;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ProfAppointmentsActivity extends BaseInjectActivity {

  /**
   * Read in onActivityResult for the user profile id and the professional profile's salon id;
   * assigned from the core component in injectDependencies.
   */
  public UserPreferences sessionManager;
  /**
   * Registered in onCreate and unregistered in onDestroy, so events reach this activity only while
   * it is alive.
   */
  public com.squareup.otto.Bus eventBus;

  /**
   * Opens this screen from any activity, using the same pair of transition animations as the
   * booking screen opened below.
   */
  public static void start(Activity activity) {
    common.util.ViewUtils
        .startWithTransition(activity, ProfAppointmentsActivity.class, R.anim.animation1, R.anim.animation2);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_professional_appointments);
    initActionBar(findViewById(R.id.toolbar));

    SearchView searchView = findViewById(R.id.sv_appointment_search_view);
    final TextView titleView = findViewById(R.id.tv_title);
    ViewPager pager = findViewById(R.id.pager_prof_appointments);
    TabLayout tabLayout = findViewById(R.id.main_tabs);

    titleView.setText(R.string.common_appointments);

    AppointmentsPagerAdapter pagerAdapter = new AppointmentsPagerAdapter(getSupportFragmentManager());
    pager.setAdapter(pagerAdapter);
    // Keeps up to two pages on each side of the current one alive, so switching tabs does not
    // rebuild their fragments.
    pager.setOffscreenPageLimit(2);

    // The tab layout is optional here; without it the pager still works but has no tab strip.
    if (tabLayout != null) {
      tabLayout.setupWithViewPager(pager);
      Context context = tabLayout.getContext();
      // First color is for unselected tabs, second for the selected tab.
      tabLayout.setTabTextColors(

              androidx.core.content.res.ResourcesCompat.getColor(context.getResources(), R.color.medium_grey, null),
              androidx.core.content.res.ResourcesCompat.getColor(context.getResources(), R.color.black, null))
      ;
      // setupWithViewPager has already created one tab per adapter page, so tabTitles must have at
      // least getTabCount() entries or this indexing throws.
      for (int i = 0; i < tabLayout.getTabCount(); i++) {
        tabLayout.getTabAt(i).setText(tabLayout.getResources().getString(pagerAdapter.tabTitles[i]));
      }
    }

    searchView.setOnQueryTextListener(
        new ProfessionalAppointmentsSearchListener(this)
    );
    // eventBus must already be set by injectDependencies here, otherwise this call dereferences
    // null.
    eventBus.register(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 4000: a client was picked in the client selection screen
    if (resultCode == RESULT_OK && requestCode == 4000 && data != null) {
      final AppointmentParcel appointmentParcel = new AppointmentParcel();
      // The parcel takes the profile id as serviceId, the salon id as startTime and the picked
      // client as professional, and is handed to the booking screen under the key
      // "appointment_data".
      appointmentParcel.serviceId = sessionManager.getUserProfile().getId();
      appointmentParcel.startTime = sessionManager.getProfessionalProfile().getSalonId();
      // A missing "client" extra gives null here, and the parcel is still sent with a null
      // professional.
      final ProfessionalClient client = data.getParcelableExtra("client");
      appointmentParcel.professional = client;

      Intent bookIntent = new Intent(this, ProfessionalBookActivity.class);
      bookIntent.putExtra("appointment_data", appointmentParcel);
      startActivity(bookIntent);
      overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
  }

  /**
   * Called by the bus for every posted CreateCashOrderCommand while this activity is registered;
   * the client picked there comes back through onActivityResult with request code 4000.
   */
  @com.squareup.otto.Subscribe
  public void onCreateNewAppointment(CreateCashOrderCommand command) {
    ClientSelectionActivity.launch(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Without this, the bus would keep a reference to the destroyed activity and keep delivering
    // commands to it.
    eventBus.unregister(this);
  }

  @Override
  public void injectDependencies(FeatureScopeMarker injector) {
    AppComponentImpl component = (AppComponentImpl) injector;
    // Nine distinct fragment classes go in, so the map is never empty and the unmodifiable branch
    // is the one taken.
    HashMap map = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
    map.put(OnLocationFormFragment.class, component.onLocationFormFragmentInjectorProvider);
    map.put(DaltavikAddressFormFragment.class, component.lightAddressFormFragmentInjectorProvider);
    map.put(DarkDaltavikAddressFormFragment.class, component.darkAddressFormFragmentInjectorProvider);
    map.put(EducationFilterFragment.class, component.educationFilterFragmentInjectorProvider);
    map.put(LearnClassesFragment.class, component.learnClassesFragmentInjectorProvider);
    map.put(TeachClassesFragment.class, component.teachClassesFragmentInjectorProvider);
    map.put(ShareClassFragment.class, component.shareClassFragmentInjectorProvider);
    map.put(AddressFormFragment.class, component.addressFormFragmentInjectorProvider);
    map.put(PhotoCropDialog.class, component.photoCropDialogInjectorProvider);
    Map fragmentInjectors = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
    // The dispatching injector gets the fragment injectors and an empty map for the second
    // argument.
    androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(fragmentInjectors, Collections.emptyMap());

    com.squareup.otto.Bus bus = component.coreComponent.provideEventBus();
    // Fails fast with a NullPointerException if the component returns no bus, instead of failing
    // later in onCreate.
    dagger.internal.Preconditions.checkNotNull(bus, "Cannot return null from a non-@Nullable component method");
    eventBus = bus;
    UserPreferences preferences = component.coreComponent.provideSessionManager();
    dagger.internal.Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
    sessionManager = preferences;
  }
}
