/*
 * Shows the payments screen of a professional profile: a status row for the payment profile with
 * one action button, and two tabs whose content fragments swap inside a single container.
 * injectComponent builds the presenter and the fragment injector map, onCreate binds the views and
 * attaches the presenter, and onStart asks the presenter to check the payment profile. The
 * presenter answers by calling one of the three show methods, which restyle the status row. In
 * every state the action button opens PaymentProfileActivity, and returning from it runs onStart
 * again, so the status is checked again.
 */
package com.daltavik.Daltavik.ui.professional.profile.getpaid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import common.util.ViewUtils;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.providers.GetPaidModule;
import app.di.providers.GetPaidProfileFactory;
import app.di.providers.GetPaidSettingsFactory;
import app.ui.base.BaseInjectActivity;
import app.ui.base.BaseInjectFragment;
import app.payments.getpaid.GetPaidPresenter;
import app.payments.getpaid.GetPaidTabListener;
import app.payments.getpaid.GetPaidView;
import app.payments.getpaid.banks.BankAccountsFragment;
import app.payments.transactions.TransactionsFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.filter.EducationFilterFragment;
import app.core.network.AddressFormFragment;
import education.share.ShareClassFragment;
import app.payments.repository.ExternalAccountDataSource;
import app.core.storage.PhotoCropDialog;

import com.daltavik.Daltavik.ui.professional.paymentProfile.PaymentProfileActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;
import com.google.android.material.tabs.TabLayout;

import dagger.internal.DaggerCollections;

import dagger.android.DispatchingAndroidInjector;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public class ProfessionalGetPaidActivity extends BaseInjectActivity implements GetPaidView {

    public GetPaidPresenter presenter;

    public TextView titleView;

    public View paymentProfileInfoView;

    public TextView paymentProfileTextView;

    public Button actionButton;

    public TabLayout tabLayout;

    public ProgressView progressView;

    /**
     * Starts this screen from the given activity with the two transition animations passed to
     * ViewUtils; no extras are sent.
     */
    public static void launch(Activity activity){

        ViewUtils.startActivityWithAnimation(activity,ProfessionalGetPaidActivity.class,R.anim.animation1,R.anim.animation2);
    }

    @Override
    public void injectComponent(FeatureScopeMarker component) {

        AppComponentImpl appComponent = (AppComponentImpl) component;
        GetPaidModule module = new GetPaidModule(this);
        Provider<ExternalAccountDataSource> externalAccountDataSourceProvider = appComponent.externalAccountDataSourceProvider;
        AppComponentImpl.PaymentsDependencyProvider paymentsDependencyProvider = appComponent.paymentsDependencyProvider;
        // DoubleCheck memoizes the factory, so every get() on this provider yields one profile
        // object, and that object is shared with the presenter factory below.
        Provider profileProvider = dagger.internal.DoubleCheck.provider(new GetPaidProfileFactory(module, externalAccountDataSourceProvider, paymentsDependencyProvider));
        AppComponentImpl.PresenterEnvironmentProvider environmentProvider = appComponent.presenterEnvironmentProvider;
        AppComponentImpl.PresenterSupportProvider supportProvider = appComponent.presenterSupportProvider;
        // Also memoized; the presenter built here is the one attached in onCreate.
        Provider presenterProvider = dagger.internal.DoubleCheck.provider(new GetPaidSettingsFactory(module, profileProvider, environmentProvider, supportProvider));
        // Injectors for the fragments hosted by this screen, keyed by fragment class
        HashMap injectors = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        injectors.put(OnLocationFormFragment.class, appComponent.onLocationFormFragmentInjectorProvider);
        injectors.put(DaltavikAddressFormFragment.class, appComponent.addressFormFragmentInjectorProvider);
        injectors.put(DarkDaltavikAddressFormFragment.class, appComponent.darkAddressFormFragmentInjectorProvider);
        injectors.put(EducationFilterFragment.class, appComponent.educationFilterFragmentInjectorProvider);
        injectors.put(TeachClassesFragment.class, appComponent.teachClassesFragmentInjectorProvider);
        injectors.put(LearnClassesFragment.class, appComponent.classListFragmentInjectorProvider);
        injectors.put(AddressFormFragment.class, appComponent.screenFragmentInjectorProvider);
        injectors.put(ShareClassFragment.class, appComponent.shareClassFragmentInjectorProvider);
        injectors.put(PhotoCropDialog.class, appComponent.photoCropDialogInjectorProvider);
        // Nine entries are always added above, so the unmodifiable branch is the one taken; the
        // empty map only covers a zero size.
        Map classKeyInjectors = injectors.size() != 0 ? Collections.unmodifiableMap(injectors) : Collections.emptyMap();
        Map stringKeyInjectors = Collections.emptyMap();
        // Assigns the inherited androidInjector so the fragment classes listed above can be
        // injected by class; no string keys are registered.
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyInjectors, stringKeyInjectors);
        // presenter must be set here before onCreate reaches attachView, or that call dereferences
        // null.
        presenter = (GetPaidPresenter) presenterProvider.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professional_get_paid);
        initActionBar((Toolbar) findViewById(R.id.toolbar));
        titleView = (TextView) findViewById(R.id.tv_title);
        paymentProfileInfoView = findViewById(R.id.view_payment_profile_info);
        paymentProfileTextView = (TextView) findViewById(R.id.tv_profile_payment_profile);
        actionButton = (Button) findViewById(R.id.btn_profile_profile_action);
        tabLayout = (TabLayout) findViewById(R.id.tabs_payments);
        progressView = (ProgressView) findViewById(R.id.progress_view);
        // All three status states route this button to onPaymentProfileClicked; only its text and
        // colour differ.
        actionButton.setOnClickListener(this::onPaymentProfileClicked);
        setupView();
        // Attached after setupView, so the tabs and the first fragment exist by the time the
        // presenter starts calling back; onDestroy detaches it.
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only on creation, so coming back from PaymentProfileActivity
        // refreshes the status row.
        presenter.checkPaymentProfile();
    }


    /**
     * Profile complete: no badge, and the button reads view on a blue background.
     */
    @Override
    public void showGetPaidReady() {
        paymentProfileInfoView.setVisibility(View.VISIBLE);
        UiHelper.clearBadgeIfNeeded(paymentProfileTextView);

        actionButton.setText(getString(R.string.common_view));
        actionButton.setBackground(ContextCompat.getDrawable(this,R.drawable.selector_button_blue));
    }

    @Override
    public void showRequiredDetails() {

        paymentProfileInfoView.setVisibility(View.VISIBLE);
        UiHelper.clearBadgeIfNeeded(paymentProfileTextView);
        // Clears any earlier badge before adding the red warning, so the row carries just this
        // marker; the button asks for an update on orange.
        UiHelper.showRedWarningBadge(paymentProfileTextView);
        actionButton.setText(getString(R.string.common_update));
        actionButton.setBackground(ContextCompat.getDrawable(this,R.drawable.selector_button_orange));
    }

    /**
     * No profile yet: the badge is cleared and the button offers creation on light green.
     */
    @Override
    public void showCreateProfilePrompt() {
        paymentProfileInfoView.setVisibility(View.VISIBLE);
        UiHelper.clearBadgeIfNeeded(paymentProfileTextView);
        actionButton.setText(getString(R.string.common_create));
        actionButton.setBackground(ContextCompat.getDrawable(this,R.drawable.selector_button_light_green));
    }


    public void onPaymentProfileClicked(View view){
        Intent intent = new Intent(this, PaymentProfileActivity.class);
        startActivity(intent);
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

        // The dialog's retry action reruns the same profile check that onStart makes.
        AlertDialogHelper.
                getNoInternetActionDialog(this, () -> presenter.checkPaymentProfile()).show();
    }

    @Override
    public void showError() {
        // rootView is inherited from the base activity and anchors the generic error message.
        UiHelper.showSomethingWrong(rootView);
    }

    private void setupView() {
        titleView.setText(getResources().getString(R.string.profile_label_payments));
        // The second argument of addTab is true only while the layout has no tabs, so the cards
        // and bank tab at index 0 is selected and the transactions tab at index 1 is not.
        tabLayout.addTab(tabLayout.newTab().setText(getResources()
                .getString(R.string.payments_label_cards_and_bank)),tabLayout.getTabCount()==0);

        tabLayout.addTab(tabLayout.newTab().setText(getResources()
                .getString(R.string.payments_label_transactions)),tabLayout.getTabCount()==0);
        // The listener is registered after both tabs are added, so the initial selection above
        // does not reach it; replaceTabFragment(0) fills the container for that first tab
        // directly.
        tabLayout.addOnTabSelectedListener(new GetPaidTabListener(this));
        replaceTabFragment(0);
    }

    /**
     * Static forwarder to replaceTabFragment for callers that hold the activity instance.
     */
    public static void showTabContent(ProfessionalGetPaidActivity activity , int position) {
        activity. replaceTabFragment(position);

    }
    public final void replaceTabFragment(int position){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction =
                fragmentManager.beginTransaction();
        BaseInjectFragment fragment ;
        // Only position 1 gives transactions; 0 and any other value, including out-of-range ones,
        // fall back to bank accounts.
        if (position==1){
            fragment = new TransactionsFragment();
        } else {
            fragment = new BankAccountsFragment();
        }
        // A new fragment is created on each call and replace drops whatever the container held, so
        // switching tabs does not keep the previous tab's fragment.
        transaction.replace(R.id.container,fragment);
        // commit is asynchronous; the new fragment appears once the fragment manager runs its
        // pending transactions.
        transaction.commit();
    }
}
