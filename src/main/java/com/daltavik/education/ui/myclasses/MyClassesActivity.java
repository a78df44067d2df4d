/*
 * Shows the user's classes in a ViewPager whose layout depends on which ProAccountView callback
 * the presenter makes. showUpgradeDialog builds a pager without the teach/learn group and shows
 * the add button. showProfessionalDetails builds two pages kept in step both ways with a
 * teach/learn radio group. onCreate looks up the views, wires the payment-profile and throttled
 * add buttons, and finally calls onProAccountAction.
 */
package com.daltavik.education.ui.myclasses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.daltavik.core.base.BaseActivity;
import com.daltavik.core.base.listeners.OnPageChangeListener;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.education.ui.classitem.ClassItemActivity;
import com.daltavik.education.ui.payment.EducationWarmUpActivity;
import com.daltavik.education.ui.payment.getPaid.EducationGetPaidActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resources.AnimRes;
import app.resources.EducationLayouts;
import app.resources.StringResources;
import app.resources.ViewIds;
import pro.account.ProAccountPresenter;
import pro.account.ProAccountView;
import app.education.myclasses.pager.MyClassesPagerAdapter;


import java.util.concurrent.TimeUnit;

public class MyClassesActivity extends BaseActivity implements ProAccountView {

    public ProAccountPresenter presenter;

    public TextView titleText;
    public ViewPager pager;
    public RadioGroup classesGroup;
    public RadioButton teachButton;
    public RadioButton learnButton;
    public ProgressView progressView;
    public FloatingActionButton addButton;
    public ImageButton paymentProfileButton;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyClassesActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(AnimRes.animation1, AnimRes.animation2);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EducationLayouts.activity_education_my_classes);
        initActionBar(findViewById(ViewIds.toolbar));
        presenter.attachView(this);
        titleText = findViewById(ViewIds.tv_title);
        pager = findViewById(ViewIds.pager_my_classes);
        classesGroup = findViewById(ViewIds.classes_group);
        teachButton = findViewById(ViewIds.teach_button);
        learnButton = findViewById(ViewIds.learn_button);
        progressView = findViewById(ViewIds.progress_view);
        addButton = findViewById(ViewIds.fab_add);
        paymentProfileButton = findViewById(ViewIds.ib_payment_profile);

        paymentProfileButton.setOnClickListener(v -> openPaymentProfile());
        titleText.setText(StringResources.education_label_my_classes);

        // Only the first tap in each 5000 ms window reaches checkProAccountStatus, so repeated
        // taps cannot start several checks.
        com.jakewharton.rxbinding2.view.RxView.clicks(addButton)
                .throttleFirst(5000L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> presenter.checkProAccountStatus(),
                        io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                        io.reactivex.internal.functions.Functions.emptyConsumer());

        presenter.onProAccountAction();
    }

    @Override public void showUpgradeDialog() {
        paymentProfileButton.setVisibility(View.GONE);
        MyClassesPagerAdapter adapter = new MyClassesPagerAdapter(getSupportFragmentManager(), 1);
        pager.setAdapter(adapter);
        // ViewPager raises any limit below 1 to 1, so this keeps the default of one neighbouring
        // page.
        pager.setOffscreenPageLimit(0);
        classesGroup.setVisibility(View.GONE);
        addButton.show();
    }

    public final void openPaymentProfile() {
        presenter.onCreateProAccount();
    }

    @Override public void showProfessionalDetails() {
        paymentProfileButton.setVisibility(View.VISIBLE);
        MyClassesPagerAdapter adapter = new MyClassesPagerAdapter(getSupportFragmentManager(), 2);
        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(1);
        classesGroup.setOnCheckedChangeListener(checkedChangeListener);
        // Moving the pager checks the matching button: page 1 checks learn, and any other page
        // checks teach. The radio listener then moves the pager to the page it already shows. The
        // loop stops because RadioGroup.check does nothing for the id that is already checked.
        pager.addOnPageChangeListener(new OnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                classesGroup.check(position == 1 ? learnButton.getId() : teachButton.getId());
            }
        });
        // Starts on the learn tab. Through checkedChangeListener this moves the pager to page 1.
        classesGroup.check(learnButton.getId());
    }

    @Override public void showProOrderPending() {
        ClassItemActivity.startCreate(this);
    }

    @Override public void showProAccountDetails() {
        EducationGetPaidActivity.start(this);
    }

    @Override public void openProAccountCreation(int requestCode) {
        EducationWarmUpActivity.launch(this, requestCode);
    }

    @Override public void showProgress() {
        progressView.show();
    }

    @Override public void hideProgress() {
        progressView.hide();
    }

    @Override public void showNoInternetDialog() {
        UiHelper.showNoInternet(getRootView());
    }

    @Override public void showError() {
        UiHelper.showSomethingWrong(getRootView());
    }

    /**
     * Maps the teach button to page 0 and the learn button to page 1, and ignores any other id.
     * The lambda reads the button fields only when the checked button changes, and by then
     * onCreate has assigned them.
     */
    public RadioGroup.OnCheckedChangeListener checkedChangeListener = (radioGroup, id) -> {
        if (id == teachButton.getId()) {
            pager.setCurrentItem(0);
        } else if (id == learnButton.getId()) {
            pager.setCurrentItem(1);
        }
    };
}
