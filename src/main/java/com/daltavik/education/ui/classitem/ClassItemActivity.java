/*
 * Drives the screen for creating a new class or editing an existing one, and acts as the view for
 * ClassItemPresenter. startCreate or startModify opens it, and onCreate picks create or edit mode
 * from the class id extra, binds the widgets, embeds an address form fragment and asks the
 * presenter for the type and activity lists. The presenter then calls back through the
 * ClassItemView methods to fill the lists, prefill an existing course, show photos, report
 * validation errors and close the screen. Saving copies every widget into a ClassFormData and
 * hands it to createClass or updateClass. A course with sold tickets gets most of its inputs
 * locked and a read-only photo grid. Back presses are intercepted when there is unsaved input.
 */
package com.daltavik.education.ui.classitem;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentTransaction;
import app.education.dialogs.EducationDialogs;

import com.daltavik.core.base.BaseActivity;
import com.daltavik.core.dialogs.DaltavikDialogBuilder;
import com.daltavik.core.entities.education.EducationAddress;
import com.daltavik.core.entities.education.EducationCourse;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.permissions.RationaleMode;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.core.utils.LocationUtils;
import com.daltavik.education.ui.permissions.EducationPermissionsRationaleActivity;
import com.daltavik.education.ui.photoViewer.EducationPhotoViewerActivity;
import com.daltavik.education.ui.widgets.EducationDropDownView;
import com.daltavik.education.ui.widgets.EducationMultilineInputView;
import com.daltavik.education.ui.widgets.EducationPhotoSelectionView;
import com.daltavik.education.ui.widgets.EducationTitledEditText;

import app.ui.image.ImagePicker;
import com.daltavik.daltavik.R;
import app.education.dialogs.EducationAlertDialogBuilder;
import app.core.network.AddressCoordinates;
import app.core.network.AddressFormFragment;
import app.education.classitem.presenter.ClassItemAddressListener;
import app.education.classitem.presenter.ClassItemPresenter;
import app.education.classitem.presenter.ClassItemView;
import app.education.classitem.presenter.ClassFormData;
import app.education.classitem.presenter.FormValidationResult;
import app.education.classitem.presenter.PhotoItem;
import app.education.classitem.presenter.ScheduleSlot;
import app.education.adapters.EnumDropDownAdapter;
import app.education.adapters.EnumSpinnerAdapter;

import app.education.model.FilterSelection;
import app.education.coursedetail.adapter.PhotoGridAdapter;
import education.photoviewer.PhotoViewerState;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * One activity serves both create and edit; the mode field, set once in onCreate, decides which
 * presenter calls and dialogs run.
 */
public class ClassItemActivity extends BaseActivity implements ClassItemView {

    /**
     * Intent extra key written by startModify and read in onCreate; when it is absent, the id
     * reads as 0 and the screen opens in create mode.
     */
    private static final String EXTRA_CLASS_ID = "education_modify_class_id";

    /**
     * Arbitrary distinct markers for the mode field; only their equality is ever tested.
     */
    private static final int MODE_CREATE = 10111;
    private static final int MODE_EDIT = 10112;

    /**
     * Request code passed to startActivityForResult when the photo viewer opens; onActivityResult
     * uses it to route the viewer's delete and cover results.
     */
    private static final int REQUEST_PHOTO_VIEWER = 2004;
    private static final int REQUEST_SCHEDULE_SELECTION = 2005;

    /**
     * Result codes the photo viewer's reply is compared against: one removes a photo, the other
     * makes it the cover.
     */
    private static final int RESULT_PHOTO_DELETE = 0;
    private static final int RESULT_PHOTO_COVER = 1;

    public TextView titleView;
    public ProgressView progressView;
    public ScrollView scrollView;
    public ImageButton saveButton;
    public EducationTitledEditText titleField;
    public EducationTitledEditText instructorsField;
    public EducationTitledEditText classSizeField;
    public EducationTitledEditText ticketsField;
    public EducationTitledEditText ticketPriceField;
    public EducationTitledEditText dateField;
    public EducationTitledEditText addressNotesField;
    public EducationMultilineInputView descriptionField;
    public EducationMultilineInputView classNotesField;
    public EducationPhotoSelectionView photoSelectionView;
    public EducationDropDownView typeDropDown;
    public EducationDropDownView activityDropDown;
    public EnumSpinnerAdapter typeAdapter;
    public EnumDropDownAdapter activityAdapter;
    public AddressFormFragment addressFragment;
    public View photoSelectionRoot;
    public View availabilityRoot;
    public Button cancelButton;
    public View addressFormContainer;
    public View photoDisplayRoot;
    public View imageContainer;
    public RecyclerView photosRecyclerView;
    public PhotoGridAdapter photoAdapter;
    public ImageView coverImageView;

    /**
     * Every user action and lifecycle step here forwards to this presenter, so it must be attached
     * before any of them run.
     */
    public ClassItemPresenter presenter;
    /**
     * Holds MODE_CREATE or MODE_EDIT, fixed in onCreate and never changed afterwards.
     */
    public int mode;
    /**
     * 0 in create mode; otherwise the id passed to deleteCourse, loadCourse and updateClass.
     */
    public long classId;
    /**
     * Starts false and becomes true only in showCourse, when the loaded course reports a nonzero
     * ticketsSold. After that, showImages, the save paths and onCancelClicked take their
     * sold-tickets branches.
     */
    public boolean ticketsSold;

    /**
     * Opens the screen with no class id extra, which onCreate treats as create mode.
     */
    public static void startCreate(Activity source) {
        Intent intent = new Intent(source, ClassItemActivity.class);
        source.startActivity(intent);
        source.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    /**
     * Opens the screen for an existing class; a classId of 0 would still be read as create mode.
     */
    public static void startModify(Activity source, long classId) {
        Intent intent = new Intent(source, ClassItemActivity.class);
        intent.putExtra(EXTRA_CLASS_ID, classId);
        source.startActivity(intent);
        source.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_create_class);
        initActionBar(findViewById(R.id.toolbar));

        // getLongExtra returns the default 0 when the extra is missing, so 0 doubles as "no
        // class".
        classId = getIntent().getLongExtra(EXTRA_CLASS_ID, 0);
        mode = classId == 0 ? MODE_CREATE : MODE_EDIT;

        presenter.attachView(this);

        titleView = findViewById(R.id.tv_title);
        progressView = findViewById(R.id.progress_view);
        scrollView = findViewById(R.id.scroll_view_container);
        saveButton = findViewById(R.id.ib_save);
        titleField = findViewById(R.id.tet_title_view);
        instructorsField = findViewById(R.id.tet_instructor_names_view);
        classSizeField = findViewById(R.id.tet_class_size_view);
        ticketsField = findViewById(R.id.tet_tickets_view);
        ticketPriceField = findViewById(R.id.tet_ticket_price_view);
        dateField = findViewById(R.id.tet_date_view);
        addressNotesField = findViewById(R.id.tet_address_notes);
        descriptionField = findViewById(R.id.description_view);
        classNotesField = findViewById(R.id.class_notes_view);
        typeDropDown = findViewById(R.id.dv_type);
        activityDropDown = findViewById(R.id.dv_activity);
        addressFormContainer = findViewById(R.id.view_address_form_container);
        photoSelectionView = findViewById(R.id.photo_selection_view);
        photoSelectionRoot = findViewById(R.id.photo_selection_root_view);
        availabilityRoot = findViewById(R.id.availability_root_view);
        cancelButton = findViewById(R.id.btn_cancel_class);
        photoDisplayRoot = findViewById(R.id.photo_display_root_view);
        imageContainer = findViewById(R.id.image_container);
        coverImageView = findViewById(R.id.iv_container_image);
        photosRecyclerView = findViewById(R.id.rv_photos_view);

        findViewById(R.id.btn_cancel_class).setOnClickListener(this::onCancelClicked);
        findViewById(R.id.tet_date_view).setOnClickListener(this::onDateClicked);
        findViewById(R.id.image_container).setOnClickListener(this::onPhotoClicked);

        // The header text and the cancel-class button depend only on mode. Because the button is
        // hidden in create mode, onCancelClicked only runs when classId is a real id.
        titleView.setText(mode == MODE_CREATE ? R.string.education_label_create_class : R.string.education_label_modify_class);
        cancelButton.setVisibility(mode == MODE_CREATE ? View.GONE : View.VISIBLE);

        // The date field cannot be typed into. It works as a button: its click listener opens the
        // schedule picker, and its text is set by the showSession methods.
        dateField.disableInput();
        // mutate() gives this drawable its own state, so the tint below does not change other
        // places that load the same icon resource.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_education_add).mutate();
        drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, R.color.white_transparent_50), PorterDuff.Mode.MULTIPLY));
        dateField.setRightDrawable(drawable);

        // A tap at a position marks it selected in both the adapter and the drop-down view,
        // keeping the two in step; showCourse selects positions in both in the same way.
        typeAdapter = new EnumSpinnerAdapter(position -> {
            typeAdapter.selectItem(position);
            typeDropDown.selectItem(position);
        });
        typeDropDown.setAdapter(typeAdapter);
        // Expanding either drop-down hides the keyboard and collapses the other one, so the two
        // lists are never open at the same time.
        typeDropDown.setOnActionExpandListener(() -> {
            DeviceUtils.clearFocusAndHideKeyboard(this);
            activityDropDown.collapse();
        });

        activityAdapter = new EnumDropDownAdapter(position -> {
            activityAdapter.selectItem(position);
            activityDropDown.selectItem(position);
        });
        activityDropDown.setAdapter(activityAdapter);
        activityDropDown.setOnActionExpandListener(() -> {
            DeviceUtils.clearFocusAndHideKeyboard(this);
            typeDropDown.collapse();
        });

        // FragmentTransaction.commit() is asynchronous, so the fragment's views may not exist yet
        // when this method returns. That is why showCourse checks addressField for null before
        // prefilling it.
        addressFragment = new AddressFormFragment();
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.view_address_form_container, addressFragment);
        transaction.commit();
        // Address edits in the fragment are reported to a ClassItemAddressListener built around
        // this activity.
        addressFragment.setAddressChangeListener(new ClassItemAddressListener(this));

        // The photo picker's permission request is delegated to the presenter; the showStorage...
        // callbacks below show the rationale screen, open the picker dialog or show an error.
        photoSelectionView.setPermissionActionListener(() -> presenter.requestStoragePermissions());

        // Ignore repeated save clicks for five seconds
        com.jakewharton.rxbinding2.view.RxView.clicks(saveButton)
                .throttleFirst(5000L, TimeUnit.MILLISECONDS)
                .subscribe(this::onSaveClicked, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());

        // Each tag is the same int the presenter passes to showFieldError, which finds the failing
        // view with findViewWithTag. The int is boxed to an Integer and matched with equals.
        titleField.setTag(Id.TITLE);
        descriptionField.setTag(Id.EDUCATION_DESCRIPTION);
        addressFormContainer.setTag(Id.ADDRESS);
        dateField.setTag(Id.DATE);
        instructorsField.setTag(Id.INSTRUCTOR_NAMES);
        classNotesField.setTag(Id.CLASS_NOTES);
        typeDropDown.setTag(Id.TYPE_CATEGORY);
        activityDropDown.setTag(Id.TYPE_ACTIVITY);
        availabilityRoot.setTag(Id.TICKETS_AVAILABLE);
        ticketPriceField.setTag(Id.TICKET_PRICE);
        photoSelectionRoot.setTag(Id.PHOTOS);

        // Enums are requested before the course, which showEducationEnums loads: showCourse finds
        // its type and activity positions in the adapters' lists, so it must run after they are
        // filled (before, the lookup of position -1 failed and the form stayed half filled).
        presenter.loadEducationEnums();
    }

    /**
     * Both branches delete the course by classId on confirmation. Only the warning text differs:
     * once tickets are sold, the tickets-sold template is used.
     */
    public void onCancelClicked(View view) {
        if (!ticketsSold) {
            DaltavikDialogBuilder.OnDialogActionListener deleteClass = () -> presenter.deleteCourse(classId);
            SpannableString message = getCancelMessage(getResources().getString(R.string.common_cancel));
            EducationDialogs.cancelClassDialog(this, message, deleteClass).show();
        } else {
            DaltavikDialogBuilder.OnDialogActionListener deleteClass = () -> presenter.deleteCourse(classId);
            SpannableString message = getCancelTicketsSoldMessage(getResources().getString(R.string.common_cancel));
            EducationDialogs.cancelClassDialog(this, message, deleteClass).show();
        }
    }

    /**
     * The action word is inserted into the template and set in bold. The template must contain a %
     * placeholder, because the bold span starts where that placeholder was.
     */
    private SpannableString getCancelMessage(String action) {
        String template = getResources().getString(R.string.education_cancel_class_message_template);
        String message = String.format(template, action);
        // The span start is the length of the template text before the first '%'. For example,
        // with the template "Press %s to confirm" and the action "Cancel", the prefix "Press "
        // gives 6, and the end is 6 + 6 = 12, covering exactly "Cancel" in the formatted message.
        int startPosition = template.split("%")[0].length();
        int endPosition = startPosition + action.length();
        SpannableString ss = new SpannableString(message);
        ss.setSpan(new StyleSpan(Typeface.BOLD), startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Same span calculation as getCancelMessage, applied to the tickets-sold template.
     */
    private SpannableString getCancelTicketsSoldMessage(String action) {
        String template = getResources().getString(R.string.education_cancel_class_tickets_sold_message_template);
        String message = String.format(template, action);
        int startPosition = template.split("%")[0].length();
        int endPosition = startPosition + action.length();
        SpannableString ss = new SpannableString(message);
        ss.setSpan(new StyleSpan(Typeface.BOLD), startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * With no sessions yet, the picker opens empty; otherwise it receives the current sessions so
     * they can be edited.
     */
    public void onDateClicked(View view) {
        List<ScheduleSlot> sessions = presenter.getSessions();
        if (sessions == null || sessions.size() == 0) {
            ScheduleSelectionActivity.start(ClassItemActivity.this);
        } else {
            ScheduleSelectionActivity.startWithSchedules(ClassItemActivity.this, sessions);
        }
    }

    public void onPhotoClicked(View view) {
        openPhotoViewer(0);
    }

    /**
     * The viewer receives the read-only grid's items and the index to open at. Its delete or cover
     * choice comes back in onActivityResult under REQUEST_PHOTO_VIEWER.
     */
    public void openPhotoViewer(int position) {
        PhotoViewerState data = new PhotoViewerState();
        data.position = position;
        data.items = photoAdapter.getItems();
        Intent intent = new Intent(ClassItemActivity.this, EducationPhotoViewerActivity.class);
        intent.putExtra("education_photo_viewer_data", data);
        startActivityForResult(intent, REQUEST_PHOTO_VIEWER);
    }

    /**
     * Called by the throttled save-button stream. It closes the keyboard and every expandable
     * input first, so no field is left open while the form is read.
     */
    public void onSaveClicked(Object o) throws Exception {
        DeviceUtils.clearFocusAndHideKeyboard(ClassItemActivity.this);
        activityDropDown.collapse();
        typeDropDown.collapse();
        descriptionField.collapse();
        classNotesField.collapse();

        ClassFormData form = new ClassFormData();
        form.title = titleField.getText();
        form.subtitle = descriptionField.getText();
        form.description = addressFragment.getAddress();
        form.address = addressFragment.getSuite();
        form.city = addressFragment.getZip();
        form.region = addressFragment.getCity();
        form.postalCode = addressFragment.getState();
        form.country = addressNotesField.getText();
        form.instructors = instructorsField.getText();
        form.classNotes = classNotesField.getText();
        // The type and activity keys are set only when something is selected; otherwise those form
        // fields stay at their ClassFormData defaults.
        if (typeAdapter.getSelectedItem() != null)
            form.website = typeAdapter.getSelectedItem().getKey();
        if (activityAdapter.getSelectedItem() != null)
            form.activityKey = activityAdapter.getSelectedItem().getKey();
        form.classSize = classSizeField.getText();
        form.twitter = ticketsField.getText();
        form.ticketPrice = ticketPriceField.getText();
        // Photos
        List<PhotoItem> photos = ticketsSold ? photoAdapter.getItems() : photoSelectionView.getItems();
        // Once tickets are sold, showImages fills the read-only grid instead of the selection
        // view, so the photos are taken from that grid.
        form.photos = photos;
        // Latitude and longitude are formatted only when the address form holds coordinates,
        // either picked there or set by showCourse.
        if (addressFragment.getCoordinates() != null) {
            form.longitude = LocationUtils.getFormattedLocation(addressFragment.getCoordinates().longitude);
            form.latitude = LocationUtils.getFormattedLocation(addressFragment.getCoordinates().latitude);
        }

        // Create sends the form alone. Edit also sends classId and, when coordinates exist, their
        // name as the time zone.
        if (mode == MODE_CREATE) {
            presenter.createClass(form);
        } else if (mode == MODE_EDIT) {
            if (addressFragment.getCoordinates() != null)
                form.timeZone = addressFragment.getCoordinates().name;
            presenter.updateClass(classId, form);
        }
    }

    /**
     * Performs the same collection and create-or-update call as onSaveClicked, but without the
     * click argument. This lets onBackPressed use it directly as the Save action of the
     * unsaved-changes dialog.
     */
    public final void saveClass() {
        DeviceUtils.clearFocusAndHideKeyboard(ClassItemActivity.this);
        activityDropDown.collapse();
        typeDropDown.collapse();
        descriptionField.collapse();
        classNotesField.collapse();

        ClassFormData form = new ClassFormData();
        form.title = titleField.getText();
        form.subtitle = descriptionField.getText();
        form.description = addressFragment.getAddress();
        form.address = addressFragment.getSuite();
        form.city = addressFragment.getZip();
        form.region = addressFragment.getCity();
        form.postalCode = addressFragment.getState();
        form.country = addressNotesField.getText();
        form.instructors = instructorsField.getText();
        form.classNotes = classNotesField.getText();
        if (typeAdapter.getSelectedItem() != null)
            form.website = typeAdapter.getSelectedItem().getKey();
        if (activityAdapter.getSelectedItem() != null)
            form.activityKey = activityAdapter.getSelectedItem().getKey();
        form.classSize = classSizeField.getText();
        form.twitter = ticketsField.getText();
        form.ticketPrice = ticketPriceField.getText();
        // Photos
        List<PhotoItem> photos = ticketsSold ? photoAdapter.getItems() : photoSelectionView.getItems();
        form.photos = photos;
        if (addressFragment.getCoordinates() != null) {
            form.longitude = LocationUtils.getFormattedLocation(addressFragment.getCoordinates().longitude);
            form.latitude = LocationUtils.getFormattedLocation(addressFragment.getCoordinates().latitude);
        }

        if (mode == MODE_CREATE) {
            presenter.createClass(form);
        } else if (mode == MODE_EDIT) {
            if (addressFragment.getCoordinates() != null)
                form.timeZone = addressFragment.getCoordinates().name;
            presenter.updateClass(classId, form);
        }
    }

    // Views

    @Override
    public void showImages(List<PhotoItem> photos) {
        // Case we can edit class
        if (!ticketsSold) {
            // The branch depends on ticketsSold, which showCourse sets. A course with sold tickets
            // only gets the read-only grid if showCourse has already run.
            photoSelectionView.setItems(photos);
        } else {
            // Case we can't edit class
            photoSelectionView.setVisibility(View.GONE);
            photoDisplayRoot.setVisibility(View.VISIBLE);

            // A fixed three-column grid; its item clicks open the viewer at the tapped position.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
            photoAdapter = new PhotoGridAdapter(this::openPhotoViewer);
            photosRecyclerView.setLayoutManager(linearLayoutManager);
            photosRecyclerView.setItemAnimator(null);
            photosRecyclerView.setAdapter(photoAdapter);

            photoAdapter.setItems(photos);

            // Two or more photos are shown in the grid. Otherwise the first photo is shown alone
            // in the cover container.
            if (photos.size() > 1) {
                imageContainer.setVisibility(View.GONE);
                photosRecyclerView.setVisibility(View.VISIBLE);
            } else {
                // Set correct elements size
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                FrameLayout.LayoutParams coverParams = (FrameLayout.LayoutParams) imageContainer.getLayoutParams();
                // The cover is one third of the screen width tall, matching one grid column. For
                // example, a 1080 px wide display gives a 360 px tall cover.
                coverParams.height = width / 3;
                imageContainer.setLayoutParams(coverParams);

                photosRecyclerView.setVisibility(View.GONE);
                imageContainer.setVisibility(View.VISIBLE);
                Picasso.with(this)
                        .load(photos.get(0).url)
                        .into(coverImageView, null);
            }
        }
    }

    @Override
    public void showNoNetwork() {
        UiHelper.showNoInternet(getRootView());
    }

    @Override
    public void showStorageRationale() {
        EducationPermissionsRationaleActivity.start(this, RationaleMode.EDUCATION_CLASS);
    }

    @Override
    public void showStoragePermissionGranted() {
        photoSelectionView.showPermissionDialog();
    }

    @Override
    public void showStoragePermissionDenied() {
        UiHelper.showError(getRootView(), getString(R.string.permissions_error_storage));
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
    public void close() {
        finish();
    }

    @Override
    public void showFieldError(int id) {
        // The lookup runs right away, but the scroll is posted so it happens after pending layout,
        // when getTop returns settled values. If no view has the tag, the form scrolls to the
        // title field.
        View firstFail = getRootView().findViewWithTag(id);

        scrollView.post(() -> {
            int scrollTo = firstFail != null ? firstFail.getTop() : titleField.getTop();
            scrollView.smoothScrollTo(0, scrollTo);
        });
    }

    /**
     * Builds the same ClassFormData as the save paths, but fills timeZone whenever coordinates
     * exist, whatever the mode.
     */
    @Override
    public ClassFormData getFormData() {
        ClassFormData form = new ClassFormData();
        form.title = titleField.getText();
        form.subtitle = descriptionField.getText();
        form.description = addressFragment.getAddress();
        form.address = addressFragment.getSuite();
        form.city = addressFragment.getZip();
        form.region = addressFragment.getCity();
        form.postalCode = addressFragment.getState();
        form.instructors = instructorsField.getText();
        form.country = addressNotesField.getText();
        form.classNotes = classNotesField.getText();
        if (typeAdapter.getSelectedItem() != null)
            form.website = typeAdapter.getSelectedItem().getKey();
        if (activityAdapter.getSelectedItem() != null)
            form.activityKey = activityAdapter.getSelectedItem().getKey();
        form.classSize = classSizeField.getText();
        form.twitter = ticketsField.getText();
        form.ticketPrice = ticketPriceField.getText();
        // Photos
        List<PhotoItem> photos = !ticketsSold ? photoSelectionView.getItems() : photoAdapter.getItems();
        form.photos = photos;
        if (addressFragment.getCoordinates() != null) {
            form.longitude = LocationUtils.getFormattedLocation(addressFragment.getCoordinates().longitude);
            form.latitude = LocationUtils.getFormattedLocation(addressFragment.getCoordinates().latitude);
            form.timeZone = addressFragment.getCoordinates().name;
        }
        return form;
    }

    /**
     * The message is passed only when the flag is set, so clearing an error also clears its text.
     */
    public final void setFieldError(EducationTitledEditText field, boolean hasError, String message) {
        field.setError(hasError, hasError ? message : null);
    }

    /**
     * Applies every flag in the validation result at once, so fields that now pass lose their
     * earlier errors in the same call.
     */
    @Override
    public void showFormValidation(FormValidationResult form) {
        setFieldError(titleField, form.titleError, form.titleErrorMessage);
        setFieldError(instructorsField, form.instructorsError, form.instructorsErrorMessage);
        setFieldError(classSizeField, form.classSizeError, form.classSizeErrorMessage);
        setFieldError(ticketsField, form.ticketsError, form.ticketsErrorMessage);
        setFieldError(ticketPriceField, form.ticketPriceError, form.ticketPriceErrorMessage);
        // The date, type and activity errors are shown when the matching has... flag is false,
        // each with a fixed message from resources.
        setFieldError(dateField, !form.hasSchedule, getString(R.string.education_edit_text_error_select_schedule));
        descriptionField.setError(form.descriptionError, form.descriptionErrorMessage);
        classNotesField.setError(form.classNotesError, form.classNotesErrorMessage);
        typeDropDown.setError(!form.hasType, getString(R.string.education_edit_text_error_select_type));
        activityDropDown.setError(!form.hasActivity, getString(R.string.education_edit_text_error_select_activity));
        addressFragment.showAddressError(form.addressError);
        String zipErrorMessage = form.zipErrorMessage;
        // The zip field has no separate flag; an empty or null message means no error.
        boolean hasZipError = !TextUtils.isEmpty(zipErrorMessage);
        addressFragment.zipField.setError(hasZipError, hasZipError ? zipErrorMessage : null);

        // A missing image has no field to mark, so it is reported as a general error on the root
        // view.
        if (!form.hasImage) {
            UiHelper.showError(getRootView(), getString(R.string.common_add_image));
        }
    }

    @Override
    public void showErrorMessage(String message) {
        UiHelper.showError(getRootView(), message);
    }

    @Override
    public void showLoadError() {
        UiHelper.showSomethingWrong(getRootView());
    }

    /**
     * Fills both lists and resets the photo selection to an empty list. In create mode nothing
     * more is loaded.
     */
    @Override
    public void showEducationEnums(FilterSelection filterSelection) {
        typeAdapter.setItems(filterSelection.categories);
        activityAdapter.setItems(filterSelection.tags);
        photoSelectionView.setItems(new ArrayList<>());
        if (mode == MODE_EDIT) presenter.loadCourse(classId);
    }

    @Override
    public void showMultipleSessions() {
        dateField.setText(getString(R.string.common_multiple_dates_selected));
    }

    @Override
    public void showSessionTimes(String day, String from, String to) {
        dateField.setText(getResources().getString(R.string.education_schedule_schedule_selector_template, day, from, to));
    }

    @Override
    public void showNoSessions() {
        dateField.setText("");
    }

    /**
     * Prefills every input from a loaded course. It looks up the type and activity in the
     * adapters' lists, so those lists must already be filled. When the course has sold tickets, it
     * also locks the editable inputs.
     */
    @Override
    public void showCourse(EducationCourse course, long ticketPrice) {
        titleField.setText(course.getTitle());
        descriptionField.setText(course.getDescription());

        EducationAddress address = course.getAddress();
        AutoCompleteTextView addressField = addressFragment.addressField;
        // addressField is null until the fragment has created its views; in that case the text
        // fields are skipped, but the coordinates below are still set.
        if (addressField != null) {
            // Prefill the address form without triggering its change handling
            addressFragment.mPreFillDataState = true;
            addressField.setText(address.getAddress());
            addressFragment.addressField.disableEditing();
            // The suite watcher is removed while the stored suite is written and added back
            // afterwards, so the prefill does not trigger it but later user edits still do.
            addressFragment.suiteField.editText.removeTextChangedListener(addressFragment.mSuiteChangeWatcher);
            addressFragment.suiteField.setText(address.getSuite());
            addressFragment.suiteField.editText.addTextChangedListener(addressFragment.mSuiteChangeWatcher);
            addressFragment.showZip(address.getZip());
            addressFragment.zipField.clearFocus();
            addressFragment.cityField.setText(address.getCity());
            addressFragment.stateField.setText(address.getState());
            addressFragment.suiteField.setVisibility(View.VISIBLE);
            addressFragment.zipField.setVisibility(View.VISIBLE);
            addressFragment.cityField.setVisibility(View.VISIBLE);
            addressFragment.stateField.setVisibility(View.VISIBLE);
            // The prefill flag is cleared only after every address field is written and shown, so
            // each prefill write happens while it is set.
            addressFragment.mPreFillDataState = false;
        }
        // Coordinates are rebuilt from the stored latitude, longitude and time zone, so a save
        // without a new address pick still has them.
        AddressCoordinates coordinates = new AddressCoordinates();
        coordinates.latitude = address.getLat();
        coordinates.longitude = address.getLon();
        coordinates.name = address.getTimezone();
        addressFragment.presenter.setCoordinates(coordinates);
        // The date field always shows the multiple-dates label for a loaded course, whatever its
        // session count.
        dateField.setText(getString(R.string.common_multiple_dates_selected));

        addressNotesField.setText(course.getAddressNotes());
        instructorsField.setText(course.getInstructors());
        classNotesField.setText(course.getClassNotes());
        classSizeField.setText(String.valueOf(course.getClassSize()));
        ticketsField.setText(String.valueOf(course.getTicketsAvailable()));
        // The ticket price comes from the separate argument, not from the course object.
        ticketPriceField.setText(String.valueOf(ticketPrice));

        String activityKey = course.getActivityKey();
        // A linear search for the position whose key equals the course's key, stopping at the
        // first match. For example, with keys [k0, k1, k2] and a course key of k1, the result is
        // 1. If no key matches, -1 is passed on.
        int activityPosition = -1;
        for (int position = 0; position < activityAdapter.getItemCount(); position++) {
            if (activityAdapter.mItems.get(position).getKey().equals(activityKey)) {
                activityPosition = position;
                break;
            }
        }
        activityDropDown.selectItem(activityPosition);
        activityAdapter.selectItem(activityPosition);

        String courseTypeKey = course.getCourseTypeKey();
        int typePosition = -1;
        for (int position = 0; position < typeAdapter.getItemCount(); position++) {
            if (typeAdapter.mItems.get(position).getKey().equals(courseTypeKey)) {
                typePosition = position;
                break;
            }
        }
        typeDropDown.selectItem(typePosition);
        typeAdapter.selectItem(typePosition);

        // Any nonzero ticketsSold count locks the title, description, address, suite, date,
        // instructors, size, price and both drop-downs. The date field also loses its click
        // listener, so the schedule picker cannot open.
        if (course.getTicketsSold() != 0) {
            ticketsSold = true;
            // Disable all editing
            titleField.disableInput();
            descriptionField.inputView.setEnabled(false);
            descriptionField.inputView.setClickable(false);
            descriptionField.inputView.setLongClickable(false);
            descriptionField.inputView.getParent().requestDisallowInterceptTouchEvent(false);
            descriptionField.inputView.setTextColor(ContextCompat.getColor(descriptionField.getContext(), R.color.frz_gray));
            descriptionField.suppressKeyboard = true;
            addressFragment.addressField.setEnabled(false);
            addressFragment.addressField.setFocusable(false);
            addressFragment.addressField.disableEditingFully();
            addressFragment.addressField.setFieldTextColor(R.color.white_transparent_70);
            addressFragment.suiteField.disableInput();
            dateField.disableInput();
            dateField.setOnClickListener(null);
            instructorsField.disableInput();
            classSizeField.disableInput();
            ticketPriceField.disableInput();
            activityDropDown.disable();
            typeDropDown.disable();

            // The tickets and address notes fields are not disabled here; their keyboard action
            // becomes Done.
            ticketsField.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            addressNotesField.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is first offered to the selection view's image picker, if it has one,
        // before this screen handles its own request codes.
        ImagePicker imagePicker = photoSelectionView.imagePicker;
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }

        // A result that carries no data intent is ignored here, whatever its code.
        if (data != null) {
            if (requestCode == REQUEST_PHOTO_VIEWER) {
                if (resultCode == RESULT_PHOTO_DELETE) {
                    int position = data.getExtras().getInt("education_photo_delete");
                    app.education.adapters.PhotoGridAdapter adapter = photoSelectionView.photoAdapter;
                    // The selection adapter's index is the viewer position plus one. For example,
                    // deleting viewer photo 2 removes mItems index 3. The visibility is then
                    // updated from the new item count.
                    adapter.mItems.remove(position + 1);
                    adapter.notifyDataSetChanged();
                    photoSelectionView.updateVisibility(photoSelectionView.photoAdapter.getItemCount());
                } else if (resultCode == RESULT_PHOTO_COVER) {
                    int position = data.getExtras().getInt("education_photo_cover");
                    app.education.adapters.PhotoGridAdapter adapter = photoSelectionView.photoAdapter;
                    // The chosen photo is swapped into index 1. For example, position 2 swaps
                    // indices 3 and 1, and the photo that was at index 1 takes its old place.
                    Collections.swap(adapter.mItems, position + 1, 1);
                    adapter.notifyDataSetChanged();
                }
            } else if (requestCode == REQUEST_SCHEDULE_SELECTION) {
                // Only a confirmed selection is used; the new session list replaces the
                // presenter's sessions.
                if (resultCode == RESULT_OK) {
                    final ArrayList<ScheduleSlot> schedules = data.getExtras().getParcelableArrayList("education_schedule_selection");
                    presenter.setSessions(schedules);
                }
            }
        }
    }

    @Override
    public String getCountry() {
        return getString(R.string.edit_text_error_pick_from_list);
    }

    /**
     * Intercepts back in edit mode when the presenter reports changes, and in create mode when the
     * form is not empty. In each of these cases a dialog is shown and the method returns early.
     */
    @Override
    public void onBackPressed() {
        if (mode == MODE_EDIT && presenter.hasChanges()) {
            DaltavikDialogBuilder.OnDialogActionListener positiveListener = this::saveClass;
            // Discarding calls the superclass directly, so this override and its dialog are
            // bypassed and the screen closes.
            DaltavikDialogBuilder.OnDialogActionListener negativeListener = () -> ClassItemActivity.super.onBackPressed();
            String action = getResources().getString(R.string.common_save);
            String template = getResources().getString(R.string.education_changes_made_message_template);
            String message = String.format(template, action);
            // The span start is computed the same way as in getCancelMessage, so the word Save
            // appears in bold in the message.
            int startPosition = template.split("%")[0].length();
            int endPosition = startPosition + action.length();
            SpannableString ss = new SpannableString(message);
            ss.setSpan(new StyleSpan(Typeface.BOLD), startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            EducationDialogs.unsavedChangesDialog(this, ss, positiveListener, negativeListener).show();
            return;
        } else if (mode == MODE_CREATE && !presenter.isEmptyForm()) {
            DaltavikDialogBuilder.OnDialogActionListener positiveListener = ClassItemActivity.super::onBackPressed;
            String actionLeave = getResources().getString(R.string.education_leave_message);
            String actionStay = getResources().getString(R.string.education_stay_message);
            String message = getResources().getString(R.string.education_leave_without_save_message);
            Dialog dialog = new EducationAlertDialogBuilder(this)
                    .withMessage(message)
                    .withNegativeButton(actionStay)
                    .withPositiveButton(actionLeave)
                    .withPositiveAction(positiveListener)
                    .build();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Tag values that link presenter field ids to views. The numbers only need to be distinct and
     * match what the presenter sends to showFieldError.
     */
    private static class Id {
        private static final int TITLE = 0;
        private static final int EDUCATION_DESCRIPTION = 1;
        private static final int ADDRESS = 2;
        private static final int DATE = 3;
        private static final int INSTRUCTOR_NAMES = 4;
        private static final int CLASS_NOTES = 5;
        private static final int TYPE_CATEGORY = 6;
        private static final int TYPE_ACTIVITY = 7;
        private static final int TICKETS_AVAILABLE = 8;
        private static final int TICKET_PRICE = 9;
        private static final int PHOTOS = 10;
    }
}
