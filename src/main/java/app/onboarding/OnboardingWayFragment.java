/*
 * Lets the user choose how to start onboarding. Picking client or professional sends the matching
 * OnboardingType to the host activity through OnWaySelectedListener. Choosing login marks
 * onboarding as done under the same "onboarding" key OnboardingFragment uses, opens the login
 * screen and finishes the host activity.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.data.PreferencesStorage;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.ui.base.BaseInjectFragment;

import com.daltavik.Daltavik.ui.login.LoginActivity;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.daltavik.R;

public class OnboardingWayFragment extends BaseInjectFragment {

    public TextView loginText;

    public PreferencesStorage preferences;

    /**
     * Taken from the host activity, so it is null until onActivityCreated runs.
     */
    public OnWaySelectedListener listener;

    @Override
    public void inject(FeatureScopeMarker featureContext) {
        PreferencesStorage storage = ((AppComponentImpl) featureContext).coreComponent.provideSharedPreferences();
        dagger.internal.Preconditions.checkNotNull(storage, "Cannot return null from a non-@Nullable component method");
        this.preferences = storage;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must implement OnWaySelectedListener; otherwise this cast throws
        // ClassCastException.
        this.listener = (OnWaySelectedListener) getActivity();
        // loginText was set in onCreateView, which runs before this method, so it is not null
        // here.
        UiHelper.setRightCompoundDrawables(getActivity(), loginText, R.drawable.ic_arrow_right_without_border_small, R.color.frz_gray);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_onboarding_way, container, false);
        this.loginText = (TextView) root.findViewById(R.id.tv_login);
        loginText.setOnClickListener((v) -> {
            openLogin();
        });
        root.findViewById(R.id.btn_client).setOnClickListener((v) -> {
            selectClient();
        });
        root.findViewById(R.id.btn_professional).setOnClickListener((v) -> {
            selectProfessional();
        });
        return root;
    }

    public final void selectClient() {
        // The fragment only reports the choice; what happens next is decided by the host activity.
        listener.onTypeSelected(OnboardingType.CLIENT);
    }

    public final void selectProfessional() {
        listener.onTypeSelected(OnboardingType.PROFESSIONAL);
    }

    public final void openLogin() {
        // Setting the flag before leaving means that going to login also counts as having finished
        // onboarding.
        preferences.preferences.edit()
                .putBoolean("onboarding", true)
                .apply();
        LoginActivity.start(getActivity());
        // Finishing the host activity keeps this screen off the back stack behind the login
        // screen.
        getActivity().finish();
    }

    public interface OnWaySelectedListener {
        void onTypeSelected(OnboardingType mode);
    }
}
