/*
 * Shows the appointments a professional has not yet seen, lets them confirm, cancel or dismiss
 * them, and reports the outcome to the fragment that opened it through the activity result. Dagger
 * wiring in injectDependencies sets the presenter, which onCreate then attaches as the view before
 * starting the load. The presenter reports back through the AppointmentsView callbacks, which
 * toggle views and either update the adapter or finish. Every closing path first sets a result
 * code and extras, then goes through onBackPressed so the same fade-out transition plays.
 */
package com.daltavik.Daltavik.ui.professional.unseenAppointments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.data.repository.UnseenAppointmentRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.professional.unseen.di.UnseenAppointmentsControllerFactory;
import app.professional.unseen.di.UnseenAppointmentsModule;
import app.professional.unseen.di.UnseenAppointmentsSourceFactory;
import app.ui.base.BaseInjectActivity;
import app.booking.model.ContactInfo;
import app.appointments.ui.AppointmentsAdapter;
import app.appointments.ui.AppointmentsPresenter;
import app.appointments.ui.AppointmentsView;
import app.core.storage.PhotoCropDialog;
import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.share.ShareClassFragment;

import dagger.internal.DaggerCollections;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnseenAppointmentsActivity extends BaseInjectActivity implements AppointmentsView {

    public AppointmentsPresenter presenter;

    public View appointmentsContainer;
    public RecyclerView appointmentsList;
    public ProgressView progressView;
    public Button removeAllButton;

    public AppointmentsAdapter adapter;

    /**
     * Opens the screen for a result with request code 7000, so the outcome arrives in the calling
     * fragment's onActivityResult; the host activity must still be attached, since its getActivity
     * result is used for the fade-in.
     */
    public static void start(Fragment fragment) {
        Activity activity = fragment.getActivity();
        Intent intent = new Intent(activity, UnseenAppointmentsActivity.class);
        fragment.startActivityForResult(intent, 7000);
        activity.overridePendingTransition(R.anim.fade_in, 0);
    }


    @Override
    public void showAppointments(List<ContactInfo> appointments) {
        appointmentsContainer.setVisibility(View.VISIBLE);
        adapter.setItems(appointments);
    }

    @Override
    public void showSingleAppointment() {
        removeAllButton.setVisibility(View.GONE);
    }

    @Override
    public void showMultipleAppointments() {
        removeAllButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeAppointmentAt(int position) {
        adapter.removeItem(position);
    }

    @Override
    public void showSuccess() {
        setResult(RESULT_FIRST_USER, new Intent());
        onBackPressed();
    }

    @Override
    public void showNoNetwork() {
        // The dialog's retry action reloads the whole list through the presenter.
        AlertDialogHelper.getNoInternetActionDialog(this, () -> presenter.loadAppointments()).show();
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
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.fade_out);
    }

    /**
     * The caller receives the number of items still in the adapter, e.g. 2 if one of three was
     * removed before closing.
     */
    public void onCloseClicked(View view) {
        Intent result = new Intent();
        result.putExtra("unseen_appointment_count", adapter.getItemCount());
        setResult(RESULT_CANCELED, result);
        onBackPressed();
    }

    /**
     * The id is read before the presenter call, and the current item count is passed along with
     * the position.
     */
    public void onCancelClicked(int position) {
        long id = adapter.getItem(position).id;
        presenter.updateAppointmentStatus(id, position, adapter.getItemCount());
    }

    public final void onRemoveAllClicked() {
        // Hands every item currently in the adapter to the presenter in one call.
        presenter.dismissAppointments(adapter.getItems());
    }

    @Override
    public void showAppointmentUpdated(long time) {
        Intent result = new Intent();
        result.putExtra("time", time);
        setResult(RESULT_OK, result);
        onBackPressed();
    }

    @Override
    public void injectDependencies(FeatureScopeMarker featureComponent) {
        AppComponentImpl appComponent = (AppComponentImpl) featureComponent;
        UnseenAppointmentsModule module = new UnseenAppointmentsModule(this);
        Provider<UnseenAppointmentRepository> repositoryProvider = appComponent.unseenAppointmentRepositoryProvider;
        Provider sourceProvider = DoubleCheck.provider(new UnseenAppointmentsSourceFactory(module, repositoryProvider));
        AppComponentImpl.IoSchedulerProvider ioSchedulerProvider = appComponent.ioSchedulerProvider;
        AppComponentImpl.MainSchedulerProvider mainSchedulerProvider = appComponent.mainSchedulerProvider;
        Provider presenterProvider = DoubleCheck.provider(
                new UnseenAppointmentsControllerFactory(module, sourceProvider, ioSchedulerProvider, mainSchedulerProvider));

        // Injector factories of the fragments hosted by this activity, keyed by fragment class
        HashMap map = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        map.put(OnLocationFormFragment.class, appComponent.onLocationFormFragmentInjectorProvider);
        map.put(DaltavikAddressFormFragment.class, appComponent.defaultAddressFormFragmentInjectorProvider);
        map.put(DarkDaltavikAddressFormFragment.class, appComponent.darkAddressFormFragmentInjectorProvider);
        map.put(AddressFormFragment.class, appComponent.addressFormFragmentInjectorProvider);
        map.put(TeachClassesFragment.class, appComponent.teachClassesFragmentInjectorProvider);
        map.put(LearnClassesFragment.class, appComponent.learnClassesFragmentInjectorProvider);
        map.put(EducationFilterFragment.class, appComponent.educationFilterFragmentInjectorProvider);
        map.put(ShareClassFragment.class, appComponent.shareClassFragmentInjectorProvider);
        map.put(PhotoCropDialog.class, appComponent.photoCropDialogInjectorProvider);
        // The map always holds nine entries here, so the unmodifiable branch is taken.
        Map injectorFactories = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        Map stringKeyedInjectorFactories = Collections.emptyMap();

        // The dispatching injector resolves hosted fragments by class through these factories; no
        // string keys are used.
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorFactories, stringKeyedInjectorFactories);

        this.presenter = (AppointmentsPresenter) presenterProvider.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unseen_appointments);

        appointmentsContainer = findViewById(R.id.appointments_container);

        appointmentsList = findViewById(R.id.rv_appointments);
        progressView = findViewById(R.id.progress_view);

        removeAllButton = findViewById(R.id.btn_remove_all);
        removeAllButton.setOnClickListener(v -> onRemoveAllClicked());

        View closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(this::onCloseClicked);

        // The confirm callback looks up the item at click time, so it sees the adapter's current
        // contents after earlier removals.
        adapter = new AppointmentsAdapter(position -> {
            presenter.confirmAppointment(adapter.getItem(position));
        }, this::onCancelClicked);

        appointmentsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        appointmentsList.setItemAnimator(new DefaultItemAnimator());
        appointmentsList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        appointmentsList.setAdapter(adapter);

        // The view is attached before loading so the presenter's callbacks have a target when
        // results come back.
        presenter.attachView(this);
        presenter.loadAppointments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy releases the presenter's reference to this destroyed
        // activity.
        presenter.detachView();
    }

}
