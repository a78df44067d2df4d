package com.daltavik.Daltavik.ui.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.FeatureScopeMarker;
import app.ui.base.BaseActivity2;
import app.onboarding.OnboardingFragment;
import app.onboarding.OnboardingType;
import app.onboarding.OnboardingWayFragment;

import b.m.a.j_2;
import b.m.a.r;

import com.daltavik.daltavik.R;

import java.util.ArrayList;

/**
 * Hosts onboarding: opens on the way chooser, and picking a type replaces it with an
 * OnboardingFragment for that type.
 */
public class OnboardingActivity extends BaseActivity2 implements OnboardingWayFragment.OnWaySelectedListener {

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, OnboardingActivity.class));
		// finishAffinity closes the caller and the activities below it in its task, so back from
		// onboarding cannot return to them.
		activity.finishAffinity();
	}

	@Override
	public void onBackPressed() {
		ArrayList<b.m.a.a_2> backStack = ((j_2) getSupportFragmentManager()).j;
		int count = backStack != null ? backStack.size() : 0;
		// Only an empty back stack falls through to super; otherwise the fragment manager takes
		// the press first.
		if (count > 0) {
			getSupportFragmentManager().d();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_onboarding);
		j_2 fragmentManager = (j_2) getSupportFragmentManager();
		r fragmentTransaction = new b.m.a.a_2(fragmentManager);
		OnboardingWayFragment onboardingWayFragment = new OnboardingWayFragment();
		fragmentTransaction.h(R.id.container, onboardingWayFragment);
		fragmentTransaction.e();
	}

	@Override
	public void injectComponent(@NonNull FeatureScopeMarker featureScopeMarker) {

	}

	@Override
	public void onTypeSelected(OnboardingType onboardingType) {
		j_2 fragmentManager = (j_2) getSupportFragmentManager();
		r fragmentTransaction = new b.m.a.a_2(fragmentManager);
		fragmentTransaction.i(R.anim.animation1,
			R.anim.animation2,
			R.anim.animation3,
			R.anim.animation4);
		// The four animations apply to this replace and to popping it back.
		fragmentTransaction.h(R.id.container,
			OnboardingFragment.newInstance(onboardingType));
		fragmentTransaction.c(OnboardingFragment.class.getSimpleName());
		fragmentTransaction.e();
	}
}
