/*
 * Edits one BookingDetails through a cascading form: addresses, artists whose choice loads
 * categories, categories whose choice loads services, a processing-time seek bar, a date field and
 * a photo. Each selection writes an id or minute value straight into viewModel, and changing an
 * upstream choice clears those below it. setViewModel fills the lists and replays stored ids in
 * the order address, artist, category, service, because each step reloads the next list. Date
 * clicks and some service choices go to the AppointmentViewListener, which must be set before they
 * happen. Expanding any dropdown collapses the other three.
 */
package com.daltavik.Daltavik.ui.professional.book.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.DaltavikDropDownView;
import com.daltavik.core.ui.widgets.seekbar.HintSimpleTimeFormatter;
import com.daltavik.core.ui.widgets.seekbar.RangeSeekBar;
import com.daltavik.core.ui.widgets.seekbar.drawers.factory.SimpleTimeThumbnailDrawerFactory;
import com.daltavik.core.ui.widgets.seekbar.drawers.factory.ThumbnailDrawerFactoryProvider;
import com.daltavik.daltavik.R;
import com.daltavik.photoselection.ui.PhotoSelectionView;

import app.booking.model.BookingDetails;
import app.booking.model.LineItem;
import app.booking.appointment.AppointmentViewListener;
import app.ui.booking.adapters.ArtistAdapter;
import app.ui.booking.adapters.SalonAddressAdapter;
import app.ui.booking.adapters.ServiceAdapter;
import app.ui.booking.adapters.ServiceCategoryAdapter;
import app.photo.select.PhotoPicker;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AppointmentView extends FrameLayout {
    /**
     * Null until setOnAppointmentDataSelectionListener is called. A date click, or selectService
     * with a time already set, calls it.
     */
    public AppointmentViewListener selectionListener;

    public DaltavikDropDownView addressDropDown;
    public DaltavikDropDownView artistDropDown;
    public DaltavikDropDownView categoryDropDown;
    public DaltavikDropDownView serviceDropDown;

    public View dateHint;
    public TextView dateText;
    public TextView dateErrorText;

    public PhotoSelectionView photoView;

    public View processingLabel;
    public RangeSeekBar processingSeekBar;
    public View processingAlert;

    public DividerItemDecoration itemDecoration;

    public SalonAddressAdapter addressAdapter;
    public ArtistAdapter artistAdapter;
    public ServiceCategoryAdapter categoryAdapter;
    public ServiceAdapter serviceAdapter;

    /**
     * Holds the object passed to setViewModel, not a copy. Every selection handler writes into it,
     * so the caller sees edits at once, and no handler may run before setViewModel.
     */
    public BookingDetails viewModel;

    public BookingDetails getViewModel() {
        return viewModel;
    }

    public AppointmentView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Set through the class before the layout holding the seek bar is inflated.
        ThumbnailDrawerFactoryProvider.setFactoryImpl(new SimpleTimeThumbnailDrawerFactory());

        inflate(context, R.layout.view_professional_appointment, this);
        addressDropDown = findViewById(R.id.dv_addresses);
        artistDropDown = findViewById(R.id.dv_artists);
        categoryDropDown = findViewById(R.id.dv_categories);
        serviceDropDown = findViewById(R.id.dv_services);
        dateHint = findViewById(R.id.tv_date_hint);
        dateText = findViewById(R.id.tv_date);
        dateErrorText = findViewById(R.id.tv_date_error);
        photoView = findViewById(R.id.photo_selection_view);
        processingLabel = findViewById(R.id.tv_processing_label);
        processingSeekBar = findViewById(R.id.rsb_processing);
        processingAlert = findViewById(R.id.tv_processing_alert);

        // One divider decoration is shared by all four dropdowns.
        itemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);

        photoView.setController(new PhotoPicker(context, photoView));
        photoView.darkTheme = true;
        photoView.setOnClickListener(v -> photoView.selectPhoto());
        processingSeekBar.setHintTextFormatter(new HintSimpleTimeFormatter());
        processingSeekBar.setOnRangeChangedListener(this::onRangeChanged);
        // The seek bar starts disabled. Only setupProcessingRange enables it, and only for a
        // duration above 15.
        processingSeekBar.setEnabled(false);

        // throttleFirst passes the first click and drops any further ones for 3000 ms, so a double
        // tap is reported once. Errors go to RxJava's global handler through ON_ERROR_MISSING.
        RxView.clicks(dateText)
                .throttleFirst(3000L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> selectionListener.onAppointmentSelected(this),
                        Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

        addressAdapter = new SalonAddressAdapter(this::onAddressSelected);
        addressDropDown.addItemsDecoration(itemDecoration);
        addressDropDown.setAdapter(addressAdapter);
        // Each of the four expand listeners collapses the other three, so at most one list is open
        // at a time.
        addressDropDown.setOnActionExpandListener(() -> {
            artistDropDown.collapse();
            categoryDropDown.collapse();
            serviceDropDown.collapse();
        });

        artistAdapter = new ArtistAdapter(position -> {
            // Picking a different artist position also blanks the date and clears the chosen time,
            // while picking the same one keeps them.
            if (artistAdapter.getSelectedItemPosition() != position) {
                resetDate();
                clearDateSelection();
            }
            selectArtist(position);
        });

        artistDropDown.addItemsDecoration(itemDecoration);
        artistDropDown.setAdapter(artistAdapter);
        artistDropDown.setOnActionExpandListener(() -> {
            addressDropDown.collapse();
            categoryDropDown.collapse();
            serviceDropDown.collapse();
        });

        categoryAdapter = new ServiceCategoryAdapter(this::selectCategory);

        categoryDropDown.addItemsDecoration(itemDecoration);
        categoryDropDown.setAdapter(categoryAdapter);
        categoryDropDown.setOnActionExpandListener(() -> {
            addressDropDown.collapse();
            artistDropDown.collapse();
            serviceDropDown.collapse();
        });

        serviceAdapter = new ServiceAdapter(this::onDurationSelected);

        serviceDropDown.addItemsDecoration(itemDecoration);
        serviceDropDown.setAdapter(serviceAdapter);
        serviceDropDown.setOnActionExpandListener(() -> {
            addressDropDown.collapse();
            artistDropDown.collapse();
            categoryDropDown.collapse();
        });
    }

    /**
     * Only changes flagged as coming from the user are stored: the lower thumb, truncated to int,
     * goes into status.
     */
    public void onRangeChanged(RangeSeekBar seekBar, float minValue, float maxValue, boolean isFromUser) {
        if (isFromUser) {
            viewModel.status = (int) minValue;
        }
    }

    /**
     * Only restores the placeholder look of the date field. The model's time fields are cleared
     * separately by clearDateSelection, and the two are called together wherever a time must be
     * dropped.
     */
    public final void resetDate() {
        dateHint.setVisibility(View.INVISIBLE);
        dateText.setText(getContext().getResources().getString(R.string.common_date).toUpperCase(Locale.ROOT));
        dateText.setTextColor(ContextCompat.getColor(getContext(), R.color.frz_gray));
        UiHelper.setRightCompoundDrawables(getContext(),
                dateText, R.drawable.ic_arrow_right_without_border,
                R.color.frz_gray);
    }

    public final void resetProcessing() {
        // Returns to the default range of 15 to 30 with value 15, then hides and disables the bar
        // until a service is chosen.
        processingSeekBar.setRules(15, 30, 0, 1);
        processingSeekBar.setCurrentValue(15);
        processingSeekBar.setEnabled(false);
        processingSeekBar.setVisibility(View.GONE);
        processingLabel.setVisibility(View.GONE);
    }

    public final void clearDateSelection() {
        // Clears the three fields that hold the chosen time: expiresAt, the note shown as date
        // text, and total.
        viewModel.expiresAt = 0;
        viewModel.note = null;
        viewModel.total = 0;
    }

    public final void setupProcessingRange(int value, int endValue) {
        // For durations of 30 or more, the step is the span above 15 divided by 15 with integer
        // division; for example, 60 gives (60 - 15) / 15 = 3 and 40 gives 1. Below 30, the step is
        // 1.
        int step = endValue >= 30 ? (endValue - 15) / 15 : 1;
        // Durations up to 15 get a 15 to 30 range, but the bar is then disabled. For example, 20
        // gives a range of 15 to 20 and is enabled, while 15 gives 15 to 30 and is disabled.
        int maxValue = endValue <= 15 ? 30 : endValue;
        processingSeekBar.setRules(15, maxValue, 0, step);
        processingSeekBar.setCurrentValue(value);
        processingSeekBar.setEnabled(endValue > 15);
        processingSeekBar.setVisibility(View.VISIBLE);
        processingLabel.setVisibility(View.VISIBLE);
    }

    public void onAddressSelected(int position) {
        // The chosen time is dropped only when progress is complete, the appointment is not paid,
        // an address was already selected, and the new address id differs from the stored
        // startTime.
        if (viewModel.progress.isComplete() && !viewModel.paid && addressAdapter.getSelectedItem() != null
                && viewModel.startTime != addressAdapter.mItems.get(position).getId()) {
            resetDate();
            clearDateSelection();
        }
        selectAddress(position);
    }

    public void onDurationSelected(int position) {
        // Zeroing status makes selectService take the new service's duration as the processing
        // value instead of keeping the old one.
        viewModel.status = 0;
        selectService(position);
    }

    public final void selectAddress(int position) {
        addressAdapter.selectItem(position);
        addressDropDown.selectItem(position);
        // The address id is kept in viewModel.startTime, which setViewModel later matches against.
        viewModel.startTime = addressAdapter.mItems.get(position).getId();
    }

    public final void selectArtist(int position) {
        artistAdapter.selectItem(position);
        artistDropDown.selectItem(position);
        // A new artist invalidates the lower choices: category and service selections are cleared,
        // categories are reloaded from the artist, the seek bar is reset and the date text is
        // blanked. The artist id goes into updatedAt.
        categoryDropDown.clearSelection();
        categoryAdapter.clearSelection();
        categoryAdapter.setItems(artistAdapter.mItems.get(position).getCategories());
        serviceDropDown.clearSelection();
        serviceAdapter.clearSelection();
        viewModel.updatedAt = artistAdapter.mItems.get(position).id;
        resetProcessing();
        resetDate();
        // With exactly one category, it is chosen at once, which can in turn auto-select a lone
        // service.
        if (categoryAdapter.getItemCount() == 1) {
            selectCategory(0);
        }
    }

    public final void selectCategory(int position) {
        categoryAdapter.selectItem(position);
        categoryDropDown.selectItem(position);
        serviceDropDown.clearSelection();
        serviceAdapter.clearSelection();
        // Services are reloaded only when the adapter reports a selection. Otherwise the service
        // list keeps its previous items while its selection is cleared.
        if (categoryAdapter.getSelectedItem() != null) {
            serviceAdapter.setItems(categoryAdapter.mItems.get(position).getLineItems());
        }
        // The category id goes into endTime even when no selection is reported.
        viewModel.endTime = categoryAdapter.mItems.get(position).id;
        resetProcessing();
        // A lone service is chosen at once. In every other case the service selection stays
        // cleared.
        if (categoryAdapter.getSelectedItem() != null && serviceAdapter.getItemCount() == 1) {
            selectService(0);
        } else {
            serviceAdapter.clearSelection();
            serviceDropDown.clearSelection();
        }
    }

    public final void selectService(int position) {
        LineItem service = serviceAdapter.mItems.get(position);
        serviceAdapter.selectItem(position);
        serviceDropDown.selectItem(position);
        viewModel.deadline = service.id;
        // amountCents is read as seconds and stored in rating as whole minutes; for example, 5400
        // gives 90.
        viewModel.rating = (int) TimeUnit.SECONDS.toMinutes(service.amountCents);
        int processing = viewModel.status;
        // A positive status keeps the earlier processing value, and zero or less falls back to the
        // duration. So status 0 and rating 90 give status 90 and a range of 15 to 90 with step 5.
        viewModel.status = processing <= 0 ? viewModel.rating : processing;
        setupProcessingRange(viewModel.status, viewModel.rating);
        // When a time is already chosen, the listener is told again after the service changes.
        if (!TextUtils.isEmpty(viewModel.note)) {
            selectionListener.onTimeSelected(this);
        }
    }

    /**
     * Shows the placeholder when no note is set; otherwise it shows the note as date text with the
     * hint visible. In both cases it hides the error line, and the closing color line matches the
     * colors already set in the branches.
     */
    public final void updateDateView() {
        if (TextUtils.isEmpty(viewModel.note)) {
            resetDate();
        } else {
            dateHint.setVisibility(View.VISIBLE);
            dateText.setText(viewModel.note);
            dateText.setTextColor(ContextCompat.getColor(getContext(), R.color.light_black));
            UiHelper.setRightCompoundDrawables(getContext(),
                    dateText, R.drawable.ic_arrow_right_without_border,
                    R.color.light_black);
        }
        dateErrorText.setText("");
        dateErrorText.setVisibility(GONE);
        dateText.setTextColor(TextUtils.isEmpty(viewModel.note) ? ContextCompat.getColor(getContext(), R.color.frz_gray) :
                ContextCompat.getColor(getContext(), R.color.light_black));
    }

    public void setOnAppointmentDataSelectionListener(AppointmentViewListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setViewModel(BookingDetails appointmentViewModel) {
        this.viewModel = appointmentViewModel;
        // Fills the address and artist lists first. The branch below then hides dropdowns by
        // progress state before the stored ids are replayed.
        addressAdapter.setItems(appointmentViewModel.addresses == null ?
                new ArrayList<>() : appointmentViewModel.addresses);
        artistAdapter.setItems(appointmentViewModel.getServices());
        // Complete progress, or codes 3 and 6, hide the artist dropdown. Every case but code 3
        // then selects the first artist and reloads its categories, which needs at least one entry
        // in getServices().
        if (viewModel.progress.isComplete()
                || viewModel.progress.code == 3
                || viewModel.progress.code == 6) {
            artistDropDown.setVisibility(GONE);
            if (viewModel.progress.code != 3) {
                selectArtist(0);
                categoryAdapter.setItems(viewModel.getServices().get(0).getCategories());
            }
            // Codes 3 and 6 without complete progress also hide the addresses.
            if (!viewModel.progress.isComplete()) {
                addressDropDown.setVisibility(GONE);
            }
            // Paid appointments hide the addresses, and when progress is complete, the address
            // whose id equals startTime is selected.
            if (viewModel.paid) {
                addressDropDown.setVisibility(GONE);
                if (viewModel.progress.isComplete()) {
                    for (int i = 0; i < addressAdapter.getItemCount(); i++) {
                        if (addressAdapter.getItemAt(i).getId() == viewModel.startTime) {
                            selectAddress(i);
                            break;
                        }
                    }
                }
            }
        } else {
            // Any other state selects the first address, which needs a non-empty address list, and
            // hides the dropdown.
            selectAddress(0);
            addressDropDown.setVisibility(GONE);
        }
        // A cancelled appointment with complete progress loses its chosen time before the ids are
        // replayed.
        if (viewModel.cancelled && viewModel.progress.isComplete()) {
            resetDate();
            clearDateSelection();
        }
        // Restores the address by id, leaving the current selection when no item matches. Without
        // a stored id, a lone address is chosen, and otherwise none is.
        if (viewModel.startTime != 0) {
            for (int i = 0; i < addressAdapter.getItemCount(); i++) {
                if (viewModel.startTime == addressAdapter.getItemAt(i).getId()) {
                    selectAddress(i);
                    break;
                }
            }
        } else if (addressAdapter.getItemCount() == 1) {
            selectAddress(0);
        } else {
            addressAdapter.clearSelection();
            addressDropDown.clearSelection();
        }
        // The artist restore must come before the category restore because selectArtist reloads
        // and clears the categories, and the same holds for category before service.
        if (viewModel.updatedAt != 0) {
            for (int i = 0; i < artistAdapter.getItemCount(); i++) {
                if (viewModel.updatedAt == artistAdapter.getItemAt(i).id) {
                    selectArtist(i);
                    break;
                }
            }
        } else if (artistAdapter.getItemCount() == 1) {
            selectArtist(0);
        } else {
            artistAdapter.clearSelection();
            artistDropDown.clearSelection();
        }
        if (viewModel.endTime != 0) {
            for (int i = 0; i < categoryAdapter.getItemCount(); i++) {
                if (viewModel.endTime == categoryAdapter.getItemAt(i).id) {
                    selectCategory(i);
                    break;
                }
            }
        } else if (categoryAdapter.getItemCount() == 1) {
            selectCategory(0);
        } else {
            serviceAdapter.clearSelection();
            serviceDropDown.clearSelection();
            categoryAdapter.clearSelection();
            categoryDropDown.clearSelection();
        }
        // Restoring a service calls selectService, which reports to selectionListener when note is
        // set, so in that case the listener must be set before setViewModel.
        if (viewModel.deadline != 0) {
            for (int i = 0; i < serviceAdapter.getItemCount(); i++) {
                if (viewModel.deadline == serviceAdapter.getItemAt(i).id) {
                    selectService(i);
                    break;
                }
            }
        } else if (serviceAdapter.getItemCount() == 1 && categoryAdapter.getSelectedItem() != null) {
            selectService(0);
        } else {
            serviceAdapter.clearSelection();
            serviceDropDown.clearSelection();
        }
        // Runs after the replays because selectArtist blanks the date text; this redraws it from
        // note.
        updateDateView();
        // couponCode serves as the photo source, and the photo view is shown only when it is
        // non-empty.
        if (!TextUtils.isEmpty(viewModel.couponCode)) {
            photoView.setVisibility(VISIBLE);
            photoView.setPhoto(viewModel.couponCode);
        } else {
            photoView.setVisibility(GONE);
        }
        // A non-empty cancelReason is shown under the date and turns the date text red, overriding
        // the color set by updateDateView. Otherwise the text is gray without a note and dark with
        // one.
        boolean hasError = !TextUtils.isEmpty(viewModel.cancelReason);
        dateErrorText.setText(hasError ? viewModel.cancelReason : "");
        dateErrorText.setVisibility(hasError ? VISIBLE : GONE);
        dateText.setTextColor(!TextUtils.isEmpty(viewModel.cancelReason) ?
                ContextCompat.getColor(getContext(), R.color.red) :
                TextUtils.isEmpty(viewModel.note) ? ContextCompat.getColor(getContext(), R.color.frz_gray) :
                        ContextCompat.getColor(getContext(), R.color.light_black));
    }
}
