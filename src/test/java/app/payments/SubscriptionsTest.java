package app.payments;

import static app.payments.PaymentsApp.SALON;
import static app.payments.PaymentsApp.follow;
import static app.payments.PaymentsApp.proMain;
import static app.payments.PaymentsApp.settle;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import app.booking.FirstClientArrivedEvent;

import com.daltavik.Daltavik.ui.professional.ProfessionalMainActivity;
import com.daltavik.Daltavik.ui.professional.subscriptions.ProfessionalSubscriptionsActivity;
import com.daltavik.daltavik.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 58: "subscribe now" in the first-client hint on the main screen opens the subscription page with a fresh one-time token, on the portal setting's host. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest {

    @BeforeClass
    public static void backend() throws Exception {
        PaymentsApp.startBackend();
    }

    @Test
    public void job58_theSubscriptionPageOpensWithAOneTimeToken() {
        ProfessionalMainActivity main = proMain(SALON);
        // The wizard shows its first-client hint, which holds "subscribe now", on this event; nothing in the app posts it yet.
        PaymentsApp.component().coreComponent.provideEventBus().post(new FirstClientArrivedEvent());
        View subscribe = main.findViewById(R.id.action_subscribe_now);
        assertTrue(subscribe.isShown());
        subscribe.performClick();
        ProfessionalSubscriptionsActivity screen = (ProfessionalSubscriptionsActivity) follow(main);
        String portal = System.getProperty("daltavik.subscriptions.url");
        assertTrue(settle(() -> {
            String url = shadowOf(screen.webView).getLastLoadedUrl();
            return url != null && url.startsWith(portal) && url.matches(".*token=[0-9a-f-]{36}$");
        }));
    }
}
