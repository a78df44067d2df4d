/*
 * Makes a span of text clickable so that a tap starts the call flow in the owning activity's
 * presenter with the order's rawPhone.
 */
package d.d.a.i.m.payment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.daltavik.Daltavik.ui.professional.paymentOrder.ProfessionalPaymentOrderActivity;

import app.booking.model.PricingSheet;

public class PaymentOrderLinkSpan extends ClickableSpan {

    public final ProfessionalPaymentOrderActivity activity;
    public final PricingSheet order;

    public PaymentOrderLinkSpan(ProfessionalPaymentOrderActivity activity, PricingSheet order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        // Passes the order's rawPhone field to callPhone, which keeps it as the number to dial.
        activity.presenter.callPhone(order.rawPhone);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Without a super call, ClickableSpan's default link color is not applied. The text keeps
        // its own paint with the underline turned off.
        ds.setUnderlineText(false);
    }
}
