/*
 * Checks that a brand from the salon's catalogue can be added to its brands and removed again,
 * going through the real repositories and a local backend. A salon account signs in first, and the
 * session it saves is what the secured client's interceptor uses on later calls. After that,
 * DashboardRepositoryImpl is built on top of BrandRepositoryImpl, and the test checks each list
 * the brand should or should not appear in.
 */
package app.dashboard.repository;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.auth.interceptor.AuthInterceptor;
import app.booking.model.DualList;
import app.booking.model.LegacyItem;
import app.data.PreferencesStorage;
import app.data.UserPreferences;
import app.data.repository.AuthRepositoryImpl;
import app.data.repository.BrandRepositoryImpl;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.di.NetworkModule;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;

/** The brands a salon uses: picked from the catalogue, then dropped, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SalonBrandsTest {

    @Test
    public void aBrandPickedFromTheCatalogueJoinsTheSalonsBrandsAndLeavesWhenDropped() throws Exception {
        // The backend has to be running before any Retrofit adapter sends a request to the
        // provided base URL.
        BackendServer.start();
        Context context = RuntimeEnvironment.getApplication();
        UserPreferences session = new UserPreferences(new PreferencesStorage(
                context.getSharedPreferences("session", Context.MODE_PRIVATE)));
        // Only secured calls pass through AuthInterceptor, which gets its tokens from the same
        // session the login below fills in. Plain API calls go out on a bare client.
        OkHttpClient secured = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(session, new OkHttpClient(), new Bus(ThreadEnforcer.ANY))).build();
        DaltavikApi api = NetworkModule.provideRetrofitAdapter(NetworkModule.provideBaseApiUrl(), new OkHttpClient(),
                NetworkModule.provideObjectMapper()).create(DaltavikApi.class);
        SecuredDaltavikApi securedApi = NetworkModule.provideRetrofitAdapter(NetworkModule.provideBaseApiUrl(), secured,
                NetworkModule.provideObjectMapper()).create(SecuredDaltavikApi.class);
        // The trampoline scheduler keeps the whole chain on the test thread, so blockingFirst
        // returns once the login is done and the tokens are stored.
        new AuthRepositoryImpl(api, securedApi, session, null, Schedulers.trampoline())
                .login("salon@daltavik.test", "salon123").blockingFirst();
        DashboardRepository brands = new DashboardRepositoryImpl(
                new BrandRepositoryImpl(api, securedApi, session, Schedulers.trampoline()), Schedulers.trampoline());

        // Catalogue brands arrive in the first list of the DualList and the salon's own brands in
        // the second.
        DualList dashboard = brands.getDashboardData().blockingFirst();
        assertFalse(dashboard.first.isEmpty());
        // The last catalogue entry is used so the test does not depend on how long the catalogue
        // is.
        long picked = dashboard.first.get(dashboard.first.size() - 1).id;

        // The brand id is passed as text, and the test expects the returned list to include that
        // brand.
        assertTrue(contains(brands.searchArtists(String.valueOf(picked)).blockingFirst(), picked));
        assertTrue(contains(brands.getDashboardData().blockingFirst().second, picked));
        // Once searchClients runs with the same id, the brand should be absent from what it
        // returns.
        assertFalse(contains(brands.searchClients(String.valueOf(picked)).blockingFirst(), picked));
    }

    /**
     * Compares ids only. An empty list gives false.
     */
    private static boolean contains(List<LegacyItem> items, long id) {
        for (LegacyItem item : items) {
            if (item.id == id) {
                return true;
            }
        }
        return false;
    }
}
