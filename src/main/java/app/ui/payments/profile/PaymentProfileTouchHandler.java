/*
 * Shared touch listener that passes every touch to the activity's static first-tab handler and
 * returns true, so the event counts as consumed and the view's own touch handling is skipped.
 */
package app.ui.payments.profile;

import android.view.MotionEvent;
import android.view.View;

import com.daltavik.Daltavik.ui.professional.paymentProfile.PaymentProfileActivity;

public final class PaymentProfileTouchHandler implements View.OnTouchListener {

    public static final PaymentProfileTouchHandler instance = new PaymentProfileTouchHandler();

    private PaymentProfileTouchHandler() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PaymentProfileActivity.consumeFirstTabTouch(view, motionEvent);
        return true;
    }
}
