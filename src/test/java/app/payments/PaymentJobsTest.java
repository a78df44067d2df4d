/*
 * Each test here drives a payment-related flow end to end. It signs in against BackendServer,
 * builds the real presenter or gateway over Retrofit APIs, and attaches an anonymous view that
 * records callbacks into `seen`. It then asserts on that list and on what the backend returns
 * afterwards. setUp builds a plain DaltavikApi and a SecuredDaltavikApi whose client runs
 * AuthInterceptor over the same UserPreferences that login is given. Every scheduler is
 * Schedulers.trampoline(), so Rx work runs on the calling thread, and only work posted to the main
 * looper needs mainLoop(). unpaid() resets the static Stripe.paid flag after every test.
 */
package app.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import app.auth.interceptor.AuthInterceptor;
import app.checkout.validation.FormValidatorImpl;
import app.data.PreferencesStorage;
import app.data.UserPreferences;
import app.data.repository.AuthRepositoryImpl;
import app.payment.gateway.PaymentSourceGatewayImpl;
import app.payments.repository.AddressRepository;
import app.payments.repository.PaymentSourceCreatorImpl;
import app.payments.repository.PaymentSourceRepositoryImpl;
import app.quanerio.ui.QuaneRioPresenterImpl;
import app.quanerio.ui.QuaneRioView;
import app.ui.cardzip.CardZipPresenterImpl;
import app.ui.cardzip.CardZipView;
import app.ui.model.booking.CardSource;
import app.ui.speciality.SpecialityPresenterImpl;
import app.ui.speciality.SpecialityView;
import com.daltavik.core.entities.service.ServiceCategory;
import app.data.repository.RecommendationRepositoryImpl;
import app.recommendations.presentation.RecommendationsPresenterImpl;
import app.recommendations.presentation.RecommendationsView;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.entities.recommendations.Recommendation;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.di.NetworkModule;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;
import com.stripe.android.Stripe;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;

/**
 * Payment jobs through the presenters, repositories and gateways the payment screens use, against
 * the backend replacement; Stripe is the billing stand-in (unpaid unless a test sets it paid).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentJobsTest {

    DaltavikApi api;
    SecuredDaltavikApi securedApi;
    UserPreferences session;
    Context context;
    /**
     * Callback log that the anonymous views append to. JUnit builds a new instance for each test
     * method, so the list starts empty in every test; tests with several phases call clear()
     * between them.
     */
    final List<String> seen = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Started in every test's setup, ahead of any request the APIs below make.
        BackendServer.start();
        context = RuntimeEnvironment.getApplication();
        // zone rules as the app sets them up, so an app started later in this sandbox finds them set
        com.jakewharton.threetenabp.AndroidThreeTen.init(context);
        // Session state lives in the "session" shared preferences, which
        // theProShopListsSpecialitiesOnlyWhenSignedIn clears to start signed out.
        session = new UserPreferences(new PreferencesStorage(context.getSharedPreferences("session", Context.MODE_PRIVATE)));
        api = NetworkModule.provideRetrofitAdapter(NetworkModule.provideBaseApiUrl(), new OkHttpClient(),
                NetworkModule.provideObjectMapper()).create(DaltavikApi.class);
        // Only this client carries AuthInterceptor, so calls through securedApi depend on the
        // session while calls through api do not. The Bus uses ThreadEnforcer.ANY, so posts from
        // any thread are accepted.
        OkHttpClient secured = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(session, new OkHttpClient(), new Bus(ThreadEnforcer.ANY))).build();
        securedApi = NetworkModule.provideRetrofitAdapter(NetworkModule.provideBaseApiUrl(), secured,
                NetworkModule.provideObjectMapper()).create(SecuredDaltavikApi.class);
    }

    @After
    public void unpaid() {
        // Stripe.paid is static, so without this reset a test that sets it paid would leave later
        // tests paid as well.
        Stripe.paid = false;
    }

    void login(String email, String password) {
        // A fresh repository is built on every call. blockingFirst waits for the first emission
        // and rethrows a failed login, so a bad account fails the test here rather than at a later
        // assertion.
        new AuthRepositoryImpl(api, securedApi, session, null, Schedulers.trampoline()).login(email, password).blockingFirst();
    }

    void mainLoop() {
        // Runs every task already queued on the main looper. The card tests assert only after
        // this, so whatever the presenter posts to the main thread has reached the view by then.
        shadowOf(Looper.getMainLooper()).idle();
    }

    CardZipPresenterImpl cardForm() {
        // The validator pairs the secured card creator with the unsecured address lookup. The view
        // maps success, offline and failure to fixed words but records error messages as their own
        // text.
        CardZipPresenterImpl presenter = new CardZipPresenterImpl(
                new FormValidatorImpl(new PaymentSourceCreatorImpl(securedApi, Schedulers.trampoline()), new AddressRepository(api, Schedulers.trampoline())),
                new Stripe(context, "pk_test"), new NetworkConnectionWrapper(context), new ErrorValidationHolder(context), Schedulers.trampoline());
        presenter.attachView(new CardZipView() {
            public void showCardNumberError(boolean b) { }
            public void onSuccess() { seen.add("added"); }
            public void showOffline() { seen.add("offline"); }
            public void showLoading() { }
            public void hideLoading() { }
            public void showFailure() { seen.add("failure"); }
            public void showExpiryError(boolean valid) { }
            public void showErrorMessage(String message) { seen.add(message); }
            public void showDateError(boolean valid) { }
            public void showZipError(boolean valid, String message) { }
        });
        // Called before the presenter is returned, so each test's submitCard runs on a form whose
        // ZIP has already been through validateZip.
        presenter.validateZip("10001");
        return presenter;
    }

    List<CardSource> cards() {
        // Reads the signed-in user's cards through the gateway. The tests compare its size before
        // and after a submit instead of assuming a starting count.
        return new PaymentSourceGatewayImpl(new PaymentSourceRepositoryImpl(securedApi, Schedulers.trampoline())).getCards().blockingFirst();
    }

    /** A client's new card is declined while billing answers unpaid. */
    @Test
    public void aNewCardIsDeclinedWhileBillingIsUnpaid() {
        login("client@daltavik.test", "client123");
        // Taking the count first keeps the test independent of cards already on file for this
        // account.
        int before = cards().size();
        cardForm().submitCard("4242424242424242", "12/30", "123", "10001", 0);
        mainLoop();
        // Requires the decline text, delivered through showErrorMessage, to be the only callback,
        // with no "added".
        assertEquals(List.of("Your card was declined."), seen);
        // An unchanged count shows the declined card was not stored.
        assertEquals(before, cards().size());
    }

    /** Paid path: the token is added and the card shows in the list as the default card. */
    @Test
    public void aTokenizedCardJoinsTheCardsAsDefault() {
        login("client@daltavik.test", "client123");
        int before = cards().size();
        // Set after login and the first count, so only the submit sees billing as paid.
        Stripe.paid = true;
        cardForm().submitCard("4242424242424242", "12/30", "123", "10001", 0);
        mainLoop();
        assertEquals(List.of("added"), seen);
        List<CardSource> cards = cards();
        assertEquals(before + 1, cards.size());
        // Exactly one default across all cards, however many were on file before.
        assertEquals(1, cards.stream().filter(card -> card.isDefault).count());
        // The new card is read at index `before`, i.e. appended last. With two cards on file, it
        // is cards.get(2).
        assertFalse(cards.get(before).expired);
    }

    /** The subscription page gets a fresh one-time token. */
    @Test
    public void aOneTimeTokenForTheSubscriptionPage() {
        login("salon@daltavik.test", "salon123");
        QuaneRioPresenterImpl presenter = new QuaneRioPresenterImpl(new AuthRepositoryImpl(api, securedApi, session, null, Schedulers.trampoline()),
                new NetworkConnectionWrapper(context), Schedulers.trampoline());
        presenter.attachView(new QuaneRioView() {
            public void showToken(String token) { seen.add(token); }
            public void showError() { seen.add("error"); }
            public void showLoading() { }
            public void hideLoading() { }
            public void showNoNetwork() { seen.add("offline"); }
        });
        presenter.requestQuaneRio();
        // A single entry means neither showError nor showNoNetwork fired alongside the token.
        assertEquals(1, seen.size());
        // Checks only length and alphabet: 36 characters of lowercase hex digits and hyphens, the
        // length of a canonical UUID string. Hyphen positions are not checked.
        assertTrue(seen.get(0).matches("[0-9a-f-]{36}"));
    }

    /** A professional recommends a product to a client; both lists show it. */
    @Test
    public void aRecommendationReachesBothLists() {
        login("freelancer@daltavik.test", "freelancer123");
        RecommendationRepositoryImpl repository = new RecommendationRepositoryImpl(api, securedApi, Schedulers.trampoline());
        // Takes the freelancer's first client, so this needs the account to have at least one
        // client.
        ProfessionalClient client = securedApi.getProfessionalClients().blockingFirst().getClients().get(0);
        Product product = new Product();
        // Only the id is set on the product sent.
        product.id = 1;
        RecommendationsPresenterImpl recommend = new RecommendationsPresenterImpl(repository, new NetworkConnectionWrapper(context), Schedulers.trampoline());
        recommend.attachView(new RecommendationsView() {
            public void showNoNetwork() { seen.add("offline"); }
            public void showProgress() { }
            public void hideProgress() { }
            public void showAddError() { seen.add("error"); }
            public void onProductsAdded() { seen.add("sent"); }
        });
        recommend.addProductsToClient(client, List.of(product));
        // No mainLoop() is needed: with trampoline schedulers the callback has already run when
        // addProductsToClient returns.
        assertEquals(List.of("sent"), seen);

        seen.clear();
        // A second presenter from another package, sharing the same repository, reads back what
        // was sent.
        app.ui.professional.recommendations2.RecommendationsPresenterImpl sent =
                new app.ui.professional.recommendations2.RecommendationsPresenterImpl(repository, new NetworkConnectionWrapper(context), Schedulers.trampoline());
        sent.attachView(new app.ui.professional.recommendations2.RecommendationsView() {
            public void showRecommendations(List<Recommendation> recommendations) { seen.add(recommendations.size() + " sent"); }
            public void showNoInternet() { seen.add("offline"); }
            public void showProgress() { }
            public void hideProgress() { }
            public void showError() { seen.add("error"); }
            public void showEmptyState() { seen.add("empty"); }
        });
        sent.loadRecommendations();
        // The view records the list size, so "1 sent" requires the list to hold exactly one
        // recommendation.
        assertEquals(List.of("1 sent"), seen);

        // Signing in as the client rewrites the shared session, so the same repository's secured
        // calls now run as the client.
        login("client@daltavik.test", "client123");
        assertEquals(1, repository.getClientRecommendations().blockingFirst().size());
    }

    /** The pro shop opens on the specialities; signed out, the screen asks to sign in. */
    @Test
    public void theProShopListsSpecialitiesOnlyWhenSignedIn() {
        SpecialityView view = new SpecialityView() {
            public void showLoading() { }
            public void hideLoading() { }
            public void showError() { seen.add("error"); }
            public void showLoginRequired() { seen.add("sign in"); }
            public void showNoNetwork() { seen.add("offline"); }
            public void showCategories(List<ServiceCategory> categories) { seen.add(categories.isEmpty() ? "none" : "specialities"); }
        };
        // Clearing the session file signs the user out. commit() writes synchronously, so the
        // presenter built next sees no session.
        session.storage.preferences.edit().clear().commit();
        SpecialityPresenterImpl shop = new SpecialityPresenterImpl(new RecommendationRepositoryImpl(api, securedApi, Schedulers.trampoline()),
                session, new NetworkConnectionWrapper(context), Schedulers.trampoline());
        shop.attachView(view);
        // Attaching alone, while signed out, must produce exactly the sign-in prompt.
        assertEquals(List.of("sign in"), seen);

        seen.clear();
        login("salon@daltavik.test", "salon123");
        shop.attachView(view);
        shop.loadCategories();
        // Reattaching and loading together must yield one callback. "specialities" also requires a
        // non-empty category list, since an empty one records "none".
        assertEquals(List.of("specialities"), seen);
    }
}
