/*
 * Activity that shows appointments as a horizontally paged list and serves as the view of an
 * AppointmentDetailsPresenter. Its dependencies are built by hand in injectDependencies from
 * factories and the application component, using the parcel read in extractIntentData. That method
 * therefore has to run first, and the presenter has to exist before onCreate attaches it. The
 * presenter drives the screen through the AppointmentDetailsView callbacks: list and paging
 * updates, progress and error display, and navigation to booking, receipt, payment or invoice
 * screens for a chosen appointment.
 */
package com.daltavik.Daltavik.ui.appointmentDetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.share.ShareClassFragment;
import app.core.storage.PhotoCropDialog;
import app.di.AppComponentImpl;
import app.di.providers.appointmentdetails.AppointmentDetailsContext;
import app.di.providers.appointmentdetails.ConnectivityHelperFactory;
import app.di.providers.appointmentdetails.AppointmentPresenterFactory;
import app.di.providers.appointmentdetails.PermissionsRationaleResolverFactory;
import app.di.providers.appointmentdetails.AppointmentScreenFactory;
import app.ui.appointmentdetails.AppointmentActionListener;
import app.ui.appointmentdetails.AppointmentDetailsAdapter;
import app.ui.appointmentdetails.AppointmentDetailsPresenter;
import app.ui.appointmentdetails.AppointmentDetailsView;
import app.ui.appointmentdetails.AppointmentParcel;
import app.ui.appointmentdetails.ClientInfoBinder;
import app.ui.base.BaseInjectActivity;
import app.ui.model.form.AppointmentActionsPresenter;
import app.appointments.booking.BookingData;

import androidx.recyclerview.widget.PagerSnapHelper;

import com.daltavik.Daltavik.ui.client.book.ClientBookActivity;
import com.daltavik.Daltavik.ui.client.payment.ClientPaymentApprovalActivity;
import com.daltavik.Daltavik.ui.client.payment.receipt.ClientReceiptActivity;
import com.daltavik.Daltavik.ui.professional.book.ProfessionalBookActivity;
import com.daltavik.Daltavik.ui.professional.invoice.ProfessionalInvoiceActivity;
import com.daltavik.Daltavik.ui.professional.paymentOrder.ProfessionalPaymentOrderActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.permissions.DaltavikPermissionsRationaleActivity;
import com.daltavik.core.ui.permissions.RationaleMode;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of screen containing details about one specific appointment.
 */

public class AppointmentDetailsActivity extends BaseInjectActivity implements AppointmentDetailsView {

    /**
     * Indicator that showPager and hidePager toggle.
     */
    public View scrollBar;
    public RecyclerView appointmentList;
    public ProgressView progressView;

    /**
     * Read from the "appointment_data" extra in extractIntentData and passed unchanged into
     * AppointmentDetailsContext.
     */
    public AppointmentParcel appointmentData;
    /**
     * Assigned at the end of injectDependencies; onCreate, onStart and onDestroy all call it, so
     * injection has to finish before onCreate's body runs.
     */
    public AppointmentDetailsPresenter presenter;
    public AppointmentDetailsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_details);
        appointmentList = (RecyclerView) findViewById(R.id.rv_appointments);
        scrollBar = findViewById(R.id.view_scroll_bar);
        progressView = (ProgressView) findViewById(R.id.progress_view);

        // PagerSnapHelper makes the horizontal list settle on one appointment per fling, so it
        // behaves like a pager.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(appointmentList);

        adapter = new AppointmentDetailsAdapter();
        appointmentList.setLayoutManager(new LinearLayoutManager(this,
            LinearLayoutManager.HORIZONTAL,
            false
        ));
        // Without an item animator, adapter updates redraw at once instead of playing the default
        // change animation.
        appointmentList.setItemAnimator(null);
        appointmentList.setAdapter(adapter);
        UiHelper.setRecyclerViewEnhancements(appointmentList);

        // Attached last, once the list, adapter and progress view exist, since the presenter may
        // call back into this view.
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning from any screen launched below reloads the list.
        presenter.loadAppointmentList();
    }

    @Override
    public void extractIntentData(Intent intent) {
        // getParcelableExtra returns null when the extra is missing.
        appointmentData = (AppointmentParcel) intent.getParcelableExtra("appointment_data");
    }

    @Override
    public void injectDependencies(AppComponentImpl applicationComponent) {
        AppComponentImpl component = applicationComponent;
        // This context carries the activity and appointmentData into every factory below, so
        // appointmentData must already have been extracted.
        AppointmentDetailsContext detailsContext = new AppointmentDetailsContext(this, appointmentData);
        // DoubleCheck.provider caches the first instance, so each provider here yields one object
        // for this activity; this one is then fed into AppointmentScreenFactory together with
        // component-wide providers.
        javax.inject.Provider interactorProvider = dagger.internal.DoubleCheck.provider(new AppointmentPresenterFactory(detailsContext,
            component.appointmentRepositoryProvider,
            component.userPreferencesProvider,
            component.computationSchedulerProvider
        ));
        javax.inject.Provider navigatorProvider = dagger.internal.DoubleCheck.provider(new ConnectivityHelperFactory(detailsContext));
        javax.inject.Provider resourcesProvider =
            dagger.internal.DoubleCheck.provider(new PermissionsRationaleResolverFactory(detailsContext, component.preferencesStorageProvider));
        javax.inject.Provider presenterProvider = dagger.internal.DoubleCheck.provider(new AppointmentScreenFactory(detailsContext,
            component.eventBusProvider,
            interactorProvider,
            component.connectivityProvider,
            navigatorProvider,
            resourcesProvider,
            component.analyticsDispatcherProvider,
            component.sessionProvider,
            component.mainSchedulerProvider
        ));

        //fragment injector factories keyed by fragment class
        HashMap injectorFactories = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        injectorFactories.put(OnLocationFormFragment.class, component.onLocationFormInjectorProvider);
        injectorFactories.put(DaltavikAddressFormFragment.class, component.addressFormInjectorProvider);
        injectorFactories.put(DarkDaltavikAddressFormFragment.class, component.darkAddressFormInjectorProvider);
        injectorFactories.put(AddressFormFragment.class, component.addressFormFragmentInjectorProvider);
        injectorFactories.put(TeachClassesFragment.class, component.teachClassesInjectorProvider);
        injectorFactories.put(LearnClassesFragment.class, component.learnClassesInjectorProvider);
        injectorFactories.put(EducationFilterFragment.class, component.educationFilterInjectorProvider);
        injectorFactories.put(ShareClassFragment.class, component.shareClassInjectorProvider);
        injectorFactories.put(PhotoCropDialog.class, component.photoCropDialogInjectorProvider);
        // All nine puts above run, so the unmodifiable-map branch is always taken; the
        // LinkedHashMap keeps insertion order.
        Map classKeyedFactories = injectorFactories.size() != 0
            ? Collections.unmodifiableMap(injectorFactories)
            : Collections.emptyMap();
        Map stringKeyedFactories = Collections.emptyMap();
        // The dispatching injector looks up a fragment's injector factory by its class; no string
        // keys are registered.
        this.androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
        // The cast relies on AppointmentScreenFactory producing an AppointmentDetailsPresenter.
        this.presenter = (AppointmentDetailsPresenter) presenterProvider.get();
    }

    @Override
    public void setCurrentPage(int position) {
        // Animates the scroll; the snap helper then settles on that page.
        appointmentList.smoothScrollToPosition(position);
    }

    @Override
    public void showAppointmentList(
        List<AppointmentActionsPresenter> appointmentDetailsPresenterList,
        AppointmentActionListener appointmentActionListener,
        ClientInfoBinder clientInfoBinder
    ) {
        // Replaces the rows and gives the adapter the listener and binder it uses for them.
        adapter.setItems(appointmentDetailsPresenterList);
        adapter.itemCallbacks = appointmentActionListener;
        adapter.clientInfoBinder = clientInfoBinder;
    }

    @Override
    public void showNetworkError() {
        // The dialog's action retries the load through the presenter.
        AlertDialogHelper.getNoInternetActionDialog(this, () -> {
            presenter.loadAppointmentList();
        }).show();
    }

    @Override
    public void showError() {
        UiHelper.showSomethingWrong(rootView);
    }

    @Override
    public void showProgress() {
        progressView.show();
    }

    @Override
    public void hideProgress() {
        progressView.hide();
    }

    @Override
    public void refreshAppointments() {
        // Leaving counts as the refresh here: onBackPressed finishes this screen with its
        // fade-out.
        onBackPressed();
    }

    @Override
    public void showAppointmentConfirmed(long appointmentId) {
        // Opens ClientBookActivity with a BookingData flagged as confirmed, under the same
        // "appointment_data" key this screen reads for its own input.
        BookingData bookingData = new BookingData();
        bookingData.startTime = appointmentId;
        bookingData.confirmed = true;
        Intent intent = new Intent(AppointmentDetailsActivity.this, ClientBookActivity.class);
        intent.putExtra("appointment_data", bookingData);
        startActivity(intent);
        // Called right after startActivity so the new screen enters with animation1 while this one
        // leaves with animation2.
        overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    @Override
    public void showCallPermissionRationale() {
        DaltavikPermissionsRationaleActivity.start(this, RationaleMode.CALL);
    }

    @Override
    public void showCallPermissionDenied() {
        UiHelper.showError(rootView, getString(R.string.permissions_error_phone));
    }

    @Override
    public void showPager() {
        scrollBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePager() {
        scrollBar.setVisibility(View.GONE);
    }

    @Override
    public void showConfirmedAppointment(AppointmentActionsPresenter appointmentActionsPresenter) {
        // Copies the row's timing, price, staff and note values into a new BookingData for
        // ClientBookActivity.
        BookingData bookingData = new BookingData();
        bookingData.endTime = appointmentActionsPresenter.endTime;
        bookingData.createdAt = appointmentActionsPresenter.createdAt;
        bookingData.duration = appointmentActionsPresenter.duration;
        bookingData.price = appointmentActionsPresenter.price;
        bookingData.staffId = appointmentActionsPresenter.staffId;
        bookingData.note = appointmentActionsPresenter.note;

        Intent intent = new Intent(AppointmentDetailsActivity.this, ClientBookActivity.class);
        intent.putExtra("appointment_data", bookingData);
        startActivity(intent);
        overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    @Override
    public void showAppointmentCompleted(long appointmentId) {
        // Completed, canceled, no-show and past appointments each open their own screen, keyed
        // only by appointmentId.
        ClientReceiptActivity.start(this, appointmentId);
    }

    @Override
    public void showAppointmentCanceled(long appointmentId) {
        ClientPaymentApprovalActivity.launch(this, appointmentId);
    }

    @Override
    public void showUnconfirmedAppointment(
        AppointmentActionsPresenter appointmentActionsPresenter
    ) {
        //move the data from AppointmentActionsPresenter to the booking screen's AppointmentParcel
        app.booking.appointment.AppointmentParcel bookingData = new app.booking.appointment.AppointmentParcel();
        bookingData.serviceId = appointmentActionsPresenter.endTime;
        bookingData.startTime = appointmentActionsPresenter.createdAt;
        bookingData.endTime = appointmentActionsPresenter.duration;
        bookingData.professionalId = appointmentActionsPresenter.price;
        bookingData.professional = appointmentActionsPresenter.customer;

        // ProfessionalBookActivity receives the booking package's AppointmentParcel, not the class
        // this screen reads.
        Intent intent = new Intent(AppointmentDetailsActivity.this, ProfessionalBookActivity.class);
        intent.putExtra("appointment_data", bookingData);
        startActivity(intent);
        overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    @Override
    public void showAppointmentNoShow(long appointmentId) {
        ProfessionalInvoiceActivity.start(this, appointmentId);
    }

    @Override
    public void showAppointmentPast(long appointmentId) {
        ProfessionalPaymentOrderActivity.startNewPaymentOrder(this, appointmentId);
    }

    @Override
    public void showAppointmentUnconfirmed(long appointmentId) {
        // Unlike showUnconfirmedAppointment, this variant passes only the id and sets confirmed to
        // true.
        app.booking.appointment.AppointmentParcel bookingData = new app.booking.appointment.AppointmentParcel();
        bookingData.appointmentId = appointmentId;
        bookingData.confirmed = true;
        Intent intent = new Intent(AppointmentDetailsActivity.this, ProfessionalBookActivity.class);
        intent.putExtra("appointment_data", bookingData);
        startActivity(intent);
        overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; finish plus overridePendingTransition(0, fade_out)
        // gives the screen below no enter animation and fades this one out.
        finish();
        overridePendingTransition(0, R.anim.fade_out);
    }
}
