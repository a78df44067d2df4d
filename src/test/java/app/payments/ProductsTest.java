package app.payments;

import static app.payments.PaymentsApp.follow;
import static app.payments.PaymentsApp.proMain;
import static app.payments.PaymentsApp.settle;
import static app.payments.PaymentsApp.shows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.professional.ProfessionalMainActivity;
import com.daltavik.Daltavik.ui.professional.clientselection.ClientSelectionActivity;
import com.daltavik.daltavik.R;
import com.daltavik.daltavik.Screenshots;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Jobs 69 to 71: product recommendations and the pro shop, from the float menu and the PRODUCTS tab. */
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
        view.getChildAt(row).performClick();
        settle(() -> false);
    }

    static void shot(Activity activity, String name) throws Exception {
        Screenshots.save(activity.getWindow().getDecorView(), new File("target/screenshots/" + name + ".png"));
    }

    /** Job 69: recommendations menu, its prompt, a client, a category, a brand and a product; sending it names the client. */
    @Test
    public void job69_aRecommendationIsSentToTheChosenClient() throws Exception {
        ProfessionalMainActivity main = proMain(PRO);
        main.onRecommendationsClicked();
        main.findViewById(R.id.btn_recommendations_empty_action).performClick();
        ClientSelectionActivity clients = (ClientSelectionActivity) follow(main);
        tapRow(clients, R.id.rv_clients, 0);
        main.onActivityResult(4001, Activity.RESULT_OK, shadowOf(clients).getResultIntent());
        Activity category = follow(main);
        tapRow(category, R.id.categories_list, 0);
        Activity products = follow(category);
        tapRow(products, R.id.brands_list, 0);
        tapRow(products, R.id.products_list, 0);
        assertTrue(shows(products, "Your estimated profit is $4.80"));
        products.findViewById(R.id.btn_done).performClick();
        Activity review = follow(products);
        shot(review, "recommendation-review");
        review.findViewById(R.id.btn_send).performClick();
        assertTrue(settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cleo Client"));
    }

    /** Job 71: pro products, its prompt, a speciality and a product make a business order, shipped to the salon's address. */
    @Test
    public void job71_aBusinessOrderShipsToTheSalonAddress() throws Exception {
        ProfessionalMainActivity main = proMain(PRO);
        main.onProProductsClicked();
        main.findViewById(R.id.btn_recommendations_empty_action).performClick();
        Activity speciality = follow(main);
        tapRow(speciality, R.id.speciality_list, 0);
        Activity products = follow(speciality);
        tapRow(products, R.id.product_categories_list, 0);
        tapRow(products, R.id.products_list, 0);
        products.findViewById(R.id.btn_done).performClick();
        Activity order = follow(products);
        assertTrue(settle(() -> shows(order, "Daily shampoo") && "$ 24.00".equals(PaymentsApp.text(order, R.id.tv_order_subtotal))));
        order.findViewById(R.id.btn_proceed).performClick();
        Activity shipping = follow(order);
        assertTrue(shipping.findViewById(R.id.tv_use_business_address).isShown() && shows(shipping, "Use my business address"));
        shipping.findViewById(R.id.tv_use_business_address).performClick();
        boolean shipped = settle(() -> ((RecyclerView) shipping.findViewById(R.id.addresses_list)).getChildCount() > 0
                && shipping.findViewById(R.id.tv_order_total).isShown() && !PaymentsApp.text(shipping, R.id.tv_order_total).isEmpty());
        shot(shipping, "pro-shipping");
        assertTrue(shipped);
    }

    /** Job 70: a recommendation sent to a client is listed on the PRODUCTS tab. */
    @Test
    public void job70_theProductsTabListsSentRecommendations() throws Exception {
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
