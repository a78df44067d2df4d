/*
 * Role selection screen shown before sign-up. Each role button posts a numeric user type through
 * the presenter. The log-in link opens LoginActivity and closes the current activity. A boolean
 * argument switches to a mode that hides the client button and separator and shows an explanatory
 * text. The presenter sets the title as soon as the view is attached, based on the referral code
 * and that mode.
 */
package app.signup.role;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.daltavik.Daltavik.ui.common.widgets.DaltavikButtonView;
import com.daltavik.Daltavik.ui.login.LoginActivity;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.daltavik.R;

import app.di.AppComponentImpl;
import dagger.internal.DoubleCheck;
import app.di.FeatureScopeMarker;
import app.injection.cache.CacheLookupFactory;
import app.injection.cache.CacheLookupModule;
import app.ui.base.BaseInjectActivity;
import app.ui.base.BaseInjectFragment;

public class RoleSelectFragment extends BaseInjectFragment implements RoleSelectView {

    /**
     * Argument key for the mode flag, written by newInstance and read in onActivityCreated.
     */
    private static final String EXTRA_SIGN_UP_WAY_MODE = "sign_up_way_mode";

    public View backgroundView;
    public Toolbar toolbar;
    public TextView titleView;
    public TextView authView;
    public DaltavikButtonView clientButton;
    public View separatorView;
    public TextView textField;
    /**
     * False unless the arguments set it. It changes the title and hides the client choice.
     */
    public boolean signUpWayMode;
    public RoleSelectPresenter presenter;

    public static RoleSelectFragment newInstance(boolean signUpWayMode) {
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_SIGN_UP_WAY_MODE, signUpWayMode);
        RoleSelectFragment fragment = new RoleSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showSignUpTitle(boolean isNewLabel) {
        // The referral title wins over the mode: when isNewLabel is true the mode is never
        // consulted. Otherwise the mode picks between the two sign-up titles.
        if (isNewLabel) {
            titleView.setText(R.string.sign_up_label_share_app_what_describes_you);
        } else if (signUpWayMode) {
            titleView.setText(R.string.auth_label_educator_sign_up);
        } else {
            titleView.setText(R.string.auth_label_sign_up);
        }
    }

    @Override
    public void inject(FeatureScopeMarker component) {
        AppComponentImpl appComponent = (AppComponentImpl) component;
        // A null component passes the cast and is rejected here. A component of another type fails
        // at the cast.
        if (appComponent == null) {
            throw new NullPointerException();
        }

        CacheLookupModule module = new CacheLookupModule(this);
        AppComponentImpl.EventBusProvider eventBusProvider = appComponent.eventBusProvider;
        AppComponentImpl.PreferencesProvider preferencesProvider = appComponent.preferencesProvider;
        // The cast assumes the lookup factory yields a RoleSelectPresenter.
        presenter = (RoleSelectPresenter) DoubleCheck.provider(
                new CacheLookupFactory(module, eventBusProvider, preferencesProvider)).get();
    }

    public final void navigateToLogin() {
        LoginActivity.start(getActivity());
        // Finishing after starting LoginActivity removes this screen, so pressing back does not
        // return to it.
        getActivity().finish();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Read the mode first: attaching the view already sets the title from it
        if (getArguments() != null) {
            signUpWayMode = getArguments().getBoolean(EXTRA_SIGN_UP_WAY_MODE);
        }

        presenter.attachView(this);

        ((BaseInjectActivity) getActivity()).initActionBar(toolbar);
        UiHelper.changeBackgroundToWhite(backgroundView);

        authView.setText(getString(R.string.auth_label_log_in));

        // Only the client option is hidden in this mode; the freelancer, salon artist and salon
        // owner buttons stay.
        if (signUpWayMode) {
            clientButton.setVisibility(View.GONE);
            separatorView.setVisibility(View.GONE);
            textField.setVisibility(View.VISIBLE);
            textField.setText(getString(R.string.auth_message_educator_sign_up));
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);

        backgroundView = view.findViewById(R.id.background_view);
        toolbar = view.findViewById(R.id.toolbar);
        titleView = view.findViewById(R.id.tv_title);
        authView = view.findViewById(R.id.tv_auth);
        clientButton = view.findViewById(R.id.btn_client);
        separatorView = view.findViewById(R.id.separator_root_view);
        textField = view.findViewById(R.id.tv_text_field);

        // Each button passes its user type code to the presenter
        view.findViewById(R.id.btn_client)
                .setOnClickListener((v) -> presenter.selectUserType(0));

        view.findViewById(R.id.btn_freelancer)
                .setOnClickListener((v) -> presenter.selectUserType(2));

        view.findViewById(R.id.btn_salon_artist)
                .setOnClickListener((v) -> presenter.selectUserType(6));

        view.findViewById(R.id.btn_salon_owner)
                .setOnClickListener((v) -> presenter.selectUserType(7));

        // The log-in link leaves the sign-up flow through navigateToLogin instead of posting a
        // user type.
        view.findViewById(R.id.tv_auth).setOnClickListener((v) -> navigateToLogin());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onActivityCreated and takes the presenter off the event bus.
        presenter.detachView();
    }
}
