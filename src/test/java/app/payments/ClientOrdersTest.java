/*
 * Runs the client side of a product recommendation end to end. recommend signs in as a
 * professional, has them recommend products 1 and 2 to their first client, then signs the client
 * in and returns that recommendation's hash; details opens the recommendation screen and waits for
 * the first product, and addAddress saves a shipping address through the address sheet. The tests
 * start from that hash and cover the orders tab, checkout with a new card, a declined order, a
 * failed card lookup and the product page, reading backend state back through the component's
 * repositories.
 */
package app.payments;

import static app.payments.PaymentsApp.CLIENT;
import static app.payments.PaymentsApp.component;
import static app.payments.PaymentsApp.intent;
import static app.payments.PaymentsApp.next;
import static app.payments.PaymentsApp.open;
import static app.payments.PaymentsApp.settle;
import static app.payments.PaymentsApp.shows;
import static app.payments.PaymentsApp.signIn;
import static app.payments.PaymentsApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.daltavik.daltavik.Touch.touch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.card.add.NewCardActivity;
import com.daltavik.Daltavik.ui.client.ClientMainActivity;
import com.daltavik.Daltavik.ui.recommendations.client.recommendationDetails.RecommendationDetailsActivity;
import com.daltavik.Daltavik.ui.recommendations.client.shipping.ClientShippingActivity;
import com.daltavik.Daltavik.ui.recommendations.payment.RecommendationPaymentApprovalActivity;
import com.daltavik.Daltavik.ui.recommendations.productDetails.ProductDetailsActivity;
import com.daltavik.core.entities.recommendations.RecommendationOrder;
import com.daltavik.daltavik.R;
import com.stripe.android.Stripe;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import shipping.address.dialog.ShippingAddressDialog;

/** A professional's product recommendation, seen, checked out and paid by the client. */
@RunWith(RobolectricTestRunner.class)
public class ClientOrdersTest {

    @BeforeClass
    public static void backend() throws Exception {
        PaymentsApp.startBackend();
    }

    @After
    public void unpaid() {
        // Stripe.paid is static; resetting it means a test that set it true leaves later tests
        // declining again.
        Stripe.paid = false;
    }

    /** The freelancer recommends both seeded products to the client; the client is signed in after. */
    private static String recommend() {
        signIn("freelancer@daltavik.test");
        // The professional's first listed client receives the recommendation.
        long client = component().securedDaltavikApiProvider.get().getProfessionalClients().blockingFirst().getClients().get(0).getId();
        component().recommendationRepositoryProvider.get().createClientRecommendation(client, new long[]{1, 2}).blockingFirst();
        // The recommendation is created under the professional's session, so the client must be
        // signed in before reading it.
        signIn(CLIENT);
        List<com.daltavik.core.entities.recommendations.Recommendation> list = component().recommendationRepositoryProvider.get().getClientRecommendations().blockingFirst();
        // The last entry of the client's list is returned, e.g. index 2 when there are three.
        return list.get(list.size() - 1).getHash();
    }

    private static RecommendationDetailsActivity details(String hash) {
        RecommendationDetailsActivity details = open(RecommendationDetailsActivity.class,
                RecommendationDetailsActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), hash));
        // The first product's name appearing marks the screen as loaded; the wait's result is not
        // checked.
        settle(() -> shows(details, "Daily shampoo"));
        return details;
    }

    /** Adds the address through the shipping screen's bottom sheet: a Places suggestion fills it in. */
    private static void addAddress(ClientShippingActivity ship) {
        touch(ship.findViewById(R.id.tv_add));
        // The condition is never true; the call only lets the sheet appear before it is looked up
        // by tag.
        settle(() -> false);
        DialogFragment sheet = (DialogFragment) ship.getSupportFragmentManager().findFragmentByTag(ShippingAddressDialog.TAG);
        // The sheet's fields live in its dialog window, not among the activity's views.
        View form = sheet.getDialog().getWindow().getDecorView();
        AutoCompleteTextView street = form.findViewById(R.id.edt_address_form_street_address);
        street.setText("12 Main");
        // More than one suggestion must be listed before the first is chosen.
        assertTrue(settle(() -> street.getAdapter().getCount() > 1));
        // The listener is invoked directly with position 0, as a tap on the first suggestion would
        // invoke it.
        street.getOnItemClickListener().onItemClick(null, street, 0, 0);
        assertTrue(settle(() -> "10001".equals(((EditText) form.findViewById(R.id.edt_address_form_zip)).getText().toString())));
        touch(form.findViewById(R.id.tv_add));
        // A non-empty order total shows the address was accepted and pricing ran.
        assertTrue(settle(() -> !text(ship, R.id.tv_order_total).isEmpty()));
    }

    @Test
    public void theOrdersTabListsTheProfessionalsRecommendation() {
        String hash = recommend();
        ClientMainActivity main = open(ClientMainActivity.class, intent(ClientMainActivity.class).putExtra("profile_changing", true));
        main.navigationBar.getTabAt(ClientMainActivity.TAB_ORDERS).select();
        assertTrue(settle(() -> shows(main, "Fay Freelancer from Fern Studio")));
        RecyclerView list = main.findViewById(R.id.rv_recommendations);
        // Index of the last row, e.g. 2 for three items; the new recommendation is expected there.
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        // The row's view holder must exist after the scroll before its button is tapped.
        settle(() -> list.findViewHolderForAdapterPosition(last) != null);
        touch(list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.tv_recommendation_buy_now));
        // The details screen that opens must carry the same hash recommend returned.
        assertEquals(hash, next(main, RecommendationDetailsActivity.class).hash);
    }

    @Test
    public void checkoutAsksForACardThenTheOrderIsPaid() {
        String hash = recommend();
        // With every card removed, proceeding later has to ask for a card.
        PaymentsApp.removeCards();
        RecommendationDetailsActivity details = details(hash);
        RecyclerView products = details.findViewById(R.id.products_list);
        // Each pair is a row and a button: add twice on row 0, then remove once on row 1; the
        // looper runs 100 ms after each scroll so the row is laid out before the tap.
        for (int[] tap : new int[][]{{0, R.id.iv_product_add}, {0, R.id.iv_product_add}, {1, R.id.iv_product_remove}}) {
            products.scrollToPosition(tap[0]);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            touch(products.findViewHolderForAdapterPosition(tap[0]).itemView.findViewById(tap[1]));
        }
        // the conditioner set to none is sent with a count of 0, which checkout takes
        assertEquals("$ 72.00", text(details, R.id.tv_order_subtotal));
        touch(details.findViewById(R.id.btn_proceed));
        ClientShippingActivity ship = next(details, ClientShippingActivity.class);
        // a save still running when the sheet is cancelled (here one the backend refuses, with no ZIP) leaves the screen as it was
        touch(ship.findViewById(R.id.tv_add));
        settle(() -> false);
        // Found by tag as in addAddress; its decor view holds the form the helper works on.
        View cancelled = ((DialogFragment) ship.getSupportFragmentManager().findFragmentByTag(ShippingAddressDialog.TAG)).getDialog().getWindow().getDecorView();
        // The helper's result must print as an empty list.
        assertEquals("[]", PaymentsApp.cancelDuringARefusedSave(cancelled).toString());
        // The cancelled sheet must be gone from the fragment manager, so addAddress can open a new
        // one.
        assertTrue(ship.getSupportFragmentManager().findFragmentByTag(ShippingAddressDialog.TAG) == null);
        addAddress(ship);
        assertEquals("$ 78.39", text(ship, R.id.tv_order_total));

        // no card on file: the app asks for one; billing pays only once the test sets it paid
        touch(ship.findViewById(R.id.btn_proceed));
        NewCardActivity card = next(ship, NewCardActivity.class);
        Stripe.paid = true;
        ClientBillingTest.fillCard(card);
        assertTrue(settle(card::isFinishing));
        // Robolectric does not hand a finished activity's result back to the activity that started
        // it, so RESULT_OK is delivered to the shipping screen by hand, using the intent it
        // started for result.
        shadowOf(ship).receiveResult(shadowOf(ship).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        RecommendationPaymentApprovalActivity approval = next(ship, RecommendationPaymentApprovalActivity.class);
        // The approval screen shows the same total, formatted without the space.
        assertTrue(settle(() -> "$78.39".equals(text(approval, R.id.tv_total))));

        touch(approval.findViewById(R.id.btn_accept));
        // The accept tap opens a confirmation dialog, and its positive button confirms.
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.action_positive));
        assertTrue(settle(approval::isFinishing));
        List<RecommendationOrder> orders = component().recommendationRepositoryProvider.get().getClientOrders().blockingFirst();
        // The paid order is the last in the client's list and must be PENDING.
        assertEquals(com.daltavik.core.entities.recommendations.OrderStatus.PENDING, orders.get(orders.size() - 1).getStatus());
    }

    /** A declined order is listed as canceled, and buying it again names who recommended it. */
    @Test
    public void aDeclinedOrderShowsCanceledAndItsRecommender() {
        RecommendationDetailsActivity details = details(recommend());
        // A card is added directly through the API, so proceeding needs no card screen.
        component().securedDaltavikApiProvider.get().addPaymentSource("tok_4242").blockingFirst();
        touch(details.findViewById(R.id.btn_proceed));
        ClientShippingActivity ship = next(details, ClientShippingActivity.class);
        // The total stays empty while no address is saved, so addAddress runs only when one is not
        // already in place.
        if (!settle(() -> !text(ship, R.id.tv_order_total).isEmpty())) {
            addAddress(ship);
        }
        touch(ship.findViewById(R.id.btn_proceed));
        RecommendationPaymentApprovalActivity approval = next(ship, RecommendationPaymentApprovalActivity.class);
        // Decline, then confirm it in the dialog.
        touch(approval.findViewById(R.id.btn_decline));
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.action_positive));
        assertTrue(settle(approval::isFinishing));

        ClientMainActivity main = open(ClientMainActivity.class, intent(ClientMainActivity.class).putExtra("profile_changing", true));
        main.navigationBar.getTabAt(ClientMainActivity.TAB_ORDERS).select();
        // Gives the orders tab time to load before its second inner tab is selected.
        settle(() -> false);
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tabs_products)).getTabAt(1).select();
        RecyclerView list = main.findViewById(R.id.rv_orders);
        // Tab 1 of the product tabs lists orders; the wait is for at least one row.
        assertTrue(settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        settle(() -> list.findViewHolderForAdapterPosition(last) != null);
        View row = list.findViewHolderForAdapterPosition(last).itemView;
        // The last order row is the one just declined.
        assertEquals("Canceled", ((android.widget.TextView) row.findViewById(R.id.tv_order_status)).getText().toString());
        touch(row.findViewById(R.id.tv_order_buy_again));
        RecommendationDetailsActivity again = next(main, RecommendationDetailsActivity.class);
        assertTrue(settle(() -> shows(again, "Fay Freelancer from Fern Studio")));
    }

    /** Proceed whose card lookup fails tells the client so and takes the progress away again. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aFailedCardLookupOnProceedEndsTheProgress() throws Exception {
        RecommendationDetailsActivity details = details(recommend());
        touch(details.findViewById(R.id.btn_proceed));
        ClientShippingActivity ship = next(details, ClientShippingActivity.class);
        if (!settle(() -> !text(ship, R.id.tv_order_total).isEmpty())) {
            addAddress(ship);
        }
        // The progress must be hidden first, so that hiding it later can only come from the
        // failure path.
        assertTrue(settle(() -> ship.progressView.getVisibility() == View.GONE));
        // the card lookup fails as it does when the connection drops mid-request
        ((app.recommendations.checkout.ShippingAddressPresenterImpl) ship.presenter).customerRepository = new app.payments.repository.PaymentSourceRepository() {
            public io.reactivex.Observable<com.daltavik.core.entities.payments.Customer> getCustomer() {
                return io.reactivex.Observable.error(new java.io.IOException("connection reset"));
            }
            public io.reactivex.Observable<com.daltavik.core.entities.payments.Customer> deletePaymentSource(String sourceId) {
                return getCustomer();
            }
            public io.reactivex.Observable<com.daltavik.core.entities.payments.Customer> setDefaultPaymentSource(String sourceId) {
                return getCustomer();
            }
        };
        // Proceeding now looks up the customer and receives that error.
        touch(ship.findViewById(R.id.btn_proceed));
        // The latest toast must be the generic error string.
        assertTrue(settle(() -> ship.getString(R.string.common_something_went_wrong).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        // The result is kept before the screenshot and asserted after it, so the picture is saved
        // even when the progress never hides.
        boolean hidden = settle(() -> ship.progressView.getVisibility() == View.GONE);
        // The native graphics mode on this test lets the decor view render real pixels into the
        // file.
        com.daltavik.daltavik.Screenshots.save(ship.getWindow().getDecorView(), new java.io.File("target/screenshots/client-shipping-failed.png"));
        assertTrue(hidden);
        // No further screen was started, so the failed lookup stopped checkout there.
        assertTrue(shadowOf(ship).getNextStartedActivity() == null);
    }

    @Test
    public void aProductOpensItsDetails() {
        RecommendationDetailsActivity details = details(recommend());
        RecyclerView products = details.findViewById(R.id.products_list);
        // Tapping the first product's image opens its details screen.
        touch(products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_product_image));
        ProductDetailsActivity product = next(details, ProductDetailsActivity.class);
        assertEquals("Daily shampoo", text(product, R.id.tv_product_name));
        assertEquals("$ 24.00", text(product, R.id.tv_product_price));
        assertEquals("Gentle shampoo.", text(product, R.id.tv_product_description));
    }
}
