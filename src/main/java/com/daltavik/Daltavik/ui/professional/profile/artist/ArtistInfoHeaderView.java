/*
 * Shows an editable header for one artist: first name, last name, phone and e-mail fields, an
 * invitation message, a resend button and a photo selector. The host screen must assign
 * `viewModel` and the change listener before the photo-click, `getViewModel` and `isChanged` paths
 * run, because each of them dereferences `viewModel`. `getViewModel` copies the trimmed field text
 * back into that object. `isChanged` compares live field text against it. `handleSaveResult` and
 * the photo picker callback forward to the listener's `onEditStarted`.
 */
package com.daltavik.Daltavik.ui.professional.profile.artist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.daltavik.core.ui.widgets.ClearableEditText;
import com.daltavik.daltavik.R;
import com.daltavik.photoselection.ui.PhotoSelectionView;
import com.google.android.material.textfield.TextInputLayout;

import app.booking.model.ArtistData;
import app.artist.service.ProfileSectionContract;
import app.photo.select.PhotoPicker;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

public class ArtistInfoHeaderView extends FrameLayout {
    public TextInputLayout firstNameLayout;
    public ClearableEditText firstNameEdit;
    public TextInputLayout lastNameLayout;
    public ClearableEditText lastNameEdit;
    public TextInputLayout phoneLayout;
    public ClearableEditText phoneEdit;
    public TextInputLayout emailLayout;
    public ClearableEditText emailEdit;
    public View invitationMessageView;
    public Button resendButton;
    public PhotoSelectionView photoSelectionView;

    public ArtistData viewModel;
    public ProfileSectionContract infoChangedListener;

    /**
     * Inflates the layout into this frame before any lookup, so every `findViewById` below
     * resolves against the inflated children.
     */
    public ArtistInfoHeaderView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_artist_info_header, this);

        firstNameLayout = (TextInputLayout) findViewById(R.id.til_first_name);
        firstNameEdit = (ClearableEditText) findViewById(R.id.et_first_name);
        lastNameLayout = (TextInputLayout) findViewById(R.id.til_last_name);
        lastNameEdit = (ClearableEditText) findViewById(R.id.et_last_name);
        phoneLayout = (TextInputLayout) findViewById(R.id.til_phone);
        phoneEdit = (ClearableEditText) findViewById(R.id.et_phone);
        emailLayout = (TextInputLayout) findViewById(R.id.til_email);
        emailEdit = (ClearableEditText) findViewById(R.id.et_email);
        invitationMessageView = findViewById(R.id.tv_invitation_message);
        resendButton = (Button) findViewById(R.id.btn_resend_invitation);
        photoSelectionView = (PhotoSelectionView) findViewById(R.id.photo_selection_view);

        firstNameEdit.setEnabledInputLayout(firstNameLayout);
        lastNameEdit.setEnabledInputLayout(lastNameLayout);
        phoneEdit.setEnabledInputLayout(phoneLayout);
        // formats the phone number while it is typed
        phoneEdit.addTextChangedListener(new MaskedTextChangedListener("([000]) [000]-[0000]", false, phoneEdit, null, null));
        emailEdit.setEnabledInputLayout(emailLayout);

        // The picker callback casts the listener to SalonArtistActivity, so any other
        // ProfileSectionContract implementation would throw ClassCastException here; with no
        // listener set, the callback does nothing.
        photoSelectionView.setController(new PhotoPicker(context, photoSelectionView, () -> {
            if (infoChangedListener != null)
                ((SalonArtistActivity) infoChangedListener).onEditStarted();
        }));
    }

    public void setOnArtistInfoChangedListener(ProfileSectionContract listener) {
        infoChangedListener = listener;
    }

    public void setOnPhotoSelectionClickListener(final OnClickListener listener) {
        // When the artist is not editable, the click goes to the caller's listener. When it is
        // editable, the picker opens only if a photo source is present; an editable model with an
        // empty source ignores the click. A null `viewModel` throws here.
        photoSelectionView.setOnClickListener(v -> {
            if (!viewModel.isEditable())
                listener.onClick(v);
            else if (!TextUtils.isEmpty(viewModel.getPhotoSource()))
                openPhotoPicker();
        });
    }

    public void openPhotoPicker() {
        photoSelectionView.openPhotoSelection();
    }

    public void setOnResendInvitationClickListener(OnClickListener listener) {
        resendButton.setOnClickListener(listener);
    }

    /**
     * Mutates and returns the same `viewModel` instance rather than a copy, trimming each field,
     * so "  Ann " is stored as "Ann"; the phone keeps whatever mask characters are in the field.
     */
    public ArtistData getViewModel() {
        viewModel.firstName = firstNameEdit.getText().toString().trim();
        viewModel.lastName = lastNameEdit.getText().toString().trim();
        viewModel.phone = phoneEdit.getText().toString().trim();
        viewModel.email = emailEdit.getText().toString().trim();

        viewModel.photoPath = photoSelectionView.getPhotoFilePath();
        if (viewModel.photoChanged) {
            boolean photoDirty = photoSelectionView.photoChanged;
        }

        return viewModel;
    }

    /**
     * Receives the Boolean from the combined text-change stream; only true, with a listener
     * present, reaches `onEditStarted`, and it uses the same cast as the photo callback.
     */
    public void handleSaveResult(Boolean valid) throws Exception {
        if (valid && infoChangedListener != null)
            ((SalonArtistActivity) infoChangedListener).onEditStarted();
    }

    /**
     * Returns true as soon as any field differs. Before comparing, the phone loses '-', '(', ')',
     * whitespace and '+', so "(123) 456-7890" is compared as "1234567890". TextUtils.equals treats
     * two nulls as equal.
     */
    public Boolean isChanged(CharSequence firstName, CharSequence lastName,
                             CharSequence phone, CharSequence email) throws Exception {
        // the phone is compared without its mask characters
        return !TextUtils.equals(firstName, viewModel.firstName) ||
                !TextUtils.equals(lastName, viewModel.lastName) ||
                !TextUtils.equals(phone.toString().replaceAll("[-()\\s+]", ""), viewModel.phone) ||
                !TextUtils.equals(email, viewModel.email);
    }

    /**
     * Serves as the stream's error consumer and deliberately drops every throwable.
     */
    public static void ignoreError(Throwable throwable) throws Exception {
    }
}
