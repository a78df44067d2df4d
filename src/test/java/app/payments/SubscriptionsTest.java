package app.payments;

import static app.payments.PaymentsApp.SALON;
import static app.payments.PaymentsApp.intent;
import static app.payments.PaymentsApp.open;
import static app.payments.PaymentsApp.settle;
import static app.payments.PaymentsApp.signIn;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.daltavik.Daltavik.ui.professional.subscriptions.ProfessionalSubscriptionsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 58: the subscription page opens with a fresh one-time token, on the portal setting's host. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest {

    @BeforeClass
    public static void backend() throws Exception {
        PaymentsApp.startBackend();
    }

    @Test
    public void job58_theSubscriptionPageOpensWithAOneTimeToken() {
        signIn(SALON);
        ProfessionalSubscriptionsActivity screen = open(ProfessionalSubscriptionsActivity.class, intent(ProfessionalSubscriptionsActivity.class));
        String portal = System.getProperty("daltavik.subscriptions.url");
        assertTrue(settle(() -> {
            String url = shadowOf(screen.webView).getLastLoadedUrl();
            return url != null && url.startsWith(portal) && url.matches(".*token=[0-9a-f-]{36}$");
        }));
    }
}
