/*
 * Edits one booking through four chained dropdowns (address, artist, category, service), a date
 * row and a photo picker, writing every choice straight into a BookingDetails view model.
 * setViewModel must run before any selection, because every handler dereferences viewModel.
 * Choosing an artist refills the categories and clears category and service. Choosing a category
 * refills the services. When a level has exactly one option it is selected automatically, which
 * can cascade down to the service. Selections report through serviceTotalListener, while date taps
 * and photo taps go to appointmentListener.
 */
package com.daltavik.Daltavik.ui.client.book.widgets;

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
import com.daltavik.daltavik.R;
import com.daltavik.photoselection.ui.PhotoSelectionView;

import app.ui.model.booking.BookingDetails;
import app.ui.model.booking.ServiceOption;
import client.book.adapters.ArtistAdapter;
import client.book.adapters.CategoryAdapter;
import client.book.adapters.SalonAddressAdapter;
import client.book.adapters.ServiceAdapter;
import client.book.listeners.AppointmentSelectionListener;
import client.book.listeners.ServiceTotalListener;
import app.photo.select.PhotoPicker;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ClientAppointmentView extends FrameLayout {

    /**
     * Null until setViewModel. The selection handlers mutate this object directly rather than a
     * copy.
     */
    public BookingDetails viewModel;

    public DaltavikDropDownView addressDropDown;

    public DaltavikDropDownView artistDropDown;

    public DaltavikDropDownView categoryDropDown;

    public DaltavikDropDownView serviceDropDown;

    public View dateHint;

    public TextView dateView;

    public TextView dateErrorView;

    public PhotoSelectionView photoSelectionView;

    public SalonAddressAdapter addressAdapter;

    public ArtistAdapter artistAdapter;

    public CategoryAdapter categoryAdapter;

    public ServiceAdapter serviceAdapter;

    /**
     * Never null-checked, so photo taps and date taps throw if it is unset.
     */
    public AppointmentSelectionListener appointmentListener;

    /**
     * Optional; notifyServiceTotalUpdate checks it for null.
     */
    public ServiceTotalListener serviceTotalListener;

    public ClientAppointmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_client_appointment, this);

        addressDropDown = (DaltavikDropDownView) findViewById(R.id.dv_addresses);
        artistDropDown = (DaltavikDropDownView) findViewById(R.id.dv_artists);
        categoryDropDown = (DaltavikDropDownView) findViewById(R.id.dv_categories);
        serviceDropDown = (DaltavikDropDownView) findViewById(R.id.dv_services);
        dateHint = findViewById(R.id.tv_date_hint);
        dateView = (TextView) findViewById(R.id.tv_date);
        dateErrorView = (TextView) findViewById(R.id.tv_date_error);
        photoSelectionView = (PhotoSelectionView) findViewById(R.id.photo_selection_view);

        // One decoration instance is shared by all four dropdowns.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);

        addressAdapter = new SalonAddressAdapter(this::onAddressSelected);
        addressDropDown.addItemsDecoration(dividerItemDecoration);
        addressDropDown.setAdapter(addressAdapter);
        // Expanding any dropdown collapses the other three, so these listeners keep only one open
        // at a time.
        addressDropDown.setOnActionExpandListener(() -> {
            artistDropDown.collapse();
            categoryDropDown.collapse();
            serviceDropDown.collapse();
        });

        // Picking a different artist from the current one also clears the stored date fields.
        // Re-picking the same artist keeps them, though selectArtist still resets the date row's
        // look.
        artistAdapter = new ArtistAdapter(position -> {
            if (artistAdapter.getSelectedItemPosition() != position) {
                resetDate();
                clearDateSelection();
            }

            selectArtist(position);
        });
        artistDropDown.addItemsDecoration(dividerItemDecoration);
        artistDropDown.setAdapter(artistAdapter);
        artistDropDown.setOnActionExpandListener(() -> {
            addressDropDown.collapse();
            categoryDropDown.collapse();
            serviceDropDown.collapse();
        });

        categoryAdapter = new CategoryAdapter(this::selectCategory);
        categoryDropDown.addItemsDecoration(dividerItemDecoration);
        categoryDropDown.setAdapter(categoryAdapter);
        categoryDropDown.setOnActionExpandListener(() -> {
            addressDropDown.collapse();
            artistDropDown.collapse();
            serviceDropDown.collapse();
        });

        serviceAdapter = new ServiceAdapter(this::selectService);
        serviceDropDown.addItemsDecoration(dividerItemDecoration);
        serviceDropDown.setAdapter(serviceAdapter);
        serviceDropDown.setOnActionExpandListener(() -> {
            addressDropDown.collapse();
            artistDropDown.collapse();
            categoryDropDown.collapse();
        });

        // The picker reports back through onPhotoChanged and onPhotoRemoved.
        photoSelectionView.setController(
                new PhotoPicker(context, photoSelectionView, this::onPhotoChanged, this::onPhotoRemoved)
        );
        photoSelectionView.square = true;
        photoSelectionView.setEmptyPhotoLabel(
            context.getResources().getString(R.string.photo_selection_label_tap_to_add_image));
        photoSelectionView.setOnClickListener((photoSelection) ->
            appointmentListener.onServiceTotalChanged(this)
        );

        // Date clicks are throttled to one per 3 seconds
        RxView.clicks(dateView).throttleFirst(3000L, TimeUnit.MILLISECONDS)
                .subscribe(ignore -> appointmentListener.onAppointmentSelected(ClientAppointmentView.this),
                        io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    /**
     * An empty note shows the placeholder; otherwise the note is shown in the dark color with its
     * hint. The error text is always cleared, and the final text color is chosen again from the
     * note.
     */
    public final void updateDateView() {
        if (TextUtils.isEmpty(viewModel.note)) {
            resetDate();
        } else {
            dateHint.setVisibility(View.VISIBLE);
            dateView.setText(viewModel.note);
            dateView.setTextColor(ContextCompat.getColor(getContext(), R.color.light_black));
            UiHelper.setRightCompoundDrawables(getContext(), dateView,
                    R.drawable.ic_arrow_right_without_border, R.color.light_black);
        }

        dateErrorView.setText("");

        dateView.setTextColor(
                TextUtils.isEmpty(viewModel.note) ? ContextCompat.getColor(getContext(), R.color.frz_gray)
                        : ContextCompat.getColor(getContext(), R.color.light_black));
    }

    /**
     * Only the look of the date row changes here; clearDateSelection is what clears the model's
     * date fields.
     */
    public final void resetDate() {
        dateHint.setVisibility(View.GONE);
        dateView.setText(
                getContext().getResources().getString(R.string.common_date).toUpperCase(Locale.ROOT));
        dateView.setTextColor(ContextCompat.getColor(getContext(), R.color.frz_gray));
        UiHelper.setRightCompoundDrawables(getContext(), dateView,
                R.drawable.ic_arrow_right_without_border, R.color.frz_gray);
    }

    /**
     * Zero and null are the "no date" values that showAppointmentDetails and updateDateView test
     * for.
     */
    public final void clearDateSelection() {
        viewModel.createdAt = 0;
        viewModel.note = null;
        viewModel.updatedAt = 0;
    }

    public void onPhotoChanged() {
        viewModel.paymentMethod = photoSelectionView.getPhotoFilePath();
        // Example: with paid set, confirmed is true only while no photo is present.
        viewModel.confirmed = viewModel.paid && !photoSelectionView.hasPhoto;
    }

    public void onPhotoRemoved() {
        // With both strings emptied, setViewModel treats this model as having no photo.
        viewModel.price = -1;
        viewModel.paymentMethod = "";
        viewModel.currency = "";
    }

    public BookingDetails getViewModel() {
        return viewModel;
    }

    public void onAddressSelected(int position) {
        // The stored date is wiped only when the status is cancelled, no reminder was sent and an
        // address was already selected.
        if (viewModel.status.isCancelled() && !viewModel.reminderSent && addressAdapter.getSelectedItem() != null) {
            resetDate();
            clearDateSelection();
        }

        selectAddress(position);
    }

    public final void notifyServiceTotalUpdate() {
        if (serviceTotalListener != null) {
            serviceTotalListener.onServiceTotalUpdated();
        }
    }

    public final void selectAddress(int position) {
        // Positions outside 0 to count minus 1 are ignored, so selecting 0 on an empty list does
        // nothing. Example: with 3 items, only 0, 1 and 2 act.
        if (position >= 0 && position <= addressAdapter.getItemCount() - 1) {
            addressAdapter.selectItem(position);
            addressDropDown.selectItem(position);
            viewModel.staffId = addressAdapter.mItems.get(position).getId();

            // Under a cancelled status, a new address also clears the category and service
            // choices.
            if (viewModel.status.isCancelled()) {
                categoryDropDown.clearSelection();
                serviceDropDown.clearSelection();
                resetDate();
            }
        }
    }

    public final void selectArtist(int position) {
        if (position >= 0 && position <= artistAdapter.getItemCount() - 1) {
            artistAdapter.selectItem(position);
            artistDropDown.selectItem(position);

            categoryDropDown.clearSelection();
            categoryAdapter.clearSelection();
            // The chosen artist's services become the category options, so any earlier category
            // and service choice is cleared first.
            categoryAdapter.setItems(artistAdapter.mItems.get(position).getServices());

            serviceDropDown.clearSelection();
            serviceAdapter.clearSelection();

            viewModel.salonId = artistAdapter.mItems.get(position).id;
            notifyServiceTotalUpdate();

            resetDate();

            // A single category is chosen automatically, which can go on to select a single
            // service.
            if (categoryAdapter.getItemCount() == 1) {
                selectCategory(0);
            }
        }
    }

    public final void selectCategory(int position) {
        if (position >= 0 && position <= categoryAdapter.getItemCount() - 1) {
            categoryAdapter.selectItem(position);
            categoryDropDown.selectItem(position);
            serviceDropDown.clearSelection();
            serviceAdapter.clearSelection();

            if (categoryAdapter.getSelectedItem() != null) {
                serviceAdapter.setItems(categoryAdapter.mItems.get(position).getOptions());
            }

            // Set even when the service list was not refilled above.
            viewModel.clientId = categoryAdapter.mItems.get(position).id;
            notifyServiceTotalUpdate();

            // A single service is auto-selected only when a category is actually selected.
            if (categoryAdapter.getSelectedItem() != null
                    && serviceAdapter.getItemCount() == 1) {
                selectService(0);
            } else {
                serviceAdapter.clearSelection();
                serviceDropDown.clearSelection();
            }
        }
    }

    public final void selectService(int position) {
        if (position >= 0 && position <= serviceAdapter.getItemCount() - 1) {
            ServiceOption service = serviceAdapter.mItems.get(position);
            serviceAdapter.selectItem(position);
            serviceDropDown.selectItem(position);
            String serviceName =
                    getContext().getResources().getString(R.string.common_service).toUpperCase(Locale.ROOT);
            serviceDropDown.setHint(getContext().getResources()
                    .getString(R.string.book_label_service_hint_template, serviceName,
                            service.description, service.name));

            // The service's id, price and duration are stored in these three fields, and
            // setViewModel matches startTime against service ids.
            viewModel.startTime = service.id;
            viewModel.durationMinutes = service.price;
            viewModel.endTime = service.duration;

            notifyServiceTotalUpdate();
        }
    }

    public void setOnAppointmentDataSelectionListener(
            AppointmentSelectionListener appointmentListener) {
        this.appointmentListener = appointmentListener;
    }

    public void setOnUpdateServiceTotalListener(ServiceTotalListener serviceTotalListener) {
        this.serviceTotalListener = serviceTotalListener;
    }

    /**
     * Restores the selections top-down in the order address, artist, category, service. Each level
     * refills or clears the levels below it, so this order has to be kept. A stored id picks the
     * matching entry; with no id, a single option is auto-selected, and otherwise the level is
     * cleared.
     */
    public void setViewModel(BookingDetails viewModel) {
        this.viewModel = viewModel;

        // A null address list is replaced by an empty one.
        addressAdapter.setItems(viewModel.addresses != null ? viewModel.addresses : new ArrayList<>());
        artistAdapter.setItems(viewModel.getCategories());

        if (!viewModel.status.isCancelled() && !viewModel.status.isCompleted()
                && viewModel.status.status != 3) {
            if (!viewModel.status.isCancelled()) {
                selectAddress(0);

                if (viewModel.reminderSent) {
                    addressDropDown.setVisibility(View.GONE);
                }
            }
        } else {
            // Expects getCategories() to have at least one entry, otherwise get(0) throws. The
            // artist dropdown is hidden in this branch.
            selectArtist(0);
            categoryAdapter.setItems(viewModel.getCategories().get(0).getServices());
            artistDropDown.setVisibility(GONE);

            if (viewModel.reminderSent) {
                addressDropDown.setVisibility(View.GONE);

                // Restores the address whose id matches staffId.
                if (viewModel.status.isCancelled()) {
                    for (int i = 0; i < addressAdapter.getItemCount(); i++) {
                        if (addressAdapter.getAddressAt(i).getId() == viewModel.staffId) {
                            selectAddress(i);
                            break;
                        }
                    }
                }
            }
        }

        // A deleted, cancelled booking loses its date.
        if (viewModel.deleted && viewModel.status.isCancelled()) {
            resetDate();
            clearDateSelection();
        }

        // If no address matches staffId, the selection made above stays.
        if (viewModel.staffId != 0) {
            for (int i = 0; i < addressAdapter.getItemCount(); i++) {
                if (viewModel.staffId == addressAdapter.getAddressAt(i).getId()) {
                    selectAddress(i);
                    break;
                }
            }
        } else {
            if (addressAdapter.getItemCount() == 1) {
                selectAddress(0);
            } else {
                addressAdapter.clearSelection();
                addressDropDown.clearSelection();
            }
        }

        // A match re-runs selectArtist, which clears category and service again before they are
        // restored below.
        if (viewModel.salonId != 0) {
            for (int i = 0; i < artistAdapter.getItemCount(); i++) {
                if (viewModel.salonId == artistAdapter.getArtistAt(i).id) {
                    selectArtist(i);
                    break;
                }
            }
        } else {
            if (artistAdapter.getItemCount() == 1) {
                selectArtist(0);
            } else {
                artistAdapter.clearSelection();
                artistDropDown.clearSelection();
            }
        }

        if (viewModel.clientId != 0) {
            for (int i = 0; i < categoryAdapter.getItemCount(); i++) {
                if (viewModel.clientId == categoryAdapter.getCategoryAt(i).id) {
                    selectCategory(i);
                    break;
                }
            }
        } else {
            if (categoryAdapter.getItemCount() == 1) {
                selectCategory(0);
            } else {
                serviceAdapter.clearSelection();
                serviceDropDown.clearSelection();
                categoryAdapter.clearSelection();
                categoryDropDown.clearSelection();
            }
        }

        // startTime holds the chosen service's id, as written by selectService.
        if (viewModel.startTime != 0) {
            for (int i = 0; i < serviceAdapter.getItemCount(); i++) {
                if (viewModel.startTime == serviceAdapter.getServiceAt(i).id) {
                    selectService(i);
                    break;
                }
            }
        } else {
            if (serviceAdapter.getItemCount() == 1 && categoryAdapter.getSelectedItem() != null) {
                selectService(0);
            } else {
                serviceAdapter.clearSelection();
                serviceDropDown.clearSelection();
            }
        }

        // Runs after the selections because selectArtist resets the date row.
        updateDateView();

        // With neither field set, the photo view is cleared. Otherwise paymentMethod is shown,
        // falling back to currency.
        if (TextUtils.isEmpty(viewModel.paymentMethod) && TextUtils.isEmpty(viewModel.currency)) {
            photoSelectionView.imageView.setImageDrawable(null);
            photoSelectionView.hasPhoto = false;
            photoSelectionView.refreshState();
        } else {
            photoSelectionView.setPhoto(!TextUtils.isEmpty(viewModel.paymentMethod)
                    ? viewModel.paymentMethod : viewModel.currency);
        }

        // Runs after updateDateView, which clears the error text, so a non-empty reference stays
        // as the error message. Its red color takes precedence over the note-based color.
        dateErrorView.setText(!TextUtils.isEmpty(viewModel.reference) ? viewModel.reference : "");
        dateView.setTextColor(
            !TextUtils.isEmpty(viewModel.reference) ? ContextCompat.getColor(getContext(), R.color.red):
                TextUtils.isEmpty(viewModel.note) ? ContextCompat.getColor(getContext(), R.color.frz_gray)
                  : ContextCompat.getColor(getContext(), R.color.light_black));
    }
}
