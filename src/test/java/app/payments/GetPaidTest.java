package app.payments;

import static app.payments.PaymentsApp.follow;
import static app.payments.PaymentsApp.proMain;
import static app.payments.PaymentsApp.settle;
import static app.payments.PaymentsApp.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.daltavik.Daltavik.ui.professional.ProfessionalMainActivity;
import com.daltavik.Daltavik.ui.professional.paymentProfile.PaymentProfileActivity;
import com.daltavik.Daltavik.ui.common.widgets.DaltavikSingleSelectionView;
import com.daltavik.core.ui.viewModels.payments.PaymentProfileViewModel;
import com.daltavik.daltavik.R;
import com.daltavik.daltavik.Screenshots;

import com.stripe.android.Stripe;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 55 to 57: the get-paid screen as the profile tab opens it, after a professional signs in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GetPaidTest {

    static final String ARTIST = "artist@daltavik.test";

    @BeforeClass
    public static void backend() throws Exception {
        PaymentsApp.startBackend();
    }

    static Activity getPaid(String email) {
        ProfessionalMainActivity main = proMain(email);
        main.findViewById(R.id.get_paid).performClick();
        return follow(main);
    }

    /** Job 56: the payment profile, filled in on its screen, is saved and the get-paid card then offers to view it. */
    @Test
    public void job56_thePaymentProfileIsSavedFromItsScreen() throws Exception {
        Activity paid = getPaid(PaymentsApp.SALON);
        assertEquals("Create", PaymentsApp.text(paid, R.id.btn_profile_profile_action));
        paid.findViewById(R.id.btn_profile_profile_action).performClick();
        PaymentProfileActivity form = (PaymentProfileActivity) follow(paid);
        form.setBirthday(1985, 2, 5);
        ((EditText) form.findViewById(R.id.et_ssn_last_numbers)).setText("1234");
        Screenshots.save(form.getWindow().getDecorView(), new File("target/screenshots/payment-profile.png"));
        form.findViewById(R.id.btn_save).performClick();
        assertTrue(settle(form::isFinishing));
        Activity again = getPaid(PaymentsApp.SALON);
        assertTrue(settle(() -> "View".equals(PaymentsApp.text(again, R.id.btn_profile_profile_action))));
        Screenshots.save(again.getWindow().getDecorView(), new File("target/screenshots/get-paid.png"));
    }

    /** Job 55: with a payout profile, a bank account added from the accounts tab is listed there (billing set paid by the test). */
    @Test
    public void job55_aBankAccountAddedFromTheAccountsTabIsListed() throws Exception {
        PaymentsApp.signIn(ARTIST);
        PaymentsApp.component().paymentProfileRepositoryProvider.get().createAccount(profile()).blockingFirst();
        Activity paid = getPaid(ARTIST);
        paid.findViewById(R.id.btn_add_get_paid_source).performClick();
        pick(1);
        Activity bank = follow(paid);
        ((EditText) bank.findViewById(R.id.et_account_name)).setText("Ari Artist");
        ((EditText) bank.findViewById(R.id.et_account_number)).setText("000123456789");
        ((EditText) bank.findViewById(R.id.et_routing_number)).setText("110000000");
        ((DaltavikSingleSelectionView) bank.findViewById(R.id.account_type_selection_view)).radioGroup.getChildAt(0).performClick();
        Stripe.paid = true;
        try {
            bank.findViewById(R.id.btn_save).performClick();
            assertTrue(settle(bank::isFinishing));
        } finally {
            Stripe.paid = false;
        }
        Activity again = getPaid(ARTIST);
        boolean listed = settle(() -> shows(again, "Bank") && !shows(again, "Expires"));
        Screenshots.save(again.getWindow().getDecorView(), new File("target/screenshots/get-paid-banks.png"));
        assertTrue(listed);
    }

    /** Picks an item of the single-choice list dialog the app shows last. */
    static void pick(int item) {
        list(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, item, item);
    }

    static ListView list(View view) {
        for (int i = 0; view instanceof ViewGroup && !(view instanceof ListView) && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof ListView ? (ListView) view : null;
    }

    static PaymentProfileViewModel profile() {
        PaymentProfileViewModel profile = new PaymentProfileViewModel();
        profile.setFirstName("Ari");
        profile.setLastName("Artist");
        profile.setDayOfBirth(5);
        profile.setMonthOfBirth(3);
        profile.setYearOfBirth(1985);
        profile.setBusinessType("individual");
        profile.setStreetAddress("1 Main St");
        profile.setCity("New York");
        profile.setState("NY");
        profile.setZip("10001");
        profile.setBusinessUrl("");
        profile.setSsnLastNumbers("1234");
        return profile;
    }
}
