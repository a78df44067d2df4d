package app.payments;

import static app.payments.PaymentsApp.follow;
import static app.payments.PaymentsApp.proMain;
import static app.payments.PaymentsApp.settle;
import static app.payments.PaymentsApp.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.shipping.address.AddProAddressDialogFragment;
import com.daltavik.Daltavik.ui.common.widgets.TitledButtonView;
import com.daltavik.Daltavik.ui.professional.ProfessionalMainActivity;
import com.daltavik.Daltavik.ui.professional.clientselection.ClientSelectionActivity;
import com.daltavik.daltavik.R;
import com.daltavik.daltavik.Touch;
import com.daltavik.daltavik.Screenshots;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;
import static com.daltavik.daltavik.Touch.touch;

/** Product recommendations and the pro shop, from the float menu and the PRODUCTS tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductsTest {

    static final String PRO = "freelancer@daltavik.test";

    @BeforeClass
    public static void backend() throws Exception {
        PaymentsApp.startBackend();
    }

    /** Taps the list's row once the list shows it. */
    static void tapRow(Activity activity, int list, int row) {
        RecyclerView view = activity.findViewById(list);
        assertTrue(settle(() -> view.getChildCount() > row));
        touch(view.getChildAt(row));
        settle(() -> false);
    }

    static void shot(Activity activity, String name) throws Exception {
        Screenshots.save(activity.getWindow().getDecorView(), new File("target/screenshots/" + name + ".png"));
    }

    /** Taps the view that reads the text once it shows on the screen (drawing frames, as the device does while a page slides). */
    static void tap(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        assertTrue(text, settle(() -> {
            Touch.frame(root);
            return Touch.find(root, text) != null && Touch.find(root, text).isShown();
        }));
        touch(Touch.find(root, text));
    }

    /** Taps a float-menu entry and, where the app first shows its prompt (before any recommendation or order), the prompt's button. */
    static void openFromMenu(ProfessionalMainActivity main, TitledButtonView entry) {
        touch(main.floatMenu.addButton);
        assertTrue(settle(entry::isShown));
        touch(entry.rootView);
        View prompt = main.findViewById(R.id.recommendations_empty_data);
        assertTrue(settle(() -> prompt.isShown() || shadowOf(main).peekNextStartedActivity() != null));
        if (prompt.isShown()) {
            touch(main.findViewById(R.id.btn_recommendations_empty_action));
        }
    }

    /** Recommendations menu (and its prompt where it shows), a client, a category, a brand and a product; sending it names the client. */
    @Test
    public void aRecommendationIsSentToTheChosenClient() throws Exception {
        ProfessionalMainActivity main = proMain(PRO);
        openFromMenu(main, main.floatMenu.recommendationsButton);
        ClientSelectionActivity clients = (ClientSelectionActivity) follow(main);
        tap(clients, "Cleo Client"); // the name: the phone number below it calls
        main.onActivityResult(4001, Activity.RESULT_OK, shadowOf(clients).getResultIntent());
        Activity category = follow(main);
        tapRow(category, R.id.categories_list, 0);
        Activity products = follow(category);
        tapRow(products, R.id.brands_list, 0);
        tapRow(products, R.id.products_list, 0);
        assertTrue(shows(products, "Your estimated profit is $4.80"));
        tap(products, "Done");
        Activity review = follow(products);
        shot(review, "recommendation-review");
        tap(review, "Send");
        assertTrue(settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cleo Client"));
    }

    /** Pro products (and its prompt where it shows), a speciality and a product make a business order, shipped to the salon's address or one added by hand. */
    @Test
    public void aBusinessOrderShipsToTheSalonAddress() throws Exception {
        ProfessionalMainActivity main = proMain(PRO);
        openFromMenu(main, main.floatMenu.proProductsButton);
        Activity speciality = follow(main);
        tapRow(speciality, R.id.speciality_list, 0);
        Activity products = follow(speciality);
        tapRow(products, R.id.product_categories_list, 0);
        tapRow(products, R.id.products_list, 0);
        tap(products, "Done");
        Activity order = follow(products);
        assertTrue(settle(() -> shows(order, "Daily shampoo") && "$ 24.00".equals(PaymentsApp.text(order, R.id.tv_order_subtotal))));
        // A second one of the product doubles the subtotal.
        View add = ((RecyclerView) order.findViewById(R.id.products_list)).getChildAt(0).findViewById(R.id.iv_product_add);
        touch(add);
        assertTrue(settle(() -> "$ 48.00".equals(PaymentsApp.text(order, R.id.tv_order_subtotal))));
        // A third passes the free-shipping minimum: the note says so.
        touch(add);
        assertTrue(settle(() -> "$ 72.00".equals(PaymentsApp.text(order, R.id.tv_order_subtotal)) && shows(order, "Free shipping")));
        shot(order, "order-details");
        touch(order.findViewById(R.id.btn_proceed));
        Activity shipping = follow(order);
        assertTrue(shipping.findViewById(R.id.tv_use_business_address).isShown() && shows(shipping, "Use my business address"));
        touch(shipping.findViewById(R.id.tv_use_business_address));
        boolean shipped = settle(() -> ((RecyclerView) shipping.findViewById(R.id.addresses_list)).getChildCount() > 0
                && shipping.findViewById(R.id.tv_order_total).isShown() && !PaymentsApp.text(shipping, R.id.tv_order_total).isEmpty());
        shot(shipping, "pro-shipping");
        assertTrue(shipped);
        // A save still running when the sheet is cancelled (here one the backend refuses, with no ZIP) leaves the screen as it was.
        touch(shipping.findViewById(R.id.tv_add_another_one));
        settle(() -> false);
        View cancelled = ((FragmentActivity) shipping).getSupportFragmentManager().findFragmentByTag(AddProAddressDialogFragment.TAG).getView();
        assertEquals("[]", PaymentsApp.cancelDuringARefusedSave(cancelled).toString());
        assertTrue(((FragmentActivity) shipping).getSupportFragmentManager().findFragmentByTag(AddProAddressDialogFragment.TAG) == null);
        // Sent with only a suite, the add-address sheet asks for the street; a suggested street picked then is added.
        touch(shipping.findViewById(R.id.tv_add_another_one));
        settle(() -> false);
        View sheet = ((FragmentActivity) shipping).getSupportFragmentManager().findFragmentByTag(AddProAddressDialogFragment.TAG).getView();
        ((TextView) sheet.findViewById(R.id.edt_address_form_suite)).setText("2");
        touch(sheet.findViewById(R.id.tv_add));
        assertTrue(settle(() -> "Enter the street address".equals(String.valueOf(((TextInputLayout) sheet.findViewById(R.id.til_address_form_street_address)).getError()))));
        AutoCompleteTextView street = sheet.findViewById(R.id.edt_address_form_street_address);
        Touch.suggestion(street, "Court", 0);
        assertTrue(settle(() -> ((TextView) sheet.findViewById(R.id.edt_address_form_zip)).length() > 0));
        touch(sheet.findViewById(R.id.tv_add));
        assertTrue(settle(() -> shows(shipping, "Brooklyn, NY 11201")));
        // With a card on file the order is placed; the PRODUCTS tab's orders page lists it, and its buy-again reopens its products.
        PaymentsApp.component().securedDaltavikApiProvider.get().addPaymentSource("tok_4242").blockingFirst();
        touch(shipping.findViewById(R.id.btn_proceed));
        follow(shipping);
        ProfessionalMainActivity again = proMain(PRO);
        again.navigationBar.getTabAt(3).select();
        assertTrue(settle(() -> shows(again, "Orders")));
        View ordersTab = Touch.find(again.getWindow().getDecorView(), "Orders");
        while (!(ordersTab instanceof TabLayout.TabView)) {
            ordersTab = (View) ordersTab.getParent();
        }
        touch(ordersTab);
        RecyclerView orders = again.findViewById(R.id.rv_orders);
        assertTrue(settle(() -> orders.getAdapter().getItemCount() > 0));
        // The new order is the last row (other tests' client orders come first).
        orders.scrollToPosition(orders.getAdapter().getItemCount() - 1);
        tap(again, "Buy again");
        Activity reorder = follow(again);
        assertTrue(settle(() -> shows(reorder, "Daily shampoo")));
    }

    /** A recommendation sent to a client is listed on the PRODUCTS tab. */
    @Test
    public void theProductsTabListsSentRecommendations() throws Exception {
        PaymentsApp.signIn(PRO);
        long client = PaymentsApp.component().securedDaltavikApiProvider.get().getProfessionalClients().blockingFirst().getClients().get(0).getId();
        PaymentsApp.component().recommendationRepositoryProvider.get().createClientRecommendation(client, new long[]{2}).blockingFirst();
        ProfessionalMainActivity main = proMain(PRO);
        main.navigationBar.getTabAt(3).select();
        boolean listed = settle(() -> shows(main, "Cleo Client"));
        shot(main, "products-tab");
        assertTrue(listed);
    }
}
