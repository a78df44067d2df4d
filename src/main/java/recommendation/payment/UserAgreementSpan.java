/*
 * Makes a range of text clickable so that tapping it opens the user agreement in a legal dialog,
 * shown through the given activity's fragment manager.
 */
package recommendation.payment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.daltavik.Daltavik.ui.recommendations.payment.RecommendationPaymentApprovalActivity;
import com.daltavik.core.entities.LegalDocument;

import app.legal.LegalDialogFragment;

public class UserAgreementSpan extends ClickableSpan {
    public final RecommendationPaymentApprovalActivity activity;

    public UserAgreementSpan(RecommendationPaymentApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        LegalDialogFragment.showTerms(activity.getSupportFragmentManager(), LegalDocument.DocumentType.USER_AGREEMENT);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super is not called, so ClickableSpan's default link color is not applied. The text
        // keeps its normal color with no underline.
        ds.setUnderlineText(false);
    }
}
