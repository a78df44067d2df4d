package app.payments;

import static app.payments.PaymentsApp.follow;
import static app.payments.PaymentsApp.proMain;
import static app.payments.PaymentsApp.settle;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.daltavik.daltavik.Touch.touch;

import android.view.View;

import app.di.AppComponentImpl;

import com.daltavik.core.entities.LegalDocument;

import com.daltavik.Daltavik.ui.professional.ProfessionalMainActivity;
import com.daltavik.Daltavik.ui.professional.subscriptions.ProfessionalSubscriptionsActivity;
import com.daltavik.daltavik.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Once a client has booked a salon, "subscribe now" in the first-client hint on its owner's main screen opens the subscription page with a fresh one-time token, on the portal setting's host. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest {

    @BeforeClass
    public static void backend() throws Exception {
        PaymentsApp.startBackend();
    }

    @Test
    public void theSubscriptionPageOpensWithAOneTimeToken() {
        // A new salon owner, whom a client then books.
        AppComponentImpl app = PaymentsApp.component();
        app.authRepositoryProvider.get().signUpPro("sue@daltavik.test", "sue123", "Sue Salon", "Sue", "Owner",
                "10003", "2125550144", "7 Elm St", "", 7, null, "").blockingFirst();
        for (LegalDocument document : app.legalDocumentRepositoryProvider.get().getLegalDocuments().blockingFirst()) {
            app.legalDocumentRepositoryProvider.get().signLegalDocument(document.legalId).blockingFirst();
        }
        GetPaidTest.clientBooks("sue@daltavik.test", System.currentTimeMillis() / 1000 + 86400);
        // She signs in: her main screen shows the first-client hint with "subscribe now".
        ProfessionalMainActivity main = proMain("sue@daltavik.test");
        View subscribe = main.findViewById(R.id.action_subscribe_now);
        assertTrue(settle(() -> subscribe.isShown() && subscribe.getHeight() > 0));
        touch(subscribe);
        ProfessionalSubscriptionsActivity screen = (ProfessionalSubscriptionsActivity) follow(main);
        String portal = System.getProperty("daltavik.subscriptions.url");
        assertTrue(settle(() -> {
            String url = shadowOf(screen.webView).getLastLoadedUrl();
            return url != null && url.startsWith(portal) && url.matches(".*token=[0-9a-f-]{36}$");
        }));
    }
}
