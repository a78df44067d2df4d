/*
 * Shows one service slot as a collapsible row: the header holds a check mark, the title and the
 * price, and the body holds a price field, the default price and two buttons. setViewModel binds a
 * ServiceSlot and must run before either button is clicked, because both click handlers read and
 * change that slot. Each click handler edits the slot, passes it to the listener (when one is
 * set), refreshes the header and button state from the slot, then collapses the row and hides the
 * keyboard.
 */
package com.daltavik.Daltavik.ui.professional.profile.artist.services;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daltavik.core.ui.widgets.ClearableEditText;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.daltavik.R;
import com.google.android.material.textfield.TextInputLayout;

import app.booking.model.ServiceSlot;
import app.ui.expandable.ExpandableLayout;
import app.artist.service.ProfileFormContract;
import app.artist.service.listener.ServicesPresenterImpl;

import java.util.Locale;

public class ArtistServiceExpandableView extends ExpandableLayout {

    public TextView titleView;
    public TextView priceView;
    public ImageView markView;
    public TextInputLayout priceInputLayout;
    public ClearableEditText priceEditText;
    public ClearableEditText defaultPriceEditText;
    public Button removeButton;
    public Button assignButton;

    /**
     * Set by setViewModel. The handlers change this object through its setters, so any other
     * holder of the same object sees the new state.
     */
    public ServiceSlot slot;
    /**
     * May stay null. Each handler checks it before calling, then casts it to
     * ServicesPresenterImpl.
     */
    public ProfileFormContract listener;
    public Context context;

    public ArtistServiceExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // Inflated without a parent and added to the inherited header container further down.
        View headerView = LayoutInflater.from(context).inflate(R.layout.view_artist_service_header_expandable_view, null, false);
        markView = headerView.findViewById(R.id.iv_mark);
        titleView = headerView.findViewById(R.id.tv_title);
        priceView = headerView.findViewById(R.id.tv_price);

        View contentView = LayoutInflater.from(context).inflate(R.layout.view_artist_service_content_expandable_view, null, false);
        priceInputLayout = contentView.findViewById(R.id.til_price);
        priceEditText = contentView.findViewById(R.id.et_price);
        priceEditText.setEnabledInputLayout(priceInputLayout);
        defaultPriceEditText = contentView.findViewById(R.id.et_default_price);
        removeButton = contentView.findViewById(R.id.btn_remove);
        assignButton = contentView.findViewById(R.id.btn_assign);

        // Done hides the keyboard and returns true to consume the action. Any other action returns
        // false so the default handling still runs.
        priceEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                DeviceUtils.hideKeyboard(context);
                return true;
            } else {
                return false;
            }
        });

        ImageView arrowView = headerView.findViewById(R.id.iv_expand_arrow);
        header.addView(headerView);
        this.arrowView = arrowView;

        setContentView(contentView);

        // Remove changes state only when the slot is currently available. Otherwise the click just
        // collapses the row and hides the keyboard.
        removeButton.setOnClickListener(v -> {
            if (slot.isAvailable()) {
                slot.setAvailable(false);

                // A recurring slot is also pinned when it is removed.
                if (slot.isRecurring()) {
                    slot.setPinned(true);
                }

                if (listener != null) {
                    ((ServicesPresenterImpl) listener).removeService(slot);
                }

                // available is now false, so the mark turns unchecked, the price is hidden, remove
                // is disabled and the button reads the assign string.
                updateMarkAndPrice(slot);
                removeButton.setEnabled(slot.isAvailable());
                assignButton.setText(slot.isAvailable() ? getResources().getString(R.string.common_save) : getResources().getString(R.string.common_assign));
            }
            collapse();
            DeviceUtils.hideKeyboard(this.context);
        });
        assignButton.setOnClickListener(v -> {
            // An empty field means price 0. Text that Integer.parseInt rejects, including values
            // outside the int range, returns early and leaves the slot and the view unchanged.
            String status = priceEditText.getText().toString();
            int price;
            try {
                price = !TextUtils.isEmpty(status) ? Integer.parseInt(status) : 0;
            } catch (NumberFormatException e) {
                return;
            }
            slot.setBooked(price);
            // The notes become the shown price. Input "45" gives booked 45 and "$45"; empty input
            // with capacity 30 gives booked 0 and "$30".
            slot.setNotes(String.format(Locale.ENGLISH, "$%s", TextUtils.isEmpty(status) ? String.valueOf(slot.getCapacity()) : status));
            // A slot that is already available is updated. Otherwise addService is called while
            // the slot is still unavailable, and only then is the slot marked available.
            if (slot.isAvailable()) {
                if (listener != null) {
                    ((ServicesPresenterImpl) listener).updateService(slot);
                }
            } else {
                if (listener != null) {
                    ((ServicesPresenterImpl) listener).addService(slot);
                }
                slot.setAvailable(true);
            }

            updateMarkAndPrice(slot);
            removeButton.setEnabled(slot.isAvailable());
            assignButton.setText(slot.isAvailable() ? getResources().getString(R.string.common_save) : getResources().getString(R.string.common_assign));
            collapse();
            DeviceUtils.clearFocusAndHideKeyboard(this.context);
        });
    }

    /**
     * Reads the available and notes fields directly. Notes are shown only for an available slot.
     */
    public final void updateMarkAndPrice(ServiceSlot serviceSlot) {
        if (serviceSlot.available) {
            markView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_mark_checked));
            priceView.setText(serviceSlot.notes);
            priceView.setVisibility(VISIBLE);
        } else {
            markView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_mark_unchecked));
            priceView.setVisibility(GONE);
        }
    }

    public void setOnServiceChangeListener(ProfileFormContract listener) {
        this.listener = listener;
    }

    /**
     * A booked value of 0 leaves the price field empty instead of showing "0". The default price
     * field always shows capacity.
     */
    public void setViewModel(ServiceSlot viewModel) {
        slot = viewModel;
        titleView.setText(viewModel.label);

        priceEditText.setText(viewModel.booked != 0 ? String.valueOf(viewModel.booked) : "");
        defaultPriceEditText.setText(String.valueOf(viewModel.capacity));

        updateMarkAndPrice(viewModel);

        removeButton.setEnabled(slot.available);
        assignButton.setText(slot.available ? getResources().getString(R.string.common_save) : getResources().getString(R.string.common_assign));
    }
}
