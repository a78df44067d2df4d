/*
 * Full-screen host for the professional gallery: launch starts it with the shared transition
 * animations, and onCreate puts a ProfessionalGalleryFragment into the root container, so all
 * gallery behaviour lives in that fragment.
 */
package com.daltavik.Daltavik.ui.professional.gallery;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.di.FeatureScopeMarker;
import app.ui.base.BaseInjectActivity;
import app.professional.gallery.ProfessionalGalleryFragment;
import common.util.ViewUtils;

import com.daltavik.daltavik.R;

public class ProfessionalGalleryActivity extends BaseInjectActivity {

  public static void launch(Activity activity) {
    ViewUtils.startWithTransition(activity,
        ProfessionalGalleryActivity.class,
        R.anim.animation1,
        R.anim.animation2);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_professional_gallery);
    // Put the gallery fragment into the root container.
    ProfessionalGalleryFragment galleryFragment = ProfessionalGalleryFragment.newInstance(true);
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction initialTransaction = fragmentManager.beginTransaction();
    // This runs on every onCreate without checking savedInstanceState, so when the activity is
    // recreated, any fragment the system restored into root_container is replaced by a new
    // instance.
    initialTransaction.replace(R.id.root_container, galleryFragment);
    initialTransaction.commit();
  }

  @Override
  public void inject(FeatureScopeMarker appComponent) {

  }

}
