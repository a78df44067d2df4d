/*
 * Hosts a working-hours screen whose body fragment is chosen by a ProfileRoutingPresenter. inject
 * builds the presenter and a fragment injector from the app component. onCreate then binds the
 * toolbar, progress view and title, attaches itself as the presenter's view and asks it to route.
 * Results come back through the ProfileRoutingView callbacks: loading, no-internet and error
 * states, or one of four show methods that put a schedule fragment into R.id.container. The
 * presenter is detached in onDestroy.
 */
package com.daltavik.Daltavik.ui.professional.schedule;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.workspace.WorkingHoursModule;
import app.di.workspace.WorkingHoursProvider;
import app.ui.base.BaseInjectActivity;
import app.workinghours.ProfileRoutingPresenter;
import app.workinghours.ProfileRoutingView;
import app.workinghours.artist.ArtistScheduleFragment;
import app.workinghours.freelancer.FreelancerScheduleFragment;
import app.salon.schedule.ui.WorkingHoursFragment;
import app.salon.artistschedule.ui.ArtistWorkingHoursFragment;
import education.filter.EducationFilterFragment;
import app.core.network.AddressFormFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.share.ShareClassFragment;
import app.core.storage.PhotoCropDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ProfessionalWorkingHoursActivity extends BaseInjectActivity implements ProfileRoutingView {

    /**
     * Assigned in inject, not in onCreate; onCreate, onDestroy and the retry action all
     * dereference it, so it must be set before onCreate runs.
     */
    public ProfileRoutingPresenter presenter;

    public ProgressView progressView;

    public TextView titleView;

    /**
     * Launches this activity from the given one, passing two animation resources to the shared
     * transition helper.
     */
    public static void start(Activity context) {
        common.util.ViewUtils.startWithTransition(context, ProfessionalWorkingHoursActivity.class, R.anim.animation1, R.anim.animation2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_professional_working_hours);

        initActionBar((Toolbar) findViewById(R.id.toolbar));

        // Bound before the presenter is attached, because showLoading and hideLoading use
        // progressView as soon as routing starts.
        progressView = findViewById(R.id.progress_view);
        titleView = findViewById(R.id.tv_title);

        titleView.setText(getString(R.string.profile_label_working_hours));

        // attachView comes before routeByProfileType so that the callbacks triggered by routing
        // have a view to reach.
        presenter.attachView(this);
        presenter.routeByProfileType();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the link made by attachView in onCreate.
        presenter.detachView();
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
    public void showNoInternet() {
        // The dialog's action reruns routeByProfileType, so a retry takes the same presenter path
        // as the first load.
        AlertDialogHelper.getNoInternetActionDialog(this, () -> presenter.routeByProfileType()).show();
    }

    @Override
    public void showError() {
        UiHelper.showSomethingWrong(rootView);
    }

    @Override
    public void showSalonScreen() {
        // Each show method uses replace, so the container holds one schedule fragment at a time.
        // None of them adds to the back stack, so Back does not bring back an earlier fragment,
        // and commit schedules the swap rather than running it at once.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, new WorkingHoursFragment());
        fragmentTransaction.commit();
    }

    @Override
    public void showSalonArtistScreen() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, new ArtistWorkingHoursFragment());
        fragmentTransaction.commit();
    }

    @Override
    public void showFreelancerScreen() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, new FreelancerScheduleFragment());
        fragmentTransaction.commit();
    }

    @Override
    public void inject(FeatureScopeMarker component) {
        AppComponentImpl appComponent = (AppComponentImpl) component;

        // Presenter for this screen, created once and cached
        WorkingHoursModule module = new WorkingHoursModule(this);
        // DoubleCheck memoizes the provider, so every get returns the same presenter, built from
        // the module and the three app-level providers.
        Provider presenterProvider = dagger.internal.DoubleCheck.provider(new WorkingHoursProvider(module,
                appComponent.salonRepositoryProvider,
                appComponent.networkConnectionWrapperProvider,
                appComponent.networkStateProvider));

        // Injector factories of the fragments hosted by this screen
        HashMap injectorFactories = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        injectorFactories.put(OnLocationFormFragment.class, appComponent.onLocationFormFragmentInjectorProvider);
        injectorFactories.put(DaltavikAddressFormFragment.class, appComponent.defaultAddressFormFragmentInjectorProvider);
        injectorFactories.put(DarkDaltavikAddressFormFragment.class, appComponent.darkAddressFormFragmentInjectorProvider);
        injectorFactories.put(EducationFilterFragment.class, appComponent.educationFilterFragmentInjectorProvider);
        injectorFactories.put(LearnClassesFragment.class, appComponent.learnClassesFragmentInjectorProvider);
        injectorFactories.put(TeachClassesFragment.class, appComponent.teachClassesFragmentInjectorProvider);
        injectorFactories.put(AddressFormFragment.class, appComponent.addressFormFragmentInjectorProvider);
        injectorFactories.put(ShareClassFragment.class, appComponent.shareClassFragmentInjectorProvider);
        injectorFactories.put(PhotoCropDialog.class, appComponent.photoCropDialogInjectorProvider);
        // The nine entries put above make the size non-zero, so the unmodifiable branch is the one
        // taken; the empty map would be used only if nothing had been put.
        Map classKeyedFactories = injectorFactories.size() != 0
                ? Collections.unmodifiableMap(injectorFactories)
                : Collections.emptyMap();
        // Only fragment classes keyed in the class map can be injected through androidInjector;
        // the second, string-keyed map is empty.
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, Collections.emptyMap());

        // The presenter is read last, after androidInjector is in place.
        presenter = (ProfileRoutingPresenter) presenterProvider.get();
    }

    @Override
    public void showDefaultScreen() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Uses the same container swap as the other show methods, with ArtistScheduleFragment as
        // the fragment.
        fragmentTransaction.replace(R.id.container, new ArtistScheduleFragment());
        fragmentTransaction.commit();
    }
}
