/*
 * Shows the search filter screen for a signed-in client. It inflates the layout, wires the who,
 * what, where and when rows and the find button to handlers, and passes each action to a
 * ClientFilterPresenter built in inject. The presenter calls back through the ClientFilterView
 * methods to bold the greeting, reset the who row, open the who picker, offer the
 * list-your-business dialog and forward a chosen filter to filterListener. The text fields are set
 * in onCreateView and read by setupViews and the callbacks, so the layout must be inflated before
 * those run.
 */
package app.search.filter.client;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltavik.Daltavik.ui.client.profile.listBusiness.ClientListBusinessActivity;
import com.daltavik.Daltavik.ui.filters.SingleFilterActivity;
import com.daltavik.Daltavik.ui.recommendations.professional.chooseSpeciality.ChooseSpecialityActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.SearchFilter;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.daltavik.R;

import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import d.d.a.e.providers.ContextModule;
import d.d.a.e.providers.ContextPresenterFactory;
import d.d.a.e.providers.ContextSessionFactory;
import app.search.filter.SearchFilterFragment;
import app.search.filter.SearchFilterPresenter;

public class ClientFilterFragment extends SearchFilterFragment implements ClientFilterView {


    /**
     * These view fields stay null until onCreateView inflates the layout.
     */
    public TextView greetingLabel;
    public TextView whoLabel;
    public TextView proProductsButton;
    public View loginButton;
    public ClientFilterPresenter presenter;

    @Override
    public void inject(FeatureScopeMarker component) {
        // A null component makes the cast yield null, and throw null then raises a
        // NullPointerException before any provider is read.
        AppComponentImpl appComponent = (AppComponentImpl) component;
        if (appComponent == null) {
            throw null;
        }
        // Builds the presenter from the app component's providers
        ContextModule module = new ContextModule();
        AppComponentImpl.ContextProvider contextProvider = appComponent.contextProvider;
        // DoubleCheck wraps the factory so it builds one instance and hands it back on each later
        // get(). The result fills the constructor slot the presenter uses for its date label
        // formatter.
        javax.inject.Provider formatterProvider = dagger.internal.DoubleCheck.provider(new ContextSessionFactory(module, contextProvider));
        javax.inject.Provider analyticsDispatcherProvider = appComponent.analyticsDispatcherProvider;
        AppComponentImpl.UserPreferencesProvider userPreferencesProvider = appComponent.userPreferencesProvider;
        AppComponentImpl.FeatureFlagRepositoryProvider featureFlagRepositoryProvider = appComponent.featureFlagRepositoryProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = appComponent.schedulerProvider;
        // This provider is used once, so its single get() creates the presenter. The cast requires
        // the factory to return a ClientFilterPresenter.
        presenter = (ClientFilterPresenter) dagger.internal.DoubleCheck.provider(new ContextPresenterFactory(module, analyticsDispatcherProvider,
                userPreferencesProvider, formatterProvider, featureFlagRepositoryProvider, schedulerProvider)).get();
    }

    @Override
    public SearchFilterPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setupViews() {
        loginButton.setVisibility(View.GONE);
        // Every row, including the client-only who row, gets the same right arrow tinted
        // light_black.
        UiHelper.setRightCompoundDrawables(getContext(), servicesText, R.drawable.ic_arrow_right_without_border, R.color.light_black);
        UiHelper.setRightCompoundDrawables(getContext(), locationText, R.drawable.ic_arrow_right_without_border, R.color.light_black);
        UiHelper.setRightCompoundDrawables(getContext(), dateText, R.drawable.ic_arrow_right_without_border, R.color.light_black);
        UiHelper.setRightCompoundDrawables(getContext(), whoLabel, R.drawable.ic_arrow_right_without_border, R.color.light_black);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_client_filter, container, false);
        servicesText = view.findViewById(R.id.tv_what);
        locationText = view.findViewById(R.id.tv_where);
        dateText = view.findViewById(R.id.tv_when);
        loginButton = view.findViewById(R.id.login);
        greetingLabel = view.findViewById(R.id.tv_greeting_label);
        whoLabel = view.findViewById(R.id.tv_who);
        proProductsButton = view.findViewById(R.id.pro_products);
        proProductsButton.setOnClickListener(v -> openSpecialityChooser());
        // Each listener is set on the container rather than the label inside it, so a tap anywhere
        // in the row counts.
        view.findViewById(R.id.who_container).setOnClickListener(v -> onWhoClicked());
        view.findViewById(R.id.what_container).setOnClickListener(v -> onWhatClicked());
        view.findViewById(R.id.where_container).setOnClickListener(v -> onWhereClicked());
        view.findViewById(R.id.when_container).setOnClickListener(v -> onWhenClicked());
        view.findViewById(R.id.btn_find).setOnClickListener(v -> onServicesClicked());

        return view;
    }


    @Override
    public void resetWhoLabel() {
        // Puts the placeholder back and disables the label. The presenter calls this on every load
        // and when a picker result carries no who.
        whoLabel.setText(getResources().getString(R.string.filter_search_by_name));
        whoLabel.setEnabled(false);
    }

    public final void onWhoClicked() {
        presenter.onWhoSelected();
    }

    public final void openSpecialityChooser() {
        ChooseSpecialityActivity.start(getActivity());
    }

    @Override
    public void openWhoFilter() {
        // The 4 sent here comes back as the filter_type extra that
        // ClientFilterPresenterImpl.onFilterResult checks before reading a who value.
        SingleFilterActivity.startForResult(this, 4, null);
    }

    @Override
    public void openServicesFilter(SearchFilter filter) {
        // Hands the filter to the host through onServicesFilterChanged, while the guest screen
        // calls onServicesFilterSelected.
        filterListener.onServicesFilterChanged(filter);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // The presenter's submit flag controls only the pro products button here. True shows it,
        // and false removes it from the layout.
        proProductsButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setGreeting(String name) {
        String labelStr = getString(R.string.filter_hello_username);
        // start is the length of the text before the first %s, which is where the name lands after
        // formatting. For the format "Hi %s!" and the name "Ann", start is 3 and characters 3 to 6
        // turn bold.
        int start = labelStr.split("%s")[0].length();
        Spannable greeting = new SpannableString(String.format(labelStr, name));
        greeting.setSpan(new StyleSpan(Typeface.BOLD), start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        greetingLabel.setText(greeting);
        // API 27 and up use the framework auto-size call. Older devices get it only when the view
        // implements AutoSizeableTextView. Either way the text sizes between 18 and 30 sp in 2 sp
        // steps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            greetingLabel.setAutoSizeTextTypeUniformWithConfiguration(18, 30, 2, TypedValue.COMPLEX_UNIT_SP);
        } else if (greetingLabel instanceof androidx.core.widget.AutoSizeableTextView) {
            ((androidx.core.widget.AutoSizeableTextView) greetingLabel).setAutoSizeTextTypeUniformWithConfiguration(18, 30, 2, TypedValue.COMPLEX_UNIT_SP);
        }
    }

    @Override
    public void showBecomeProfessionalDialog() {
        // The first action opens ClientListBusinessActivity, and the cancel action runs an empty
        // callback.
        Dialog dialog = AlertDialogHelper.getDoubleVerticalActionDialog(
                getContext(),
                getString(R.string.profile_message_become_professional),
                getString(R.string.profile_label_list_your_business),
                getString(R.string.common_cancel),
                () -> ClientListBusinessActivity.start(getActivity()),
                () -> { /* nothing to do */ });

        dialog.show();
    }

}
