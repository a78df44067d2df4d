/*
 * Shows a subscription web page in a WebView and reports back to the launching activity whether
 * the user subscribed. On creation the activity attaches itself to the injected presenter and asks
 * it for a token; the presenter answers through the view callbacks, and showToken builds the page
 * URL around that token and loads it. SubscriptionWebViewClient watches navigation for the custom
 * fz-subscriptions scheme, reads a boolean from that URL and ends the activity with it as a result
 * extra. Loading, error and no-network states come from the presenter, and a finished page load
 * also hides the progress view.
 */
package com.daltavik.Daltavik.ui.professional.subscriptions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import app.core.storage.PhotoCropDialog;
import education.share.ShareClassFragment;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.providers.SubscriptionsFactory;
import app.di.providers.SubscriptionsModule;
import app.ui.base.BaseInjectActivity;
import app.quanerio.ui.QuaneRioPresenter;
import app.quanerio.ui.QuaneRioView;

import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import dagger.internal.DaggerCollections;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ProfessionalSubscriptionsActivity extends BaseInjectActivity implements QuaneRioView {
    public QuaneRioPresenter presenter;

    public ProgressView progressView;
    public TextView titleView;
    public WebView webView;

    /**
     * Opens the screen for a result under request code 9000, so the caller must match that code
     * when the result comes back; the transition override right after the start call sets the
     * enter and exit animations for this launch.
     */
    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ProfessionalSubscriptionsActivity.class), 9000);
        activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    /**
     * Stores the flag under the "subscribed" extra with RESULT_OK, then finishes; taking the
     * activity as an argument lets the inner WebView client call it.
     */
    public static void finishWithResult(ProfessionalSubscriptionsActivity activity, boolean needsSetupProfile) {
        Intent intent = new Intent();
        intent.putExtra("subscribed", needsSetupProfile);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Builds the presenter and this activity's fragment injector by hand from the app component's
     * providers; presenter is used in onCreate, so this must have run before then.
     */
    @Override
    public void injectDependencies(FeatureScopeMarker component) {
        AppComponentImpl appComponent = (AppComponentImpl) component;
        SubscriptionsModule subscriptionsModule = new SubscriptionsModule(this);
        // DoubleCheck memoizes the factory, so every get on this provider returns the same
        // presenter instance.
        javax.inject.Provider presenterProvider = dagger.internal.DoubleCheck.provider(new SubscriptionsFactory(subscriptionsModule,
                appComponent.authRepositoryProvider,
                appComponent.networkConnectionWrapperProvider,
                appComponent.schedulerProvider));
        // Maps each fragment class to its injector factory; the dispatching injector built below
        // uses this map to inject fragments hosted by this activity.
        HashMap injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        injectorFactories.put(OnLocationFormFragment.class, appComponent.onLocationFormFragmentInjectorProvider);
        injectorFactories.put(DaltavikAddressFormFragment.class, appComponent.daltavikAddressFormFragmentInjectorProvider);
        injectorFactories.put(DarkDaltavikAddressFormFragment.class, appComponent.darkDaltavikAddressFormFragmentInjectorProvider);
        injectorFactories.put(AddressFormFragment.class, appComponent.addressFormFragmentInjectorProvider);
        injectorFactories.put(LearnClassesFragment.class, appComponent.learnClassesFragmentInjectorProvider);
        injectorFactories.put(TeachClassesFragment.class, appComponent.teachClassesFragmentInjectorProvider);
        injectorFactories.put(PhotoCropDialog.class, appComponent.photoCropDialogInjectorProvider);
        injectorFactories.put(EducationFilterFragment.class, appComponent.educationFilterFragmentInjectorProvider);
        injectorFactories.put(ShareClassFragment.class, appComponent.shareClassFragmentInjectorProvider);
        Map fragmentInjectorFactories = injectorFactories.size() != 0
                ? Collections.unmodifiableMap(injectorFactories)
                : Collections.emptyMap();
        Map keyedInjectorFactories = Collections.emptyMap();
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorFactories, keyedInjectorFactories);
        presenter = (QuaneRioPresenter) presenterProvider.get();
    }

    @Override
    public void showToken(String token) {
        // Fills the URL template with a base address, a fixed version string and the token; the
        // base comes from the system property daltavik.subscriptions.url when it is set, otherwise
        // from the built-in default.
        String url = getString(R.string.subscription_endpoint_template, System.getProperty("daltavik.subscriptions.url", "https://www.booking-portal.example/"), "2.0.4", token);
        webView.loadUrl(url);
    }

    @Override
    public void showNoNetwork() {
        // The dialog's retry action asks the presenter for a token again, restarting the same flow
        // as onCreate.
        AlertDialogHelper.getNoInternetActionDialog(this, () -> presenter.requestQuaneRio()).show();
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
    public void showError() {
        UiHelper.showSomethingWrong(rootView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initActionBar((Toolbar) findViewById(R.id.toolbar));

        progressView = findViewById(R.id.progress_view);
        titleView = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);

        titleView.setText(R.string.profile_label_subscription);
        webView.getSettings()
               .setJavaScriptEnabled(true);
        // Routes navigation through the inner client so the fz-subscriptions redirect can end the
        // screen instead of being loaded.
        webView.setWebViewClient(new SubscriptionWebViewClient());
        // Attaching before the request gives the presenter a view to report loading, errors and
        // the token to.
        presenter.attachView(this);
        presenter.requestQuaneRio();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching keeps the presenter from calling back into a destroyed view; the WebView is
        // then destroyed to release its resources.
        presenter.detachView();
        webView.destroy();
    }

    public class SubscriptionWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the spinner once the page itself has loaded, in addition to the presenter's
            // hideLoading.
            progressView.hide();
        }

        /**
         * String-based overload; both overloads funnel into handleSubscriptionUrl so the result
         * handling is the same whichever one the WebView calls.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            return handleSubscriptionUrl(uri);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleSubscriptionUrl(request.getUrl());
        }

        /**
         * Returns true and finishes the activity for fz-subscriptions URLs, which keeps the
         * WebView from loading them; any other scheme returns false and loads normally. The flag
         * is everything after the first '=' parsed with Boolean.valueOf: a tail of "true" in any
         * case gives true, "false" or "true&x=1" gives false, and with no '=' indexOf gives -1, so
         * the whole URL is parsed and the result is false.
         */
        public final boolean handleSubscriptionUrl(Uri url) {
            boolean isSubscriptionDone = false;

            if (TextUtils.equals(url.getScheme(), "fz-subscriptions")) {
                isSubscriptionDone = Boolean.valueOf(url.toString()
                                                        .substring(url.toString()
                                                                      .indexOf('=') + 1));
                finishWithResult(ProfessionalSubscriptionsActivity.this, isSubscriptionDone);

                return true;
            }

            return false;
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            // Authentication requests are left unanswered.
        }
    }
}
