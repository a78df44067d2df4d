/*
 * Runs a two-step onboarding flow in one container: onCreate shows the way-selection fragment, and
 * onTypeSelected, its listener callback, swaps in the onboarding fragment for the chosen type. The
 * back key walks that fragment back stack before it leaves the activity.
 */
package com.daltavik.Daltavik.ui.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.FeatureScopeMarker;
import app.ui.base.BaseInjectActivity;
import app.onboarding.OnboardingFragment;
import app.onboarding.OnboardingType;
import app.onboarding.OnboardingWayFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltavik.daltavik.R;

import java.util.ArrayList;

public class OnboardingActivity extends BaseInjectActivity implements OnboardingWayFragment.OnWaySelectedListener {

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, OnboardingActivity.class));
		// finishAffinity closes the calling activity and the ones beneath it that share its
		// affinity, so the onboarding screen is left at the root.
		activity.finishAffinity();
	}

	@Override
	public void onBackPressed() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		int count = fragmentManager.getBackStackEntryCount();
		// Back first undoes the type screen that onTypeSelected pushed; the activity itself closes
		// only when the back stack is empty.
		if (count > 0) {
			getSupportFragmentManager().popBackStack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_onboarding);
		// A restored state already holds the fragment the FragmentManager re-created, so adding
		// another here would stack a duplicate.
		if (savedInstanceState == null) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			OnboardingWayFragment onboardingWayFragment = new OnboardingWayFragment();
			fragmentTransaction.replace(R.id.container, onboardingWayFragment);
			fragmentTransaction.commit();
		}
	}

	@Override
	public void injectComponent(@NonNull FeatureScopeMarker featureScopeMarker) {

	}

	@Override
	public void onTypeSelected(OnboardingType onboardingType) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// The four animations apply, in order, to enter, exit, pop-enter and pop-exit, so popping
		// back plays the last pair.
		fragmentTransaction.setCustomAnimations(R.anim.animation1,
			R.anim.animation2,
			R.anim.animation3,
			R.anim.animation4);
		fragmentTransaction.replace(R.id.container,
			OnboardingFragment.newInstance(onboardingType));
		// Putting the replace on the back stack is what lets onBackPressed return to the
		// way-selection fragment.
		fragmentTransaction.addToBackStack(OnboardingFragment.class.getSimpleName());
		fragmentTransaction.commit();
	}
}
