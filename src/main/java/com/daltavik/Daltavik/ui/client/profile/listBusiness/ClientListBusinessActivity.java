/*
 * Lets the client choose how to list a business. Three buttons each open a BusinessListingFragment
 * for one category id (2, 6 or 7) in the container. Opening a listing pushes it onto the fragment
 * back stack, turns the backdrop almost white and shows a separator; going back restores the white
 * backdrop and hides the separator. onCreate checks the back stack count so that a recreated
 * activity whose listing was restored keeps the matching style. injectDependencies only builds the
 * fragment injector, since this screen has no presenter.
 */
package com.daltavik.Daltavik.ui.client.profile.listBusiness;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.daltavik.R;

import education.filter.EducationFilterFragment;
import app.core.network.AddressFormFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.share.ShareClassFragment;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.ui.base.BaseInjectActivity;
import app.business.listing.BusinessListingFragment;
import app.core.storage.PhotoCropDialog;

import dagger.internal.DaggerCollections;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ClientListBusinessActivity extends BaseInjectActivity {

  public TextView titleView;
  public View separatorView;
  public View backgroundView;

  /**
   * Builds only the fragment injector, mapping the same nine classes as the essentials screen so
   * those fragments and the crop dialog can be injected while attached here.
   */
  @Override public void injectDependencies(FeatureScopeMarker component) {
    AppComponentImpl appComponent = (AppComponentImpl) component;
    HashMap injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
    injectorFactories.put(OnLocationFormFragment.class, appComponent.onLocationFormFragmentInjectorProvider);
    injectorFactories.put(DaltavikAddressFormFragment.class, appComponent.defaultAddressFormFragmentInjectorProvider);
    injectorFactories.put(DarkDaltavikAddressFormFragment.class, appComponent.darkAddressFormFragmentInjectorProvider);
    injectorFactories.put(EducationFilterFragment.class, appComponent.educationFilterFragmentInjectorProvider);
    injectorFactories.put(LearnClassesFragment.class, appComponent.learnClassesFragmentInjectorProvider);
    injectorFactories.put(TeachClassesFragment.class, appComponent.teachClassesFragmentInjectorProvider);
    injectorFactories.put(ShareClassFragment.class, appComponent.shareClassFragmentInjectorProvider);
    injectorFactories.put(AddressFormFragment.class, appComponent.addressFormFragmentInjectorProvider);
    injectorFactories.put(PhotoCropDialog.class, appComponent.photoCropDialogInjectorProvider);
    Map classKeyFactories = injectorFactories.size() != 0 ? Collections.unmodifiableMap(injectorFactories) : Collections.emptyMap();
    Map stringKeyFactories = Collections.emptyMap();
    androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyFactories, stringKeyFactories);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_list_business);
    initActionBar((Toolbar) findViewById(R.id.toolbar));
    separatorView = findViewById(R.id.separator_view);
    backgroundView = findViewById(R.id.background_view);
    titleView = (TextView) findViewById(R.id.tv_title);
    titleView.setText(R.string.profile_label_list_your_business);

    // Each button passes its category id to showListFragment: freelancer 2, salon artist 6 and
    // salon owner 7.
    findViewById(R.id.btn_freelancer).setOnClickListener(view -> showListFragment(2));
    findViewById(R.id.btn_salon_artist).setOnClickListener(view -> showListFragment(6));
    findViewById(R.id.btn_salon_owner).setOnClickListener(view -> showListFragment(7));

    // The fragment back stack is restored after recreation, so a count above zero means a listing
    // is shown again and the almost-white style returns. On a first start the count is zero and
    // the white style is used.
    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
      UiHelper.changeBackgroundToAlmostWhite(backgroundView);
      separatorView.setVisibility(View.VISIBLE);
    } else {
      UiHelper.changeBackgroundToWhite(backgroundView);
      separatorView.setVisibility(View.GONE);
    }
  }

  /**
   * Replaces the container's content with a new listing for the category, using enter, exit,
   * pop-enter and pop-exit animations. The transaction is recorded under the fragment's TAG so
   * that Back undoes it. commit runs asynchronously, but the backdrop and separator change at
   * once.
   */
  public final void showListFragment(int userResourceCategoryId) {
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    ft.setCustomAnimations(R.anim.animation1, R.anim.animation2, R.anim.animation3, R.anim.animation4);
    ft.replace(R.id.container, BusinessListingFragment.newInstance(userResourceCategoryId));
    ft.addToBackStack(BusinessListingFragment.TAG);
    ft.commit();
    UiHelper.changeBackgroundToAlmostWhite(backgroundView);
    separatorView.setVisibility(View.VISIBLE);
  }

  /**
   * super pops the listing off the back stack when there is one, or finishes the activity when the
   * stack is empty. Either way, the white style and hidden separator are applied after it.
   */
  @Override public void onBackPressed() {
    super.onBackPressed();
    UiHelper.changeBackgroundToWhite(backgroundView);
    separatorView.setVisibility(View.GONE);
  }

  /**
   * Launches this screen with the same enter and exit animations as the essentials screen.
   */
  public static void start(Activity context) {
    common.util.ViewUtils.startWithTransition(context, ClientListBusinessActivity.class, R.anim.animation1, R.anim.animation2);
  }
}
