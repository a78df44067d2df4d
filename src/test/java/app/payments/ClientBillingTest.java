/*
 * Exercises the client's card and charge-history screens through the shared PaymentsApp helpers:
 * signIn picks the user, open builds an activity, settle waits on a condition and reports whether
 * it came true, and shows checks for on-screen text. A save is declined while Stripe.paid is
 * false, so tests that need a stored card set it true first, and the After hook resets it.
 * fillCard is also called by the orders tests to add a card during checkout.
 */
package app.payments;

import static app.payments.PaymentsApp.CLIENT;
import static app.payments.PaymentsApp.component;
import static app.payments.PaymentsApp.intent;
import static app.payments.PaymentsApp.open;
import static app.payments.PaymentsApp.settle;
import static app.payments.PaymentsApp.shows;
import static app.payments.PaymentsApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.daltavik.daltavik.Touch.touch;

import android.widget.EditText;

import com.daltavik.Daltavik.ui.card.add.NewCardActivity;
import com.daltavik.Daltavik.ui.card.edit.EditCardActivity;
import com.daltavik.Daltavik.ui.client.profile.billing.ClientBillingActivity;
import com.daltavik.daltavik.R;
import com.google.android.material.tabs.TabLayout;
import com.stripe.android.Stripe;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.recyclerview.widget.RecyclerView;

import app.client.billing.cards.CardsAdapter;

/** Managing payment cards and the charge history from the client's billing screen. */
@RunWith(RobolectricTestRunner.class)
public class ClientBillingTest {

    @BeforeClass
    public static void backend() throws Exception {
        PaymentsApp.startBackend();
    }

    @After
    public void unpaid() {
        // The flag is static, so it is reset after every test; a test left paid would let the next
        // test's card be accepted.
        Stripe.paid = false;
    }

    private NewCardActivity submitCard() {
        NewCardActivity add = open(NewCardActivity.class, intent(NewCardActivity.class).putExtra("mode", 0).putExtra("book_error", false));
        fillCard(add);
        return add;
    }

    /** Types a card into the add-card form, waits for the ZIP check and saves. */
    static void fillCard(NewCardActivity add) {
        fillCard(add, "4242424242424242");
    }

    static void fillCard(NewCardActivity add, String number) {
        ((EditText) add.findViewById(R.id.et_card_number)).setText(number);
        ((EditText) add.findViewById(R.id.et_expiry_date)).setText("12/30");
        ((EditText) add.findViewById(R.id.et_cvc)).setText("123");
        ((EditText) add.findViewById(R.id.et_zip)).setText("10001");
        // The null check lets the wait start before the presenter exists; the presenter is cast to
        // the ZIP-checking implementation to read zipVerified, and the wait's result is not
        // checked before save is tapped.
        settle(() -> add.presenter != null && ((app.ui.cardzip.CardZipPresenterImpl) add.presenter).zipVerified);
        touch(add.findViewById(R.id.btn_save));
    }

    @Test
    public void addingACardIsDeclinedWhileBillingAnswersUnpaid() {
        signIn(CLIENT);
        NewCardActivity add = submitCard();
        // The decline is awaited as on-screen text, since it only appears after the save request
        // is answered.
        assertTrue(settle(() -> shows(add, "Your card was declined.")));
        // A declined card keeps the form open for another try.
        assertTrue(!add.isFinishing());
    }

    @Test
    public void aTokenizedCardJoinsTheCardList() {
        signIn(CLIENT);
        Stripe.paid = true;
        NewCardActivity add = submitCard();
        // The add screen finishing is the sign that the save went through.
        assertTrue(settle(add::isFinishing));
        ClientBillingActivity billing = open(ClientBillingActivity.class, intent(ClientBillingActivity.class));
        RecyclerView cards = billing.findViewById(R.id.rv_client_cards);
        // The list fills asynchronously, so both an adapter and a nonzero count are awaited.
        assertTrue(settle(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0));
    }

    /** An expiry typed with a letter is marked on the expiry field, and the form stays open. */
    @Test
    public void aMistypedExpiryIsMarkedOnItsField() {
        signIn(CLIENT);
        NewCardActivity add = open(NewCardActivity.class, intent(NewCardActivity.class).putExtra("mode", 0).putExtra("book_error", false));
        ((EditText) add.findViewById(R.id.et_card_number)).setText("4242424242424242");
        ((EditText) add.findViewById(R.id.et_expiry_date)).setText("12/3O");
        ((EditText) add.findViewById(R.id.et_cvc)).setText("123");
        ((EditText) add.findViewById(R.id.et_zip)).setText("10001");
        settle(() -> ((app.ui.cardzip.CardZipPresenterImpl) add.presenter).zipVerified);
        touch(add.findViewById(R.id.btn_save));
        assertTrue(shows(add, "Expiry date is not valid"));
        // Only the expiry is marked; the card number message must be absent.
        assertTrue(!shows(add, "Card number is not valid"));
        assertTrue(!add.isFinishing());
    }

    /** With two cards on file, one becomes the default, the other's expiry is edited, then it is removed. */
    @Test
    public void aCardIsMadeDefaultEditedAndRemoved() {
        signIn(CLIENT);
        // Existing cards are removed first so the list holds exactly the two added below.
        PaymentsApp.removeCards();
        Stripe.paid = true;
        for (int i = 0; i < 2; i++) {
            NewCardActivity add = submitCard();
            assertTrue(settle(add::isFinishing));
        }
        ClientBillingActivity billing = open(ClientBillingActivity.class, intent(ClientBillingActivity.class));
        RecyclerView cards = billing.findViewById(R.id.rv_client_cards);
        // Row 1 must also be bound, because its view holder is used straight after.
        assertTrue(settle(() -> cards.getAdapter().getItemCount() == 2 && cards.findViewHolderForAdapterPosition(1) != null));
        // Tapping the second card's label must make that card the default.
        touch(cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_card_label));
        assertTrue(settle(() -> ((CardsAdapter) cards.getAdapter()).getItem(1).isDefault));

        // Tapping the first row opens its edit screen.
        touch(cards.findViewHolderForAdapterPosition(0).itemView);
        EditCardActivity edit = PaymentsApp.next(billing, EditCardActivity.class);
        // a month already past is refused, as the card network refuses it
        ((EditText) edit.findViewById(R.id.et_expiry_date)).setText("01/19");
        touch(edit.findViewById(R.id.btn_save));
        assertTrue(settle(() -> shows(edit, "Your card's expiration date is invalid.")));
        ((EditText) edit.findViewById(R.id.et_expiry_date)).setText("11/31");
        touch(edit.findViewById(R.id.btn_save));
        assertTrue(settle(edit::isFinishing));
        // The saved expiry 11/31 must read back from the backend's customer as year 2031 on the
        // first card.
        assertEquals(2031, component().paymentSourceRepositoryProvider.get().getCustomer().blockingFirst().getSources().getCards().get(0).getExpiryYear());

        com.daimajia.swipe.SwipeLayout card = (com.daimajia.swipe.SwipeLayout) cards.findViewHolderForAdapterPosition(0).itemView;
        card.open(false); // swiped open, as a user does, to show Delete
        touch(card.findViewById(R.id.remove));
        // One of the two cards remains after the delete.
        assertTrue(settle(() -> cards.getAdapter().getItemCount() == 1));
        assertEquals(1, component().paymentSourceRepositoryProvider.get().getCustomer().blockingFirst().getSources().getCards().size());
    }

    @Test
    public void theChargeHistoryTabListsTheClientsCharges() {
        signIn(CLIENT);
        ClientBillingActivity billing = open(ClientBillingActivity.class, intent(ClientBillingActivity.class));
        TabLayout tabs = billing.findViewById(R.id.tabs_billing);
        // Tab 1 is the charge history; its list is looked up only once it exists.
        tabs.getTabAt(1).select();
        assertTrue(settle(() -> billing.findViewById(R.id.rv_client_transactions) != null));
        RecyclerView charges = billing.findViewById(R.id.rv_client_transactions);
        assertTrue(settle(() -> charges.getAdapter() != null));
        // The charge tab is still the selected one after its list appears.
        assertEquals(1, tabs.getSelectedTabPosition());
    }
}
