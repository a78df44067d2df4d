/*
 * Runs the client booking screen: one expandable list whose header holds the primary appointment,
 * whose rows hold further appointments, and whose footer holds the add and save buttons and a
 * price total. The activity is the presenter's view. The presenter pushes state in through the
 * BookingView callbacks (showBooking, showTotal, showErrors, dialogs and errors). User actions and
 * activity results go back to the presenter. Each of these hands over the header's view model and
 * the adapter's appointment list. A scroll listener decides whether a second, floating total is
 * shown while the footer's own total is out of sight.
 */
package com.daltavik.Daltavik.ui.client.book;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.daltavik.Daltavik.ui.card.add.NewCardActivity;
import com.daltavik.Daltavik.ui.client.timeselection.ClientBookTimeSelectionActivity;
import com.daltavik.core.base.adapters.CategoryExpandListener;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.entities.ErrorData;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.permissions.DaltavikPermissionsRationaleActivity;
import com.daltavik.core.ui.permissions.RationaleMode;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import analytics.event.AnalyticsDispatcher;
import app.data.repository.SalonDataSource;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.client.ApiClientFactory;
import app.di.client.BookFactory;
import app.di.client.BookingScreenFactory;
import app.di.client.ClientBookModule;
import app.di.client.PermissionsFactory;
import app.ui.base.BaseInjectActivity;
import app.ui.model.booking.BookingBundle;
import app.ui.model.booking.BookingDetails;
import app.appointments.booking.BookingData;
import app.appointments.booking.BookingPresenterContract;
import app.appointments.booking.BookingView;
import client.book.adapters.AppointmentListAdapter;
import client.book.listeners.ServiceTotalListener;
import client.book.widgets.BookFooterView;
import client.book.widgets.BookHeaderView;
import app.calendar.ui.DayAvailability;
import app.calendar.ui.TimeRange;
import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.share.ShareClassFragment;
import app.payments.repository.PaymentSourceRepository;
import app.core.storage.PhotoCropDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements BookingView so the presenter can render into it, and ServiceTotalListener so price
 * changes in the header reach the presenter.
 */
public class ClientBookActivity extends BaseInjectActivity
        implements BookingView, ServiceTotalListener {

    /**
     * Filled from the "appointment_data" intent extra in extractIntentData. Its confirmed flag
     * picks the title text and the footer mode.
     */
    public BookingData appointmentData;

    /**
     * Assigned at the end of injectDependencies, attached in onCreate and detached in onDestroy.
     */
    public BookingPresenterContract presenter;

    public TextView titleView;

    /**
     * Gets its header and footer views only when showBooking first runs, not in onCreate.
     */
    public ExpandableListView appointmentsList;

    /**
     * Its appointments list is the object handed to the presenter on add, save and total updates.
     * showBooking replaces it, and showNewAppointment appends to it in place.
     */
    public AppointmentListAdapter appointmentAdapter;

    /**
     * Null until the first showBooking. onAddServiceClick, onSaveClick, onServiceTotalUpdated and
     * showAppointmentDetails all dereference it, so they depend on showBooking having run.
     */
    public BookHeaderView headerView;

    /**
     * Null until the first showBooking. hideTotals, showTotal and the scroll listener read it;
     * only the scroll listener checks for null.
     */
    public BookFooterView footerView;

    /**
     * The floating total outside the list. showTotal sets its text, but only the scroll listener
     * and hideTotals change its visibility.
     */
    public TextView serviceTotalView;

    public ProgressView progressView;

    // Builds the screen's presenter and the injectors of the fragments it may host
    @Override
    public void injectDependencies(FeatureScopeMarker component) {
        // The cast throws ClassCastException if the component is any other FeatureScopeMarker.
        AppComponentImpl appComponent = (AppComponentImpl) component;
        // The module receives whatever appointmentData holds at this moment, so the intent data
        // has to be extracted before injection for the presenter to see it.
        ClientBookModule clientBookModule = new ClientBookModule(this, appointmentData);
        javax.inject.Provider<SalonDataSource> salonDataSourceProvider = appComponent.salonDataSourceProvider;
        javax.inject.Provider<PaymentSourceRepository> paymentSourceRepositoryProvider =
                appComponent.paymentSourceRepositoryProvider;
        // DoubleCheck.provider memoizes: the first get() builds the instance and later calls
        // return that same instance.
        javax.inject.Provider apiClientProvider = dagger.internal.DoubleCheck.provider(
                new BookFactory(clientBookModule, salonDataSourceProvider, paymentSourceRepositoryProvider));
        javax.inject.Provider bookProvider = dagger.internal.DoubleCheck.provider(new ApiClientFactory(clientBookModule));
        AppComponentImpl.PermissionsManagerProvider permissionsManagerProvider =
                appComponent.permissionsManagerProvider;
        javax.inject.Provider permissionsProvider = dagger.internal.DoubleCheck.provider(new PermissionsFactory(clientBookModule, permissionsManagerProvider));
        AppComponentImpl.BusProvider schedulersProvider = appComponent.busProvider;
        AppComponentImpl.ResourceManagerProvider resourceManagerProvider = appComponent.resourceManagerProvider;
        AppComponentImpl.ProfileRepositoryProvider profileRepositoryProvider = appComponent.profileRepositoryProvider;
        javax.inject.Provider<AnalyticsDispatcher> analyticsDispatcherProvider = appComponent.analyticsDispatcherProvider;
        AppComponentImpl.TempImageManagerProvider errorHandlerProvider = appComponent.tempImageManagerProvider;
        // The presenter factory takes the three scoped providers built above plus the app-wide
        // ones, so the presenter shares those single instances.
        javax.inject.Provider presenterProvider = dagger.internal.DoubleCheck.provider(new BookingScreenFactory(clientBookModule, schedulersProvider,
                apiClientProvider, resourceManagerProvider, bookProvider, permissionsProvider,
                profileRepositoryProvider, analyticsDispatcherProvider, errorHandlerProvider));
        // The expected size of 9 matches the nine put calls below.
        HashMap injectorFactories = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        injectorFactories.put(OnLocationFormFragment.class, appComponent.onLocationFormInjectorProvider);
        injectorFactories.put(DaltavikAddressFormFragment.class, appComponent.addressFormInjectorProvider);
        injectorFactories.put(DarkDaltavikAddressFormFragment.class, appComponent.darkAddressFormInjectorProvider);
        injectorFactories.put(AddressFormFragment.class, appComponent.classDetailsInjectorProvider);
        injectorFactories.put(LearnClassesFragment.class, appComponent.learnClassesInjectorProvider);
        injectorFactories.put(TeachClassesFragment.class, appComponent.teachClassesInjectorProvider);
        injectorFactories.put(EducationFilterFragment.class, appComponent.educationFilterInjectorProvider);
        injectorFactories.put(ShareClassFragment.class, appComponent.shareClassInjectorProvider);
        injectorFactories.put(PhotoCropDialog.class, appComponent.photoCropInjectorProvider);
        // Nine entries are always put, so the size is never zero here and the unmodifiable-map
        // branch is the one taken.
        Map classKeyedInjectors = injectorFactories.size() != 0
                ? Collections.unmodifiableMap(injectorFactories) : Collections.emptyMap();
        Map stringKeyedInjectors = Collections.emptyMap();
        // Fragments of the nine mapped classes get their injector from this map. Any other
        // fragment class has no factory here, and no string keys are registered.
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyedInjectors, stringKeyedInjectors);
        presenter = (BookingPresenterContract) presenterProvider.get();
    }

    @Override
    public void showSelectSalon() {
        // No action is passed for the single OK button.
        AlertDialogHelper
                .getSingleActionOkDialog(this,
                        getString(R.string.book_message_artist_not_available), null).show();
    }

    @Override
    public void showNewAppointment(BookingDetails appointment) {
        // Mutates the adapter's list in place, so the next save or total request sees the new
        // appointment.
        appointmentAdapter.appointments.add(appointment);
        appointmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_book);

        initActionBar((Toolbar) findViewById(R.id.toolbar));

        titleView = (TextView) findViewById(R.id.tv_title);
        appointmentsList = (ExpandableListView) findViewById(R.id.elv_appointments);
        serviceTotalView = (TextView) findViewById(R.id.tv_service_total);
        progressView = (ProgressView) findViewById(R.id.progress_view);

        // A confirmed booking opens as "modify", any other as "book".
        titleView.setText(getString(appointmentData.confirmed ?
                R.string.book_label_modify_appointment : R.string.book_label_book_appointment));

        appointmentAdapter = new AppointmentListAdapter();
        // Lets the adapter report row changes back to this activity's onServiceTotalUpdated.
        appointmentAdapter.updateListener = this;

        appointmentsList.setOnGroupExpandListener(new CategoryExpandListener(appointmentsList));

        // Listens on the view tree, so it fires for any scroll change in the window, not only the
        // list's.
        appointmentsList.getViewTreeObserver().addOnScrollChangedListener(scrollListener);

        // The view must be attached before the presenter is asked to do anything that calls back
        // into it.
        presenter.attachView(this);
        // The no-internet dialog's retry action makes this same presenter call again.
        presenter.showNoInternet();
    }

    public void onAddServiceClick(View v) {
        presenter.onAppointmentsAdded(headerView.getAppointmentViewModel(), appointmentAdapter.appointments);
    }

    public void onSaveClick(View v) {
        presenter.onSaveRequested(headerView.getAppointmentViewModel(), appointmentAdapter.appointments);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 16000 with RESULT_OK re-submits the save with the current header and list. A
        // non-OK result for 16000 is dropped. Every other request code, including 0 from the card
        // screen and 5000 from time selection, goes to the presenter.
        if (requestCode == 16000) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.onSaveRequested(headerView.getAppointmentViewModel(),
                    appointmentAdapter.appointments);
            }
        } else {
            presenter.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; the presenter is told afterwards.
        super.onBackPressed();

        presenter.openConfirmation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here stops the presenter from calling into a destroyed view.
        presenter.detachView();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        UiHelper.showError(rootView, errorMessage);
    }

    @Override
    public void showIncompleteData() {
        UiHelper.showError(rootView, getString(R.string.book_error_fill_in_all_data));
    }

    @Override
    public void showBooking(BookingBundle models) {
        // The header is created and bound only once. Later showBooking calls keep the existing
        // header, and its view model is not reset.
        if (appointmentsList.getHeaderViewsCount() == 0) {
            headerView = new BookHeaderView(this);
            headerView.setViewModel(models);
            headerView.setOnUpdateServiceTotalListener(this);
            // Passing false makes the header row non-selectable in the list.
            appointmentsList.addHeaderView(headerView, null, false);
        }

        if (appointmentsList.getFooterViewsCount() == 0) {
            footerView = new BookFooterView(this);
            // The footer mode is fixed from confirmed when the footer is first created.
            footerView.setMode(appointmentData.confirmed);
            footerView.setOnAddServiceClickListener(this::onAddServiceClick);
            footerView.setOnSaveClickListener(this::onSaveClick);
            appointmentsList.addFooterView(footerView, null, false);
        }

        appointmentAdapter.selectedAppointment = models.primary;
        List<BookingDetails> upcoming = models.upcoming;
        // A null upcoming list becomes a fresh ArrayList, so showNewAppointment can always add to
        // it.
        appointmentAdapter.appointments = upcoming == null ? new ArrayList<>() : upcoming;
        appointmentAdapter.notifyDataSetChanged();
        appointmentAdapter.selectionListener = models.photo;
        // The header and footer are added before setAdapter is called. Each showBooking rebinds
        // the adapter.
        appointmentsList.setAdapter(appointmentAdapter);
    }

    @Override
    public void showConfirmation() {
        finish();
    }

    @Override
    public void showTooManyAppointments() {
        UiHelper.showError(rootView, getString(R.string.book_error_max_appointment_count));
    }

    @Override
    public void showValidationFailed() {
        // Opens the card screen with request code 0. Its result reaches onActivityResult and, not
        // being 16000, is forwarded to the presenter.
        NewCardActivity.startForResult(this, 0, true);
    }

    @Override
    public void showError() {
        UiHelper.showSomethingWrong(rootView);
    }

    @Override
    public void showBookingSaved() {
        DaltavikPermissionsRationaleActivity.start(this, RationaleMode.GALLERY_CLIENT);
    }

    @Override
    public void showNoInternet() {
        // The dialog's action retries by asking the presenter again.
        AlertDialogHelper
                .getNoInternetActionDialog(this, () -> presenter.showNoInternet()).show();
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
    public void showIncompleteAppointment() {
        UiHelper.showError(rootView,
                getString(R.string.book_error_fill_in_previous_appointments));
    }

    @Override
    public void extractIntentData(Intent intent) {
        // Yields null if the extra is missing.
        appointmentData = (BookingData) intent.getParcelableExtra("appointment_data");
    }

    @Override
    public void hideTotals() {
        // Hides both the footer's total and the floating one.
        footerView.getServiceTotalView().setVisibility(View.GONE);
        serviceTotalView.setVisibility(View.GONE);
    }

    @Override
    public void showTotal(String priceTotal, String currency) {
        String totalText =
                getString(R.string.book_label_service_total_template, priceTotal, currency);
        // Only the footer total is made visible here. The floating total keeps its visibility
        // until the next scroll change.
        footerView.serviceTotalView.setVisibility(View.VISIBLE);
        footerView.serviceTotalView.setText(totalText);
        serviceTotalView.setText(totalText);
    }

    @Override
    public void showSaveFailed() {
        appointmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPermissionDenied() {
        UiHelper.showError(rootView, getString(R.string.permissions_error_storage));
    }

    @Override
    public void showErrors(List<ErrorData> errors) {
        appointmentAdapter.errors = errors;
    }

    @Override
    public void onServiceTotalUpdated() {
        presenter.showTotals(headerView.getAppointmentViewModel(),
                appointmentAdapter.appointments);
    }

    /**
     * Only acts while the footer's total is visible. Child views are indexed from the first
     * visible position, so lastItem minus getFirstVisiblePosition gives the child index. The
     * adapter count includes the header and footer, so the last position is the footer. When the
     * footer is the last visible child, the floating total shows only if the footer's bottom lies
     * more than half a footer height below the list's height. Example: list height 1000 and footer
     * height 200 give a limit of 1100, so a bottom of 1150 shows the floating total and 1000 hides
     * it.
     */
    public ViewTreeObserver.OnScrollChangedListener scrollListener =
            new ViewTreeObserver.OnScrollChangedListener() {

                @Override
                public void onScrollChanged() {
                    if (footerView != null
                            && footerView.getServiceTotalView().getVisibility() == View.VISIBLE) {
                        int lastItem = appointmentsList.getLastVisiblePosition();
                        View lastChild = appointmentsList.getChildAt(
                                lastItem - appointmentsList.getFirstVisiblePosition());

                        if (lastChild != null) {
                            // If the footer is not yet the last visible row, its total is off
                            // screen, so the floating one is shown.
                            if (lastItem == appointmentsList.getAdapter().getCount() - 1) {
                                if (lastChild.getBottom() > footerView.getHeight() / 2
                                        + appointmentsList.getHeight()) {
                                    serviceTotalView.setVisibility(View.VISIBLE);
                                } else {
                                    serviceTotalView.setVisibility(View.GONE);
                                }
                            } else {
                                serviceTotalView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // No child at that index means nothing to measure, so the floating
                            // total is hidden.
                            serviceTotalView.setVisibility(View.GONE);
                        }
                    }
                }
            };

    @Override
    public void showAppointmentDetails(BookingDetails appointment) {
        // Copies the edited appointment's fields into the request handed to the time-selection
        // screen.
        DayAvailability availabilityRequest = new DayAvailability();
        availabilityRequest.startMillis = appointment.status.id;
        availabilityRequest.durationMillis = appointment.staffId;
        availabilityRequest.stepMillis = appointment.salonId;
        availabilityRequest.bufferMillis = appointment.startTime;
        availabilityRequest.endMillis = appointment.endTime;

        // A createdAt of 0 means no time is stored, so selectedTimeSeconds keeps its default.
        if (appointment.createdAt != 0) {
            availabilityRequest.selectedTimeSeconds = appointment.createdAt;
        }

        // When reminderSent is set, updatedAt overrides any createdAt value copied above, and the
        // request is marked available.
        if (appointment.reminderSent) {
            availabilityRequest.selectedTimeSeconds = appointment.updatedAt;
            availabilityRequest.available = true;
        }

        // Collects every appointment on screen: the header's model first, then the list rows.
        ArrayList<BookingDetails> appointments = new ArrayList<>();
        appointments.add(headerView.getAppointmentViewModel());
        appointments.addAll(appointmentAdapter.appointments);

        // Do not take into account the appointment which is being changed
        appointments.remove(appointment);

        // Each other appointment becomes a busy TimeRange from createdAt to endTime. If none
        // remain, slots stays null rather than empty.
        for (BookingDetails app : appointments) {
            TimeRange timeRange = new TimeRange(app.createdAt, app.endTime);
            if (availabilityRequest.slots == null) {
                availabilityRequest.slots = new ArrayList<>();
            }
            availabilityRequest.slots.add(timeRange);
        }

        Intent intent = new Intent(this, ClientBookTimeSelectionActivity.class);
        intent.putExtra("appointment_data", availabilityRequest);

        // The result comes back as request 5000 and is forwarded to the presenter by
        // onActivityResult.
        startActivityForResult(intent, 5000);
        overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
