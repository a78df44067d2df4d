/*
 * Lets a person pick how to sign up, either with the plain sign-up button or with Facebook, for
 * the user type passed in its arguments. Clicks are handed to the presenter, which posts them as
 * events on the bus. A Facebook login goes through the SDK's login manager, and its result comes
 * back through onActivityResult to a FacebookLoginCallback. That callback posts the loaded profile
 * through the same presenter. The presenter is attached in onActivityCreated and detached in
 * onDestroyView. While attached, it calls back into the show methods to set the title and message
 * from stored referral data.
 */
package app.signup.method;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.daltavik.R;

import app.booking.counter.SlotHolder;
import app.di.AppComponentImpl;
import dagger.internal.DoubleCheck;
import app.di.FeatureScopeMarker;
import app.injection.cache.CacheIndexFactory;
import app.injection.cache.CacheIndexModule;
import app.ui.base.BaseInjectActivity;
import app.ui.base.BaseInjectFragment;
import app.ui.facebook.FacebookProfileLoader;

public class SignUpMethodFragment extends BaseInjectFragment implements SignUpMethodView {

    /**
     * Argument key that carries the user type from newInstance to onActivityCreated.
     */
    private static final String EXTRA_USER_TYPE = "user_type";

    public View backgroundView;
    public Toolbar toolbar;
    public TextView titleView;
    public TextView shareMessageView;

    public SignUpMethodPresenter presenter;
    /**
     * User type code taken from the arguments. It stays 0 when there are none, and it is sent with
     * the plain login event, the Facebook sign-up and the referral lookup.
     */
    public int userType;

    public CallbackManager callbackManager;
    public LoginManager facebookLoginManager;

    public static SignUpMethodFragment newInstance(int userType) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_USER_TYPE, userType);
        SignUpMethodFragment fragment = new SignUpMethodFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The SDK reports the outcome through onActivityResult to the callback registered in
     * onActivityCreated, so that method must already have run.
     */
    public final void loginWithFacebook() {
        facebookLoginManager.logInWithReadPermissions(this, FacebookProfileLoader.PERMISSIONS);
    }

    /**
     * Used by the non-Facebook sign-up button. Only the user type travels with the event.
     */
    public final void dispatchLoginRequest() {
        presenter.postEvent(new SlotHolder(userType));
    }

    @Override
    public void inject(FeatureScopeMarker component) {
        // A null component passes the cast and is rejected here. A component of any other type
        // fails at the cast itself.
        AppComponentImpl appComponent = (AppComponentImpl) component;
        if (appComponent == null) {
            throw new NullPointerException();
        }

        CacheIndexModule module = new CacheIndexModule(this);
        AppComponentImpl.EventBusProvider eventBusProvider = appComponent.eventBusProvider;
        AppComponentImpl.PreferencesProvider preferencesProvider = appComponent.preferencesProvider;
        // The factory builds the presenter from the module, the event bus provider and the
        // preferences provider. The cast assumes it yields a SignUpMethodPresenter.
        presenter = (SignUpMethodPresenter) DoubleCheck.provider(
                new CacheIndexFactory(module, eventBusProvider, preferencesProvider)).get();
    }

    @Override
    public void showProLabels() {
        titleView.setText(R.string.sign_up_label_pro_sign_up);
        shareMessageView.setVisibility(View.VISIBLE);
        shareMessageView.setText(R.string.sign_up_label_meet_clients);
    }

    @Override
    public void showSignUpUsingLabels() {
        titleView.setText(R.string.sign_up_label_sign_up_using);
        shareMessageView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attached first so that loadReferralInfo below finds a view. Without a view that call
        // shows nothing.
        presenter.attachView(this);

        if (getArguments() != null) {
            userType = getArguments().getInt(EXTRA_USER_TYPE);
        }

        ((BaseInjectActivity) getActivity()).initActionBar(toolbar);
        UiHelper.changeBackgroundToWhite(backgroundView);

        // Both managers are created here, so loginWithFacebook and onActivityResult depend on this
        // method having run.
        facebookLoginManager = LoginManager.getInstance();
        callbackManager = CallbackManager.Factory.create();
        facebookLoginManager.registerCallback(callbackManager, new FacebookLoginCallback(this));

        // Runs after userType is read, so the labels follow the argument rather than the default
        // 0.
        presenter.loadReferralInfo(userType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the activity result to the Facebook callback manager, which routes it to
        // FacebookLoginCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sign_up_way, container, false);

        backgroundView = view.findViewById(R.id.background_view);
        toolbar = view.findViewById(R.id.toolbar);
        titleView = view.findViewById(R.id.tv_title);
        shareMessageView = view.findViewById(R.id.tv_share_message);

        // Clicks only delegate: one posts the user type event, the other starts the SDK login.
        view.findViewById(R.id.btn_sign_up_login).setOnClickListener((v) -> dispatchLoginRequest());
        view.findViewById(R.id.fb_facebook_sign_up).setOnClickListener((v) -> loginWithFacebook());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onActivityCreated and takes the presenter off the event bus.
        presenter.detachView();
    }

    @Override
    public void showReferralLabel(String providerName) {
        titleView.setText(R.string.sign_up_label_client_sign_up);
        shareMessageView.setVisibility(View.VISIBLE);
        String format = getString(R.string.sign_up_label_claim_your_gift);
        // Text before the placeholder; the inserted name is shown in bold
        String label = format.split("%s")[0];

        // Example: for a format "Gift from %s" and the name "Lumen", label is "Gift from " (10
        // characters), so characters 10 to 15 of "Gift from Lumen" turn bold. This works only
        // while the text before the placeholder keeps its length after formatting.
        SpannableString spannableString = new SpannableString(String.format(format, providerName));
        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD),
                label.length(),
                label.length() + providerName.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        shareMessageView.setText(spannableString);
    }
}
