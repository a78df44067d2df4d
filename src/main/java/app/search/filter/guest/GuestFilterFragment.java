/*
 * Shows the search filter screen for a visitor who is not signed in, with a login button and a
 * find label that cycles through three specialities. setupViews builds the label texts, two 400 ms
 * alpha fades and a Handler task, and onResume schedules that task while onPause removes it. Each
 * cycle runs from the task to the fade-out, then FadeOutEndListener starts the fade-in.
 * TextRotationListener swaps the text when the fade-in starts and reschedules the task when it
 * ends. The presenter comes from inject, and the rows and find button call inherited handlers.
 */
package app.search.filter.guest;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.daltavik.Daltavik.ui.login.LoginActivity;
import com.daltavik.Daltavik.ui.recommendations.professional.chooseSpeciality.ChooseSpecialityActivity;
import com.daltavik.core.entities.SearchFilter;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.utils.animation.AnimationListenerAdapter;
import com.daltavik.daltavik.R;

import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import d.d.a.e.providers.ServiceModule;
import d.d.a.e.providers.ServiceRepositoryFactory;
import d.d.a.e.providers.ServiceSettingsFactory;
import app.search.filter.SearchFilterFragment;
import app.search.filter.SearchFilterPresenter;

import java.util.concurrent.TimeUnit;

public class GuestFilterFragment extends SearchFilterFragment {

    /**
     * 5 seconds, or 5000 ms: the pause between the end of one fade-in and the next fade-out.
     */
    public static final int SWITCH_DELAY_MS = (int) TimeUnit.SECONDS.toMillis(5);
    public TextView proProductsButton;
    public TextView findLabel;
    public Handler handler;
    public Runnable switchTask;
    public Animation fadeInAnimation;
    public Animation fadeOutAnimation;
    public SearchFilterPresenter presenter;

    @Override
    public void inject(FeatureScopeMarker component) {
        AppComponentImpl appComponent = (AppComponentImpl) component;
        if (appComponent == null) {
            throw null;
        }
        // Builds the presenter from the app component's providers
        ServiceModule module = new ServiceModule();
        AppComponentImpl.ContextProvider contextProvider = appComponent.contextProvider;
        javax.inject.Provider formatterProvider = dagger.internal.DoubleCheck.provider(new ServiceSettingsFactory(module, contextProvider));
        javax.inject.Provider analyticsDispatcherProvider = appComponent.analyticsDispatcherProvider;
        AppComponentImpl.UserPreferencesProvider userPreferencesProvider = appComponent.userPreferencesProvider;
        AppComponentImpl.FeatureFlagRepositoryProvider featureFlagRepositoryProvider = appComponent.featureFlagRepositoryProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = appComponent.schedulerProvider;
        // This provider is used once, so get() builds the presenter. The cast needs only the
        // shared SearchFilterPresenter type.
        presenter = (SearchFilterPresenter) dagger.internal.DoubleCheck.provider(new ServiceRepositoryFactory(module, analyticsDispatcherProvider,
                userPreferencesProvider, formatterProvider, featureFlagRepositoryProvider, schedulerProvider)).get();
    }

    @Override
    public SearchFilterPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setupViews() {
        // Array order sets the rotation. Index 0 is the stylist text shown first, so the first
        // fade-in moves to index 1.
        Spannable[] text = new Spannable[3];

        text[0] = buildFindLabel(getString(R.string.filter_stylist));
        text[1] = buildFindLabel(getString(R.string.filter_mua));
        text[2] = buildFindLabel(getString(R.string.filter_nail_artist));
        // onResume and onPause use handler and switchTask, which only this method creates, so
        // setupViews must run before the fragment resumes.
        handler = new Handler();
        switchTask = () -> {
            if (findLabel != null) {
                findLabel.startAnimation(fadeOutAnimation);
            }
        };

        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeInAnimation.setDuration(400L);
        fadeOutAnimation.setDuration(400L);
        fadeInAnimation.setAnimationListener(new TextRotationListener(text));
        fadeOutAnimation.setAnimationListener(new FadeOutEndListener(this));

        // A fresh copy of the text[0] label is shown before any fade has run.
        findLabel.setText(buildFindLabel(getString(R.string.filter_stylist)));

        UiHelper.setRightCompoundDrawables(getContext(), servicesText, R.drawable.ic_arrow_right_without_border, R.color.light_black);
        UiHelper.setRightCompoundDrawables(getContext(), locationText, R.drawable.ic_arrow_right_without_border, R.color.light_black);
        UiHelper.setRightCompoundDrawables(getContext(), dateText, R.drawable.ic_arrow_right_without_border, R.color.light_black);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_guest_filter, container, false);

        servicesText = view.findViewById(R.id.tv_what);
        locationText = view.findViewById(R.id.tv_where);
        dateText = view.findViewById(R.id.tv_when);
        // findLabel is assigned here and read by setupViews, so this method has to run first.
        findLabel = view.findViewById(R.id.tv_find_your_label);
        proProductsButton = view.findViewById(R.id.pro_products);
        proProductsButton.setOnClickListener(v -> openSpecialityChooser());
        // Unlike the client screen, login stays visible and opens LoginActivity, and there is no
        // who row.
        view.findViewById(R.id.login).setOnClickListener(v -> openLogin());
        view.findViewById(R.id.what_container).setOnClickListener(v -> onWhatClicked());
        view.findViewById(R.id.where_container).setOnClickListener(v -> onWhereClicked());
        view.findViewById(R.id.when_container).setOnClickListener(v -> onWhenClicked());
        view.findViewById(R.id.btn_find).setOnClickListener(v -> onServicesClicked());

        return view;
    }

    public final Spannable buildFindLabel(String name) {
        String labelStr = getString(R.string.filter_find_your);
        // start is the length of the format text before %s. With "Find your %s" and "stylist", the
        // bold span covers characters 10 to 17.
        int start = labelStr.split("%s")[0].length();
        Spannable greeting = new SpannableString(String.format(labelStr, name));
        greeting.setSpan(new StyleSpan(Typeface.BOLD), start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return greeting;
    }

    public final void openLogin() {
        LoginActivity.start(getActivity());
    }

    public final void openSpecialityChooser() {
        ChooseSpecialityActivity.start(getActivity());
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // The pro products button's visibility follows the presenter's submit flag.
        proProductsButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openServicesFilter(SearchFilter filter) {
        // Forwards through onServicesFilterSelected, while the client screen uses
        // onServicesFilterChanged.
        filterListener.onServicesFilterSelected(filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops any pending switchTask, so a task posted before the pause does not start a fade.
        handler.removeCallbacks(switchTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume schedules the next fade-out 5 seconds later.
        handler.postDelayed(switchTask, SWITCH_DELAY_MS);
    }

    /**
     * This is an inner class so it can reach the fragment's handler, switchTask and findLabel.
     */
    public class TextRotationListener extends AnimationListenerAdapter {
        public Spannable[] labels;
        /**
         * Position of the text on screen. It starts at 0 because setupViews shows the stylist text
         * first.
         */
        public int index = 0;

        public TextRotationListener(Spannable[] text) {
            labels = text;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Keeps the new text fully shown for 5 seconds before switchTask fades it out again.
            handler.postDelayed(switchTask, SWITCH_DELAY_MS);
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // The index advances as the fade-in begins, so the text changes while the label is
            // still invisible. With three labels it goes 1, 2, 0, 1.
            index++;
            if (index >= labels.length) {
                index = 0;
            }
            findLabel.setText(labels[index]);
        }
    }
}
