/*
 * Clickable span over the user agreement words in the sign-up agreement text. A tap shows the user
 * agreement in a LegalDialogFragment through the fragment's child fragment manager.
 */
package app.signup.client;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.daltavik.core.entities.LegalDocument;

import app.legal.LegalDialogFragment;

public class UserAgreementSpan extends ClickableSpan {

    public final ClientSignUpFragment fragment;

    public UserAgreementSpan(ClientSignUpFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull View widget) {
        LegalDialogFragment.showTerms(fragment.getChildFragmentManager(), LegalDocument.DocumentType.USER_AGREEMENT);
    }

    /**
     * Only turns off the underline. The colour and bold come from separate spans that the fragment
     * sets over the same range.
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
