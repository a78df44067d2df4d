/*
 * A feedback form screen: the user types a message, and the send button stays disabled until the
 * message has at least ten characters. Sending passes the text to the presenter's
 * loadAvailability. The presenter answers through the view callbacks: showLoading and hideLoading
 * drive the progress view, showData closes the screen, and showError offers a dialog whose action
 * sends again. injectDependencies builds the presenter and the fragment injector map from the app
 * component, and it has to run before onCreate reaches attachView. The presenter is detached in
 * onDestroy.
 */
package com.daltavik.Daltavik.ui.feedback;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.data.repository.FeedbackRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import d.d.a.e.network.NetworkClientFactory;
import d.d.a.e.network.NetworkModule;
import app.ui.base.BaseInjectActivity;
import app.search.contract.AvailabilityPresenter;
import app.search.contract.AvailabilityView;
import app.core.network.AddressFormFragment;
import app.core.storage.PhotoCropDialog;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.share.ShareClassFragment;
import education.filter.EducationFilterFragment;
import dagger.internal.DaggerCollections;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public class SendFeedbackActivity extends BaseInjectActivity implements AvailabilityView {

    public TextView titleView;
    public EditText messageEditText;
    public Button sendButton;
    public ProgressView progressView;

    /**
     * Set only in injectDependencies; every send and every view callback goes through it.
     */
    public AvailabilityPresenter presenter;

    public static void start(Activity activity) {
        common.util.ViewUtils.startWithTransition(activity, SendFeedbackActivity.class, R.anim.animation1, R.anim.animation2);
    }

    @Override
    public void injectDependencies(FeatureScopeMarker marker) {
        AppComponentImpl component = (AppComponentImpl) marker;
        NetworkModule module = new NetworkModule();
        Provider<FeedbackRepository> feedbackRepositoryProvider = component.feedbackRepositoryProvider;
        AppComponentImpl.NetworkCheckerProvider networkCheckerProvider = component.networkCheckerProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = component.schedulerProvider;
        AppComponentImpl.EventBusProvider eventBusProvider = component.eventBusProvider;
        // DoubleCheck wraps the factory so that repeated get calls return the first presenter it
        // built.
        Provider presenterProvider = dagger.internal.DoubleCheck.provider(new NetworkClientFactory(module, feedbackRepositoryProvider,
                eventBusProvider, networkCheckerProvider, schedulerProvider));

        // Injector factories for the fragments this screen can host
        HashMap map = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        map.put(OnLocationFormFragment.class, component.onLocationFormInjectorProvider);
        map.put(DaltavikAddressFormFragment.class, component.lightAddressFormInjectorProvider);
        map.put(DarkDaltavikAddressFormFragment.class, component.darkAddressFormInjectorProvider);
        map.put(AddressFormFragment.class, component.addressFormFragmentInjectorProvider);
        map.put(LearnClassesFragment.class, component.learnClassesInjectorProvider);
        map.put(TeachClassesFragment.class, component.teachClassesInjectorProvider);
        map.put(PhotoCropDialog.class, component.photoCropInjectorProvider);
        map.put(ShareClassFragment.class, component.shareClassInjectorProvider);
        map.put(EducationFilterFragment.class, component.educationFilterInjectorProvider);
        // The map holds nine entries here and is never empty, so the injector receives the
        // read-only wrapper of it.
        Map injectorFactories = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        Map keyedInjectorFactories = Collections.emptyMap();
        // Assigns the inherited androidInjector, which gives each listed fragment class its
        // injector factory.
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorFactories, keyedInjectorFactories);

        presenter = (AvailabilityPresenter) presenterProvider.get();
    }

    public final void sendFeedback() {
        // The field text is read when this is called, so a retry from the error dialog sends
        // whatever the field holds at that moment.
        presenter.loadAvailability(messageEditText.getText().toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_feedback);

        initActionBar(findViewById(R.id.toolbar));

        titleView = findViewById(R.id.tv_title);
        messageEditText = findViewById(R.id.et_message);
        sendButton = findViewById(R.id.btn_send);
        progressView = findViewById(R.id.progress_view);
        sendButton.setOnClickListener(view -> sendFeedback());

        titleView.setText(getString(R.string.profile_label_send_feedback));

        // The filter drops an insertion only when its whole text appears as a run inside the
        // blocked-character string. Typing a lone < is dropped, but pasting a<b keeps all three
        // characters. Returning null accepts the input unchanged.
        messageEditText.setFilters(new InputFilter[]{ (source, start, end, dest, dstart, dend) -> {
            if (source != null && "<>|/\\()[];*\"\"«»".contains(source.toString())) {
                return "";
            }
            return null;
        }});
        // textChanges emits the current text as soon as it is subscribed, so the button starts
        // disabled for an empty field. With 9 characters it stays disabled, and at 10 it becomes
        // enabled.
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(messageEditText).subscribe(charSequence -> sendButton.setEnabled(charSequence.length() >= 10),
                io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                io.reactivex.internal.functions.Functions.emptyConsumer());

        // The presenter is attached last, after every view its callbacks touch has been bound.
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.detachView();
    }

    @Override
    public void showData() {
        // A successful send closes the screen without setting a result.
        finish();
    }

    @Override
    public void showError() {
        AlertDialogHelper.getNoInternetActionDialog(this, this::sendFeedback).show();
    }

    @Override
    public void showLoading() {
        progressView.show();
    }

    @Override
    public void hideLoading() {
        progressView.hide();
    }
}
