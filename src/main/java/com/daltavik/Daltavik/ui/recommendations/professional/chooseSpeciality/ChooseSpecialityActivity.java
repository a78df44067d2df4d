/*
 * Shows a list of service categories for the user to pick a speciality, then hands the chosen
 * category's ID to the product-choosing screen. The activity owns the list adapter and leaves
 * loading to a presenter. The presenter is built in injectDependencies, attached in onCreate and
 * asked to load categories. It reports back through the view methods to show progress, the list, a
 * sign-in notice, a no-network dialog or an error. An OK result coming back under request code
 * 18000 is passed on to the caller and closes the screen.
 */
package com.daltavik.Daltavik.ui.recommendations.professional.chooseSpeciality;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.recommendations.professional.chooseProducts.ChooseProductsActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.service.ServiceCategory;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.core.network.AddressFormFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import education.filter.EducationFilterFragment;
import education.share.ShareClassFragment;
import app.core.storage.PhotoCropDialog;
import app.education.myclasses.teach.TeachClassesFragment;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.injection.session.ProfileModule;
import app.injection.session.ProfileViewFactory;
import app.ui.base.BaseInjectActivity;
import app.ui.speciality.SpecialityListAdapter;
import app.ui.speciality.SpecialityPresenter;
import app.ui.speciality.SpecialityView;
import dagger.internal.DaggerCollections;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseSpecialityActivity extends BaseInjectActivity implements SpecialityView {

    /**
     * Request code used both to start this screen and to recognise results in onActivityResult.
     * The order-details screen uses the same value, so an OK result can pass back through several
     * screens in a row.
     */
    private static final int RC_START = 18000;

    /**
     * Set in injectDependencies and dereferenced in onCreate and in the view callbacks, so it must
     * be set before onCreate runs.
     */
    public SpecialityPresenter presenter;

    public ProgressView progressView;
    /**
     * Holds the categories last passed to setItems; onSpecialityClicked reads its mItems by
     * position, so a click indexes the same list the adapter shows.
     */
    public SpecialityListAdapter adapter;

    /**
     * Starting for a result lets the calling activity's onActivityResult see the OK this screen
     * sets. Overriding the transition right after the call replaces the default open animation.
     */
    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ChooseSpecialityActivity.class),
                RC_START);
        activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    @Override
    public void injectDependencies(FeatureScopeMarker component) {
        // The component must be the app-wide implementation; any other FeatureScopeMarker makes
        // this cast throw ClassCastException.
        AppComponentImpl appComponent = (AppComponentImpl) component;
        ProfileModule module = new ProfileModule();
        // DoubleCheck wraps the factory so repeated get() calls return one cached presenter, built
        // from the module and the app's repository, session, network-checker and scheduler
        // providers.
        Provider presenterProvider = DoubleCheck.provider(new ProfileViewFactory(module,
                appComponent.recommendationRepositoryProvider, appComponent.sessionProvider,
                appComponent.networkCheckerProvider, appComponent.schedulersProvider));

        // Injector factories for the fragments this screen can host
        HashMap injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        injectorFactories.put(OnLocationFormFragment.class, appComponent.onLocationFormInjectorProvider);
        injectorFactories.put(DaltavikAddressFormFragment.class, appComponent.defaultAddressFormInjectorProvider);
        injectorFactories.put(DarkDaltavikAddressFormFragment.class, appComponent.darkAddressFormInjectorProvider);
        injectorFactories.put(AddressFormFragment.class, appComponent.addressFormInjectorProvider);
        injectorFactories.put(EducationFilterFragment.class, appComponent.educationFilterInjectorProvider);
        injectorFactories.put(ShareClassFragment.class, appComponent.shareClassInjectorProvider);
        injectorFactories.put(PhotoCropDialog.class, appComponent.photoCropInjectorProvider);
        injectorFactories.put(LearnClassesFragment.class, appComponent.learnClassesInjectorProvider);
        injectorFactories.put(TeachClassesFragment.class, appComponent.teachClassesInjectorProvider);
        // With nine entries the size check picks the unmodifiable view, so the map cannot be
        // altered afterwards. The string-keyed map is empty because every factory here is keyed by
        // fragment class.
        Map classKeyedFactories = injectorFactories.size() != 0
                ? Collections.unmodifiableMap(injectorFactories) : Collections.emptyMap();
        Map stringKeyedFactories = Collections.emptyMap();
        // Assigns the inherited androidInjector, which dispatches injection to hosted fragments by
        // class; a fragment type not in the map has no factory here.
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
        presenter = (SpecialityPresenter) presenterProvider.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_speciality);
        initActionBar(findViewById(R.id.toolbar));

        progressView = findViewById(R.id.progress_view);

        TextView titleText = findViewById(R.id.tv_title);
        titleText.setText(getString(R.string.recommendations_label_select_your_speciality));

        RecyclerView specialitiesList = findViewById(R.id.speciality_list);

        DividerItemDecoration decoration =
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider_gray));

        // Row clicks arrive as adapter positions and are routed to onSpecialityClicked.
        adapter = new SpecialityListAdapter(this::onSpecialityClicked);
        // Removing the item animator applies list updates without change animations.
        specialitiesList.setItemAnimator(null);
        specialitiesList.addItemDecoration(decoration);
        specialitiesList.setAdapter(adapter);

        // The view must be attached before loadCategories, because the presenter reports loading,
        // results and failures back through this activity.
        presenter.attachView(this);
        presenter.loadCategories();
    }

    public void onSpecialityClicked(int position) {
        // Only the category ID is passed on. A position outside mItems would throw
        // IndexOutOfBoundsException.
        ChooseProductsActivity.launch(this, adapter.mItems.get(position).getCategoryID());
    }

    @Override
    public void showLoginRequired() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_recommendations_alert_dialog,
                null, false);

        ImageView icon = view.findViewById(R.id.iv_icon);
        icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_orders));

        TextView title = view.findViewById(R.id.tv_title);
        title.setText(R.string.recommendations_message_be_prepare_to_sign_in);

        TextView actionBtn = view.findViewById(R.id.tv_action);
        actionBtn.setText(R.string.recommendations_label_got_it);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        // Not cancelable, so neither back press nor a touch outside closes it; only the action
        // button wired below dismisses it.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        // The listener can only reference the dialog after create(), which is why the button is
        // wired here and not before building.
        view.findViewById(R.id.tv_action).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void showNoNetwork() {
        // The dialog's action reruns loadCategories, giving a retry of the same request.
        AlertDialogHelper.getNoInternetActionDialog(this, () -> presenter.loadCategories()).show();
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
        Toast.makeText(this, R.string.common_something_went_wrong, Toast.LENGTH_SHORT).show();
        // A load error closes the screen after the toast, so it is not left showing an empty list.
        finish();
    }

    @Override
    public void showCategories(List<ServiceCategory> serviceCategories) {
        adapter.setItems(serviceCategories);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK from a child started with request code 18000 is forwarded. A cancel or any
        // other request code leaves this screen open.
        if (requestCode == RC_START && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching after super stops the presenter from calling back into a destroyed activity.
        presenter.detachView();
    }
}
