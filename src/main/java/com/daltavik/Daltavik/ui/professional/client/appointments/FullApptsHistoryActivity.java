/*
 * Shows one client's appointment records as swipeable tabs and opens the booking screen when a
 * new-appointment command arrives on the event bus. A caller launches it through start, which
 * packs the client into the intent. onCreate unpacks the client, loads the tab titles and attaches
 * TabsPagerAdapter, which passes the client's id as text to the fragment for each tab. The screen
 * listens on the bus from onCreate until onDestroy. The booking handler combines the client with
 * the session data that injection sets up.
 */
package com.daltavik.Daltavik.ui.professional.client.appointments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import app.booking.CreateCashOrderCommand;
import app.booking.appointment.AppointmentParcel;
import app.client.appointments2.ClientAppointmentsFragment;
import app.core.network.AddressFormFragment;
import app.core.storage.PhotoCropDialog;
import app.data.UserPreferences;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import app.professional.appointments.presenter.AppointmentHistoryFragment;
import app.professional.appointments.view.AppointmentsFragment;
import app.ui.base.BaseInjectActivity;

import com.daltavik.Daltavik.ui.professional.book.ProfessionalBookActivity;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.daltavik.R;
import com.google.android.material.tabs.TabLayout;

import dagger.internal.DaggerCollections;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import education.filter.EducationFilterFragment;
import education.share.ShareClassFragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FullApptsHistoryActivity extends BaseInjectActivity {

    public Bus eventBus;

    public UserPreferences sessionManager;

    /**
     * Read from the launching intent in onCreate and stays null if there was no "client" extra.
     * Both the pager fragments and the booking handler read it.
     */
    public ProfessionalClient client;

    /**
     * Loaded in onCreate before the adapter is set, because TabsPagerAdapter takes its page count
     * and titles from this array.
     */
    public String[] tabTitles;

    /**
     * The "client" key must match the one onCreate reads back with getParcelableExtra.
     */
    public static void start(Activity activity,
                             ProfessionalClient client) {
        Intent intent = new Intent(activity, FullApptsHistoryActivity.class);
        intent.putExtra("client", client);
        activity.startActivity(intent);
        // Runs right after startActivity so that this pair of animations applies to this
        // transition.
        activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    // Builds the Android injector map and pulls this screen's dependencies from the component.
    @Override public void injectDependencies(FeatureScopeMarker appComponent) {
        AppComponentImpl component = (AppComponentImpl) appComponent;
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
        // With nine entries the unmodifiable branch is taken. The map is keyed by fragment class
        // so the dispatching injector can find the factory for each fragment it injects.
        Map injectorFactories = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        Map stringKeyInjectorFactories = Collections.emptyMap();
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorFactories, stringKeyInjectorFactories);

        Bus bus = component.coreComponent.provideEventBus();
        // Throws NullPointerException with this message if the component returns null, so eventBus
        // is not left null by this method.
        dagger.internal.Preconditions.checkNotNull(bus, "Cannot return null from a non-@Nullable component method");
        eventBus = bus;

        UserPreferences preferences = component.coreComponent.provideSessionManager();
        dagger.internal.Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
        sessionManager = preferences;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_professional_full_client_appointment_history);

        client = getIntent().getParcelableExtra("client");

        initActionBar((Toolbar) findViewById(R.id.toolbar));

        TextView title = (TextView) findViewById(R.id.tv_title);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager_prof_client_full_history);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.main_tabs);

        tabTitles = getResources().getStringArray(R.array.full_history_tabs_title);

        title.setText(R.string.appointments_client_appointment_history_message);

        viewPager.setAdapter(new TabsPagerAdapter(getSupportFragmentManager()));
        // Keeps up to two pages on each side of the current one alive, so a three-tab pager does
        // not tear any page down while swiping.
        viewPager.setOffscreenPageLimit(2);

        // Creates one tab per adapter page, labels it from getPageTitle, and keeps tab taps and
        // swipes in step.
        tabLayout.setupWithViewPager(viewPager);

        // Paired with eventBus.unregister(this) in onDestroy. Move or remove both calls together.
        eventBus.register(this);
    }

    /**
     * Otto calls this for each CreateCashOrderCommand posted while the activity is registered,
     * between onCreate and onDestroy. It fills an AppointmentParcel from the session's user and
     * professional profiles plus the current client. It then opens ProfessionalBookActivity with
     * that parcel under "appointment_data". The command's contents are not read.
     */
    @Subscribe
    public void onCreateNewAppointment(CreateCashOrderCommand command) {
        AppointmentParcel parcel = new AppointmentParcel();
        parcel.serviceId = sessionManager.getUserProfile().getId();
        parcel.startTime = sessionManager.getProfessionalProfile().getSalonId();
        parcel.professional = client;

        Intent intent = new Intent(this, ProfessionalBookActivity.class);
        intent.putExtra("appointment_data", parcel);
        startActivity(intent);
        overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    /**
     * Reads tabTitles from the enclosing activity, so it must be created only after onCreate has
     * loaded them.
     */
    public class TabsPagerAdapter extends FragmentPagerAdapter {

        public TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override public int getCount() {
            return tabTitles.length;
        }

        @Override public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        /**
         * FragmentPagerAdapter calls this only when it has no fragment for the position yet.
         * Positions 0 and 1 each get their own fragment type, and any later position gets the
         * history fragment. Each fragment receives the client id as text; for example, id 42
         * becomes "42".
         */
        @Override public Fragment getItem(int position) {
            if (position == 0) {
                return AppointmentsFragment.newInstance(String.valueOf(client.getId()));
            } else if (position == 1) {
                return ClientAppointmentsFragment.newInstance(String.valueOf(client.getId()));
            } else {
                return AppointmentHistoryFragment.newInstance(String.valueOf(client.getId()));
            }
        }
    }
}
