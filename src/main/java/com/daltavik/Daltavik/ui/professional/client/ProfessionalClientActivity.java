/*
 * Shows a form for creating a new client or editing an existing one, choosing the mode from the
 * launching intent. onCreate reads the mode, client id and phone, binds the fields and list, and
 * in edit mode asks the presenter to find the client by phone. The presenter answers through the
 * ClientEditView callbacks: showLoadedClient fills the form and appointment history, the
 * show*Error methods mark field validation, and showSuccess closes the screen. Save builds a
 * client from the trimmed fields and sends it to update or create depending on the mode, while
 * history rows open appointment details or a new booking.
 */
package com.daltavik.Daltavik.ui.professional.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.network.AddressFormFragment;
import app.education.myclasses.learn.LearnClassesFragment;
import app.education.myclasses.teach.TeachClassesFragment;
import education.filter.EducationFilterFragment;
import education.share.ShareClassFragment;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.di.activity.ProfessionalClientActivityModule;
import app.di.activity.ProfessionalClientPresenterFactory;
import app.di.activity.ProfessionalClientRepositoryFactory;
import app.ui.base.BaseInjectActivity;
import app.booking.model.AppointmentItem;
import app.booking.model.ClientBooking;

import app.booking.appointment.AppointmentParcel;
import professional.client.edit.ClientEditPresenter;
import professional.client.edit.ClientEditView;
import app.professional.appointments.presenter.AppointmentHistoryAdapter;
import app.core.storage.PhotoCropDialog;
import com.daltavik.Daltavik.ui.appointmentDetails.AppointmentDetailsActivity;
import com.daltavik.Daltavik.ui.professional.book.ProfessionalBookActivity;
import com.daltavik.Daltavik.ui.professional.client.appointments.FullApptsHistoryActivity;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.addressSuggestions.onlocation.OnLocationFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ClearableEditText;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.daltavik.R;
import com.google.android.material.textfield.TextInputLayout;

import com.redmadrobot.inputmask.MaskedTextChangedListener;

import dagger.internal.DaggerCollections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ProfessionalClientActivity extends BaseInjectActivity implements ClientEditView {
    /**
     * Passed between activities as its ordinal, so reordering the constants changes how existing
     * intents are read.
     */
    public enum Mode {
        NEW, EDIT
    }

    public Mode mode;
    public long clientId;
    public String phone;

    /**
     * Starts the screen in edit mode; the phone is what onCreate later uses to look the client up,
     * and clientId is what update and remove send.
     */
    public static void startEdit(Activity context, long clientId, String phone) {
        Intent intent = new Intent(context, ProfessionalClientActivity.class);
        intent.putExtra("mode", Mode.EDIT.ordinal());
        intent.putExtra("client_id", clientId);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    /**
     * Puts only the mode, so onCreate reads clientId as 0 and phone as null for a new client.
     */
    public static void startNew(Activity context) {
        Intent intent = new Intent(context, ProfessionalClientActivity.class);
        intent.putExtra("mode", Mode.NEW.ordinal());
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    public TextView titleView;

    public com.google.android.material.textfield.TextInputLayout firstNameLayout;
    public ClearableEditText firstNameInput;

    public com.google.android.material.textfield.TextInputLayout lastNameLayout;
    public ClearableEditText lastNameInput;

    public TextInputLayout phoneLayout;
    public ClearableEditText phoneInput;

    public ClientCommentView commentView;
    public View editContainer;
    @SuppressWarnings("FieldCanBeLocal") public RecyclerView appointmentsList;
    public ProgressView progressView;

    public ClientEditPresenter presenter;

    public AppointmentHistoryAdapter appointmentsAdapter;

    /**
     * Builds the presenter by hand from the app component; DoubleCheck makes each provider create
     * its instance once, and the repository provider is built before the presenter provider that
     * consumes it.
     */
    @Override
    public void inject(FeatureScopeMarker featureInjector) {
        AppComponentImpl component = (AppComponentImpl) featureInjector;
        ProfessionalClientActivityModule module = new ProfessionalClientActivityModule(this);
        javax.inject.Provider repositoryProvider = dagger.internal.DoubleCheck.provider(new ProfessionalClientRepositoryFactory(module, component.clientRepositoryProvider, component.profAppointmentRepositoryProvider));
        javax.inject.Provider presenterProvider = dagger.internal.DoubleCheck.provider(new ProfessionalClientPresenterFactory(module, component.eventBusProvider, repositoryProvider, component.connectivityProvider, component.errorValidationHolderProvider, component.schedulersProvider));

        // Injector factories of the fragments hosted by this activity
        HashMap injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        injectorFactories.put(OnLocationFormFragment.class, component.onLocationFormInjectorProvider);
        injectorFactories.put(DaltavikAddressFormFragment.class, component.lightAddressFormInjectorProvider);
        injectorFactories.put(DarkDaltavikAddressFormFragment.class, component.darkAddressFormInjectorProvider);
        injectorFactories.put(AddressFormFragment.class, component.addressFormInjectorProvider);
        injectorFactories.put(LearnClassesFragment.class, component.learnClassesInjectorProvider);
        injectorFactories.put(TeachClassesFragment.class, component.teachClassesInjectorProvider);
        injectorFactories.put(ShareClassFragment.class, component.shareClassInjectorProvider);
        injectorFactories.put(EducationFilterFragment.class, component.educationFilterInjectorProvider);
        injectorFactories.put(PhotoCropDialog.class, component.photoCropInjectorProvider);
        Map classKeyFactories = injectorFactories.size() != 0 ? Collections.unmodifiableMap(injectorFactories) : Collections.emptyMap();
        Map stringKeyFactories = Collections.emptyMap();
        // The class-keyed map lets fragments and the dialog shown over this activity get their own
        // injectors through androidInjector.
        androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyFactories, stringKeyFactories);
        presenter = (ClientEditPresenter) presenterProvider.get();
    }

    @Override
    public void showCannotRemove() {
        UiHelper.showError(rootView, getString(R.string.clients_message_remove_client_error));
    }

    @Override
    public void showSuccess() {
        finish();
    }

    /**
     * Fills the form from the loaded client; a null services list becomes an empty list so the
     * adapter always receives a list.
     */
    @Override
    public void showLoadedClient(ClientBooking clientBooking) {
        ProfessionalClient client = clientBooking.client;
        firstNameInput.setText(client.getFirstName());
        lastNameInput.setText(client.getLastName());
        phoneInput.setText(client.getPhone());
        commentView.setComment(client.getComment());
        appointmentsAdapter.setItems(clientBooking.services == null ? new ArrayList<>() : clientBooking.services);
    }

    public void onViewHistoryClick(View view) {
        presenter.showCurrentClient();
    }

    /**
     * Each field is trimmed before sending. The phone is the masked display text, so typed digits
     * 1234567890 are sent as "(123) 456-7890". In EDIT mode the id from the intent is set so the
     * presenter updates that record; in NEW mode no id is set and createClient is used.
     */
    public void onSaveClick(View view) {
        ProfessionalClient client = new ProfessionalClient();
        client.setFirstName(firstNameInput.getText().toString().trim());
        client.setLastName(lastNameInput.getText().toString().trim());
        client.setPhone(phoneInput.getText().toString().trim());
        client.setComment(commentView.getComment().trim());

        if (mode == Mode.EDIT) {
            client.setId(clientId);
            presenter.updateClient(client);
        } else {
            presenter.createClient(client);
        }
    }

    /**
     * Opens details with a parcel type distinct from the imported AppointmentParcel, carrying only
     * the appointment id and the professional's id.
     */
    public void onAppointmentClick(int position) {
        AppointmentItem item = appointmentsAdapter.getItem(position);
        app.ui.appointmentdetails.AppointmentParcel parcel = new app.ui.appointmentdetails.AppointmentParcel();
        parcel.appointmentId = item.appointmentId;
        parcel.professionalId = item.professional.getId();

        Intent appointmentDetailIntent = new Intent(this, AppointmentDetailsActivity.class);
        appointmentDetailIntent.putExtra("appointment_data", parcel);
        startActivity(appointmentDetailIntent);
        overridePendingTransition(R.anim.fade_in, 0);
    }

    /**
     * Does nothing when the item cannot be booked. Otherwise it copies service, end time and
     * professional onto the parcel and opens the booking screen.
     */
    public void onBookClick(int position) {
        AppointmentItem item = appointmentsAdapter.getItem(position);
        if (item.canBook()) {
            AppointmentParcel payload = new AppointmentParcel();
            payload.serviceId = item.serviceId;
            payload.endTime = item.endTime;
            payload.professionalId = item.professionalId;
            payload.professional = item.professional;

            Intent appointmentIntent = new Intent(ProfessionalClientActivity.this, ProfessionalBookActivity.class);
            appointmentIntent.putExtra("appointment_data", payload);
            startActivity(appointmentIntent);
            overridePendingTransition(R.anim.animation1, R.anim.animation2);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        UiHelper.showError(rootView, message);
    }

    /**
     * When isShow is true the field is marked validated and its error text cleared; when false the
     * message is shown under the field. The first-name and phone variants below follow the same
     * rule.
     */
    @Override
    public void showLastNameError(boolean isShow, String message) {
        lastNameInput.setValidated(isShow);
        lastNameLayout.setError(isShow ? null : message);
    }

    @Override
    public void showFirstNameError(boolean isShow, String message) {
        firstNameInput.setValidated(isShow);
        firstNameLayout.setError(isShow ? null : message);
    }

    @Override
    public void showPhoneError(boolean isShow, String message) {
        phoneInput.setValidated(isShow);
        phoneLayout.setError(isShow ? null : message);
    }

    /**
     * Removes using the id from the intent, so in NEW mode the presenter receives 0.
     */
    public final void onRemoveClick() {
        presenter.removeClient(clientId);
    }

    @Override
    public void showNoInternet() {
        UiHelper.showNoInternet(rootView);
    }

    // region [[ PROGRESS ]]
    @Override
    public void showLoading() {
        progressView.show();
    }

    @Override
    public void hideLoading() {
        progressView.hide();
    }
    // endregion

    // region [[ ALERTS ]]
    @Override
    public void showGenericError() {
        UiHelper.showSomethingWrong(rootView);
    }
    // endregion

    @Override
    public void showClientDetails(ClientBooking client) {
        FullApptsHistoryActivity.start(this, client.client);
    }

    // region [[ LIFECYCLE ]]
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_professional_client);

        // The ordinal is mapped back to a Mode; a missing extra defaults to 0, which is NEW.
        mode = Mode.values()[getIntent().getIntExtra("mode", 0)];
        // getExtras is non-null here because both start methods put the mode extra.
        clientId = getIntent().getExtras().getLong("client_id");
        phone = getIntent().getExtras().getString("phone");

        initActionBar(findViewById(R.id.toolbar));

        titleView = findViewById(R.id.tv_title);

        firstNameLayout = findViewById(R.id.til_first_name);
        firstNameInput = findViewById(R.id.et_first_name);

        lastNameLayout = findViewById(R.id.til_last_name);
        lastNameInput = findViewById(R.id.et_last_name);

        phoneLayout = findViewById(R.id.til_phone);
        phoneInput = findViewById(R.id.et_phone);

        commentView = findViewById(R.id.comment_view);

        editContainer = findViewById(R.id.edit_client_container);
        appointmentsList = findViewById(R.id.rv_appointments);
        progressView = findViewById(R.id.progress_view);

        findViewById(R.id.tv_view_full_history).setOnClickListener(this::onViewHistoryClick);
        findViewById(R.id.btn_remove_client).setOnClickListener(v -> onRemoveClick());
        findViewById(R.id.btn_save_client).setOnClickListener(this::onSaveClick);

        // The progress view starts hidden until the presenter calls showLoading.
        progressView.hide();
        titleView.setText(getString(mode == Mode.EDIT ? R.string.clients_label_client_profile : R.string.clients_label_new_client));
        // The history and remove section only makes sense for an existing client, so it is hidden
        // in NEW mode.
        editContainer.setVisibility(mode == Mode.EDIT ? View.VISIBLE : View.GONE);

        firstNameInput.setEnabledInputLayout(firstNameLayout);
        lastNameInput.setEnabledInputLayout(lastNameLayout);
        phoneInput.setEnabledInputLayout(phoneLayout);

        // Formats the phone field as (xxx) xxx-xxxx while typing; false turns off autocompletion
        // of the mask's fixed characters.
        TextWatcher formattingWatcher = new MaskedTextChangedListener("([000]) [000]-[0000]", false, phoneInput, null, null);
        phoneInput.addTextChangedListener(formattingWatcher);

        // For a new client the keyboard opens at once on the first-name field, and the window
        // resizes so the form stays visible above it.
        if (mode == Mode.NEW) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            firstNameInput.requestFocus();
            DeviceUtils.showKeyboard(this, firstNameInput);
        }

        appointmentsAdapter = new AppointmentHistoryAdapter(this::onAppointmentClick, this::onBookClick);
        appointmentsAdapter.removeFooter();
        appointmentsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        appointmentsList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Nested scrolling is off so the list scrolls together with the enclosing layout instead
        // of on its own.
        appointmentsList.setNestedScrollingEnabled(false);
        appointmentsList.setAdapter(appointmentsAdapter);

        // The view is attached before the lookup so the presenter's callbacks for that search
        // reach this activity.
        presenter.attachView(this);

        if (mode == Mode.EDIT) {
            presenter.searchClients(phone);
        }
    }
    // endregion
}
