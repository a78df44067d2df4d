/*
 * Shows the professional FAQ as a web page in a WebView below a titled toolbar, with a progress
 * view that is hidden once the page finishes loading. The URL is a fixed base joined to a path
 * from a string resource, and the WebView is destroyed with the activity.
 */
package com.daltavik.Daltavik.ui.professional.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.di.FeatureScopeMarker;
import app.ui.base.BaseInjectActivity;
import common.util.ViewUtils;

import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import java.util.Locale;

public class ProfessionalFaqActivity extends BaseInjectActivity {

  public TextView titleView;
  public WebView        webView;
  public ProgressView progressView;

  public static void launch(Activity activity) {
    ViewUtils.startWithTransition(activity,
        ProfessionalFaqActivity.class,
        R.anim.animation1,
        R.anim.animation2);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web_view);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    initActionBar(toolbar);

    progressView = findViewById(R.id.progress_view);
    webView = findViewById(R.id.web_view);
    titleView = findViewById(R.id.tv_title);

    titleView.setText(R.string.profile_label_faq);
    // JavaScript is enabled, and FaqWebViewClient is set so page-finished events reach this
    // activity and hide the progress view.
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new FaqWebViewClient());

    String formatter = getString(R.string.professional_gallery_faq_endpoint);
    String baseUrl = "https://www.salon-app.example/";
    // "%s%s" joins the two strings with nothing in between, so the resource path must not start
    // with a slash; Locale.ENGLISH keeps the formatting independent of the device locale.
    String url = String.format(Locale.ENGLISH, "%s%s",  baseUrl, formatter);
    webView.loadUrl(url);
  }

  @Override
  public void inject(FeatureScopeMarker appComponent) {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // destroy() runs after super.onDestroy(), once the activity has been torn down, and frees the
    // WebView's native resources.
    webView.destroy();
  }

  private class FaqWebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // Called for each finished page load, including later navigations, so hiding the progress
      // view must be safe to repeat.
      progressView.hide();
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
    }
  }
}
