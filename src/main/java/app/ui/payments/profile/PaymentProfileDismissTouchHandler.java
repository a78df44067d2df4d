/*
 * Shared touch listener that passes every touch to the activity's static second-tab handler and
 * returns true, so Android treats the event as consumed and the view's own touch handling does not
 * run.
 */
package app.ui.payments.profile;

import android.view.MotionEvent;
import android.view.View;

import com.daltavik.Daltavik.ui.professional.paymentProfile.PaymentProfileActivity;

public final class PaymentProfileDismissTouchHandler implements View.OnTouchListener {

    public static final PaymentProfileDismissTouchHandler instance = new PaymentProfileDismissTouchHandler();

    private PaymentProfileDismissTouchHandler() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PaymentProfileActivity.consumeSecondTabTouch(view, motionEvent);
        return true;
    }
}
