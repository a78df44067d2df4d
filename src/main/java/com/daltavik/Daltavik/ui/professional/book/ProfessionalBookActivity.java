/*
 * Acts as the BookingView of a BookingPresenter on a screen that books or modifies one appointment
 * together with a list of further appointments. The appointment parcel is read from the intent,
 * passed into the dependency module that builds the presenter, and read again to pick the title
 * and the footer mode. onCreate attaches the activity to the presenter and asks it to load data.
 * The presenter then calls back showBooking to build the header, footer and adapter, and the other
 * show methods to report loading, errors and results. Choosing a time opens a separate
 * time-selection screen for result, and that result is handed back to the presenter.
 */
package com.daltavik.Daltavik.ui.professional.book;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.core.network.AddressFormFragment;
import education.filter.EducationFilterFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.share.ShareClassFragment;
import analytics.event.AnalyticsDispatcher;
import app.data.repository.ProfileSalonDataSource;
import app.data.repository.TimelineRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.core.ProfessionalBookDialogFactory;
import app.di.core.ProfessionalBookViewModelFactory;
import app.di.core.ProfessionalBookModule;
import app.di.core.ProfessionalBookPermissionsFactory;
import app.di.core.ProfessionalBookDialogModuleFactory;
import app.ui.base.BaseInjectActivity;
import app.booking.model.BookingBundle;
import app.booking.model.BookingDetails;
import app.booking.appointment.AppointmentParcel;
import app.booking.appointment.BookingPresenter;
import app.booking.appointment.BookingView;
import app.ui.booking.adapters.AppointmentListAdapter;
import app.professional.book.view.AppointmentFooterView;
import app.professional.book.view.BookHeaderView;
import app.calendar.ui.DayAvailability;
import app.calendar.ui.TimeRange;
import app.core.storage.PhotoCropDialog;
import com.daltavik.Daltavik.ui.professional.timeselection.ProfessionalTimeSelectionActivity;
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

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

public class ProfessionalBookActivity extends BaseInjectActivity implements BookingView {

    public BookingPresenter presenter;

    public ExpandableListView listView;
    public TextView titleView;
    public BookHeaderView headerView;
    public AppointmentFooterView footerView;
    public ProgressView progressView;
    public AppointmentListAdapter adapter;

    public AppointmentParcel appointmentData;

    @Override
    public void extractIntentData(Intent extras) {
        // Reads the extra from getIntent() rather than from the passed Intent. The field stays
        // null when the extra is missing, yet onCreate, injectDependencies and showBooking all use
        // it.
        appointmentData = (AppointmentParcel) getIntent().getParcelableExtra("appointment_data");
    }

    @SuppressLint("MissingPermission")
    @Override
    public void showCallNumber(String number) {
        // ACTION_CALL starts the call at once instead of opening the dialer, which needs the
        // CALL_PHONE runtime permission. The annotation above only silences the lint check, so the
        // permission must already be granted when this runs.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        startActivity(intent);
    }

    // Builds the screen's dependency graph from the application component.
    @Override
    public void injectDependencies(FeatureScopeMarker feature) {
        AppComponentImpl component = (AppComponentImpl) feature;
        // The module is built from this activity and appointmentData, so extractIntentData must
        // have run before this method.
        ProfessionalBookModule module = new ProfessionalBookModule(this, appointmentData);
        Provider<ProfileSalonDataSource> profileSalonDataSourceProvider = component.profileSalonDataSourceProvider;
        Provider<TimelineRepository> timelineRepositoryProvider = component.timelineRepositoryProvider;
        // DoubleCheck.provider memoizes the factory: the first get() builds the instance and every
        // later get() returns that same one.
        Provider interactorProvider = DoubleCheck.provider(
            new ProfessionalBookViewModelFactory(module, profileSalonDataSourceProvider, timelineRepositoryProvider));
        Provider permissionsProvider = DoubleCheck.provider(new ProfessionalBookDialogModuleFactory(module));
        Provider preferencesStorageProvider = component.preferencesProvider;
        Provider dialogProvider = DoubleCheck.provider(new ProfessionalBookPermissionsFactory(module, preferencesStorageProvider));
        Provider eventBusProvider = component.eventBusProvider;
        Provider networkConnectionWrapperProvider = component.networkConnectionWrapperProvider;
        Provider<AnalyticsDispatcher> analyticsDispatcherProvider = component.analyticsDispatcherProvider;
        Provider schedulersProvider = component.schedulersProvider;
        Provider preferencesProvider = component.userPreferencesProvider;
        // The presenter factory receives the module and eight providers, three of them the
        // memoized ones built just above.
        Provider presenterProvider = DoubleCheck.provider(new ProfessionalBookDialogFactory(module,
            eventBusProvider, interactorProvider, networkConnectionWrapperProvider, permissionsProvider,
            dialogProvider, analyticsDispatcherProvider, preferencesProvider, schedulersProvider));
        // Maps each fragment or dialog class to its injector provider. The expected size of nine
        // matches the nine entries, and the linked map keeps insertion order.
        HashMap map = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        map.put(OnLocationFormFragment.class, component.onLocationFormFragmentInjectorProvider);
        map.put(DaltavikAddressFormFragment.class, component.daltavikAddressFormFragmentInjectorProvider);
        map.put(DarkDaltavikAddressFormFragment.class, component.darkDaltavikAddressFormFragmentInjectorProvider);
        map.put(AddressFormFragment.class, component.addressFormFragmentInjectorProvider);
        map.put(LearnClassesFragment.class, component.learnClassesFragmentInjectorProvider);
        map.put(TeachClassesFragment.class, component.teachClassesFragmentInjectorProvider);
        map.put(EducationFilterFragment.class, component.educationFilterFragmentInjectorProvider);
        map.put(ShareClassFragment.class, component.shareClassFragmentInjectorProvider);
        map.put(PhotoCropDialog.class, component.photoCropDialogInjectorProvider);
        Map classKeyedInjectors = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        Map stringKeyedInjectors = Collections.emptyMap();
        // androidInjector dispatches by the injected object's class, so a fragment whose class is
        // not a key of this map has no injector here. No string keys are supplied.
        androidInjector = DispatchingAndroidInjector_Factory.newInstance(classKeyedInjectors, stringKeyedInjectors);
        // The first get() builds the presenter, so it already exists when onCreate calls
        // attachView.
        presenter = (BookingPresenter) presenterProvider.get();
    }

    @Override
    public BookingDetails getAppointment() {
        // headerView is created only in showBooking, so callers must wait until the presenter has
        // called showBooking before using this.
        return headerView.getAppointmentViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professional_book);
        initActionBar((Toolbar) findViewById(R.id.toolbar));

        listView = findViewById(R.id.elv_appointments);
        titleView = findViewById(R.id.tv_title);
        progressView = findViewById(R.id.progress_view);
        // A confirmed appointment gets the modify title, and an unconfirmed one gets the book
        // title.
        titleView.setText(getString(appointmentData.confirmed ?
            R.string.book_label_modify_appointment : R.string.book_label_book_appointment));

        // The adapter is created here but attached in showBooking, after the header and footer
        // views are added.
        adapter = new AppointmentListAdapter();
        listView.setOnGroupExpandListener(new CategoryExpandListener(listView));

        // attachView comes before loadAppointmentData so that callbacks made during the load reach
        // this activity.
        presenter.attachView(this);
        presenter.loadAppointmentData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the presenter its view is gone once the activity has been destroyed.
        presenter.detachView();
    }

    @Override
    public void showMissingData() {
        UiHelper.showError(rootView, getString(R.string.book_error_fill_in_previous_appointments));
    }

    @Override
    public void showPermissionDenied() {
        UiHelper.showError(rootView, getString(R.string.permissions_error_phone));
    }

    @Override
    public void showErrorMessage(String message) {
        UiHelper.showError(rootView, message);
    }

    @Override
    public void callPhone() {
        // Does not dial. It opens the permission rationale screen in CALL mode, while the call
        // itself is placed by showCallNumber.
        DaltavikPermissionsRationaleActivity.start(this, RationaleMode.CALL);
    }

    @Override
    public void showAppointmentDetails(BookingDetails app) {
        DayAvailability dayAvailability = new DayAvailability();
        dayAvailability.startMillis = app.progress.elapsedMillis;
        dayAvailability.durationMillis = app.startTime;
        dayAvailability.stepMillis = app.updatedAt;
        dayAvailability.bufferMillis = app.deadline;

        // A zero expiresAt means no time is chosen yet, so selectedTimeSeconds keeps its default.
        if (app.expiresAt != 0) {
            dayAvailability.selectedTimeSeconds = app.expiresAt;
        }
        // A paid appointment overrides that choice with total and is marked available. For
        // expiresAt 36000 and total 39600, the time screen receives 39600.
        if (app.paid) {
            dayAvailability.selectedTimeSeconds = app.total;
            dayAvailability.available = true;
        }
        // Collects every appointment of the booking, the header's one first and then the adapter's
        // list, and removes the one being scheduled. remove drops only the first element equal to
        // app, and does nothing if none is equal.
        List<BookingDetails> apps = new ArrayList<>();
        apps.add(headerView.getAppointmentViewModel());
        apps.addAll(adapter.appointments);
        apps.remove(app);
        // Every other appointment of the booking is passed on as an occupied slot
        for (BookingDetails appointment : apps) {
            // Each remaining appointment becomes a range that starts at its expiresAt and lasts
            // status minutes, converted to seconds; for example, status 45 gives 2700.
            long start = appointment.expiresAt;
            long durationSeconds = TimeUnit.MINUTES.toSeconds(appointment.status);
            TimeRange timeSlot = new TimeRange(start, durationSeconds);
            // The slot list is created on the first range, so it stays null when the booking has
            // no other appointment.
            if (dayAvailability.slots == null) {
                dayAvailability.slots = new ArrayList<>();
            }
            dayAvailability.slots.add(timeSlot);
        }
        Intent intent = new Intent(
            this,
            ProfessionalTimeSelectionActivity.class);
        intent.putExtra("appointment_data", dayAvailability);
        // Request code 5000 marks this launch. The result comes back through onActivityResult,
        // which hands it to the presenter.
        startActivityForResult(intent, 5000);
        // Called right after starting the activity, so the given enter and exit animations replace
        // the default transition.
        overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded with its request code, leaving the presenter to tell this
        // screen's request apart from any other.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the activity, and the presenter is told of the cancel
        // after that.
        super.onBackPressed();
        presenter.onCancel();
    }

    @Override
    public void showBooking(BookingBundle viewModel) {
        // Each call creates and adds a new header and footer. The header holds the top
        // appointment, which getAppointment and both footer buttons read.
        headerView = new BookHeaderView(this);
        headerView.setViewModel(viewModel);
        // A tap on the phone number hands the customer's phone to the presenter instead of dialing
        // here.
        headerView.setPhoneNumberClickListener(view -> {
            presenter.onCallPhone(viewModel.customer.phone);
        });
        // The false flag makes the header unselectable.
        listView.addHeaderView(headerView, null, false);

        footerView = new AppointmentFooterView(this);
        footerView.setMode(appointmentData.confirmed);
        // Both footer buttons pass adapter.appointments itself, the same list that openEditor
        // appends to.
        footerView.setOnAddServiceClickListener(
            view -> presenter.prepareAppointment(headerView.getAppointmentViewModel(),
                adapter.appointments));

        footerView.setOnSaveClickListener(
            view -> presenter.saveAppointment(headerView.getAppointmentViewModel(),
                adapter.appointments, headerView.getClientComment()));

        listView.addFooterView(footerView, null, false);
        // A null pastBookings becomes an empty list, so adapter.appointments is non-null
        // afterwards, which openEditor's add and the addAll in showAppointmentDetails depend on.
        adapter.appointments = viewModel.pastBookings == null ? new ArrayList<>() : viewModel.pastBookings;
        adapter.selectedAppointment = viewModel.details;
        adapter.notifyDataSetChanged();
        adapter.presenterListener = viewModel.location;
        // setAdapter comes after addHeaderView and addFooterView, since older ListView versions
        // accept header and footer views only before an adapter is set.
        listView.setAdapter(adapter);
    }

    @Override
    public List<BookingDetails> getOtherAppointments() {
        // Returns the adapter's own list, not a copy.
        return adapter.appointments;
    }

    @Override
    public void openEditor(BookingDetails appointment) {
        // Appends a new appointment to the shared list and redraws it, so the appointment appears
        // as another group.
        adapter.appointments.add(appointment);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNoNetwork() {
        AlertDialogHelper.getNoInternetActionDialog(this, () -> {
            // The retry action repeats the same load that onCreate starts.
            presenter.loadAppointmentData();
        }).show();
    }

    @Override
    public void showFailure() {
        UiHelper.showSomethingWrong(rootView);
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
    public void showSuccess() {
        // Only redraws the list, so data changed in place, such as errorMessages, is shown then.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    public void showErrors(List<ErrorData> errorData) {
        // Stores the errors on the adapter without calling notifyDataSetChanged.
        adapter.errorMessages = errorData;
    }

    @Override
    public void showInvalidData() {
        UiHelper.showError(rootView, getString(R.string.book_error_fill_in_all_data));
    }

    @Override
    public void showMissingTime() {
        // No callback is passed for the OK action.
        AlertDialogHelper.getSingleActionOkDialog(this,
            getString(R.string.book_message_artist_not_available),
            null).show();
    }
}
