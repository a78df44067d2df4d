/*
 * Hosts the sign-up flow as a stack of fragments in R.id.root_container, starting with a
 * RoleSelectFragment that is never put on the back stack. Moving forward is driven by Otto bus
 * events: an IntHolder opens SignUpMethodFragment for the chosen role, and a SlotHolder or a
 * TaggedCounter opens the client form for role 0 or the professional form otherwise. Each forward
 * step is pushed on the back stack, so onBackPressed can pop it. The bus is only subscribed
 * between onResume and onPause, and eventBus is assigned only in setupInjection, so that method
 * must have run before onResume registers.
 */
package com.daltavik.Daltavik.ui.signup;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.login.LoginManager;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.daltavik.R;

import app.di.AppComponentImpl;
import app.booking.counter.IntHolder;
import app.booking.counter.SlotHolder;
import app.booking.counter.TaggedCounter;
import app.ui.base.BaseInjectActivity;
import app.signup.client.ClientSignUpFragment;
import app.signup.method.SignUpMethodFragment;
import app.signup.professional.ProfessionalSignUpFragment;
import app.signup.role.RoleSelectFragment;
import app.core.storage.PhotoCropDialog;
import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import education.share.ShareClassFragment;
import dagger.internal.DaggerCollections;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SignUpActivity extends BaseInjectActivity {
    /**
     * Set once in setupInjection from the core component. It is non-null afterwards because of the
     * checkNotNull guard.
     */
    public com.squareup.otto.Bus eventBus;
    /**
     * Read from the "sign_up_mode" extra and handed to RoleSelectFragment. It stays false when the
     * intent carries no extras at all.
     */
    public boolean signUpMode;

    /**
     * Uses the same animation1/animation2 pair that the forward fragment transactions use as their
     * enter and exit animations.
     */
    public static void start(Activity activity) {
        common.util.ViewUtils.startWithTransition(activity, SignUpActivity.class, R.anim.animation1, R.anim.animation2);
    }

    @Override public void setupInjection(AppComponentImpl component) {
        AppComponentImpl appComponent = component;
        // Fragment injector factories keyed by fragment class
        HashMap injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        injectorFactories.put(OnLocationFormFragment.class, appComponent.onLocationFormInjectorProvider);
        injectorFactories.put(DaltavikAddressFormFragment.class, appComponent.standardAddressFormInjectorProvider);
        injectorFactories.put(DarkDaltavikAddressFormFragment.class, appComponent.darkAddressFormInjectorProvider);
        injectorFactories.put(AddressFormFragment.class, appComponent.addressFormFragmentInjectorProvider);
        injectorFactories.put(EducationFilterFragment.class, appComponent.educationFilterInjectorProvider);
        injectorFactories.put(TeachClassesFragment.class, appComponent.teachClassesInjectorProvider);
        injectorFactories.put(LearnClassesFragment.class, appComponent.learnClassesInjectorProvider);
        injectorFactories.put(ShareClassFragment.class, appComponent.shareClassInjectorProvider);
        injectorFactories.put(PhotoCropDialog.class, appComponent.photoCropInjectorProvider);
        // Nine distinct class keys are always put above, so the size is 9 and the unmodifiable
        // branch is the one taken.
        Map classKeyedFactories = injectorFactories.size() != 0 ? Collections.unmodifiableMap(injectorFactories) : Collections.emptyMap();
        Map stringKeyedFactories = Collections.emptyMap();
        // The string-keyed map is empty, so only the nine fragment classes above can be injected
        // through this activity's androidInjector.
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
        com.squareup.otto.Bus bus = appComponent.coreComponent.provideEventBus();
        // Throws a NullPointerException with this message if the component hands back null, so a
        // null bus never reaches eventBus.
        dagger.internal.Preconditions.checkNotNull(bus, "Cannot return null from a non-@Nullable component method");
        eventBus = bus;
    }

    public final Fragment currentFragment(){
        // Returns null before the first fragment has been added to root_container; callers check
        // for null before calling isVisible.
        return this.getSupportFragmentManager().findFragmentById(+R.id.root_container);
    }

    @Override public void onBackPressed() {
        // Only the three forward steps pop. RoleSelectFragment, any other fragment or no fragment
        // closes the screen. Example: role select, then method, then client form: back pops to
        // method, back again pops to role select, and a third back finishes.
        if (currentFragment() instanceof ClientSignUpFragment || currentFragment() instanceof ProfessionalSignUpFragment || currentFragment() instanceof SignUpMethodFragment) {
            DeviceUtils.hideKeyboard(this);
            this.getSupportFragmentManager().popBackStack();
        } else {
            finish();
            this.overridePendingTransition(R.anim.animation3, R.anim.animation4);
        }
    }

    @com.squareup.otto.Subscribe public void onChooseUserTypeEvent(IntHolder holder) {
        int role = holder.value;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The order is enter, exit, popEnter, popExit, so animation3/animation4 play when this
        // step is popped, the same pair used on finish.
        fragmentTransaction.setCustomAnimations(R.anim.animation1, R.anim.animation2, R.anim.animation3, R.anim.animation4);
        // When nothing is visible in the container, the transaction begun above is never committed
        // and the event is dropped.
        if (currentFragment() != null && currentFragment().isVisible()) {
            fragmentTransaction.replace(R.id.root_container,SignUpMethodFragment.newInstance(role));
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            signUpMode = bundle.getBoolean("sign_up_mode", false);
        }
        // On recreation the FragmentManager restores the fragments and back stack itself.
        // Replacing here would throw away that restored stack.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.root_container,RoleSelectFragment.newInstance(signUpMode));
            // No addToBackStack, so RoleSelectFragment is the root and onBackPressed finishes the
            // activity from it.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, so a LoginManager login made during sign-up does not outlive this
        // screen.
        LoginManager.getInstance().logOut();
        this.overridePendingTransition(R.anim.animation3, R.anim.animation4);
    }

    @com.squareup.otto.Subscribe public void onEmailSignUpEvent(SlotHolder holder) {
        int role = holder.index;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.animation1, R.anim.animation2, R.anim.animation3, R.anim.animation4);
        if (currentFragment() != null && currentFragment().isVisible()) {
            // Role 0 opens the client form without arguments. Any other value, including a
            // negative one, goes to the professional form. Example: index 2 gives
            // ProfessionalSignUpFragment.newInstance(2).
            if (role == 0) {
                fragmentTransaction.replace(R.id.root_container,new ClientSignUpFragment());
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            } else {
                fragmentTransaction.replace(R.id.root_container,ProfessionalSignUpFragment.newInstance(role));
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        }
    }

    @com.squareup.otto.Subscribe public void onFacebookSignUpEvent(TaggedCounter holder) {
        int role = holder.count;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.animation1, R.anim.animation2, R.anim.animation3, R.anim.animation4);
        // A null source drops the event, because both fragment factories below need it as data for
        // the form.
        if (holder.source != null && currentFragment() != null && currentFragment().isVisible()) {
            if (role == 0) {
                fragmentTransaction.replace(R.id.root_container,ClientSignUpFragment.newInstance(holder.source));
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            } else {
                fragmentTransaction.replace(R.id.root_container,ProfessionalSignUpFragment.newInstanceWithFacebookData(role, holder.source));
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        }
    }

    @Override public void onPause() {
        super.onPause();
        // Paired with the register in onResume. While the activity is paused, events posted on the
        // bus are not delivered to these handlers.
        eventBus.unregister(this);
    }

    @Override public void onResume() {
        super.onResume();
        eventBus.register(this);
    }
}
