/*
 * Clickable span over the vendor agreement name; a tap shows the vendor agreement legal dialog in
 * the fragment's child fragment manager. Drawing skips the default link styling, so colour and
 * bold come from the fragment's other spans.
 */
package app.business.listing;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.legal.LegalDialogFragment;

import com.daltavik.core.entities.LegalDocument;

public class VendorAgreementSpan extends ClickableSpan {
    public final BusinessListingFragment fragment;

    public VendorAgreementSpan(BusinessListingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        LegalDialogFragment.showTerms(fragment.getChildFragmentManager(), LegalDocument.DocumentType.VENDOR_AGREEMENT);

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // remove the underline
        ds.setUnderlineText(false);
    }
}
