package app.auth.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.data.PreferencesStorage;
import app.data.UserPreferences;
import app.data.repository.AuthRepositoryImpl;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.di.NetworkModule;
import com.daltavik.core.entities.profile.UserProfile;
import com.squareup.otto.Bus;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;

/** Sign-in and token renewal through the app's AuthRepositoryImpl and AuthInterceptor against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthInterceptorTest {

    private SharedPreferences preferences;
    private UserPreferences session;
    private AuthRepositoryImpl auth;
    private SecuredDaltavikApi securedApi;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE);
        session = new UserPreferences(new PreferencesStorage(preferences));
        OkHttpClient client = new OkHttpClient();
        OkHttpClient secured = NetworkModule.provideSecuredOkHttpClient(client,
                NetworkModule.provideAuthInterceptor(session, client, new Bus()));
        DaltavikApi api = NetworkModule.provideRetrofitAdapter(NetworkModule.provideBaseApiUrl(), client,
                NetworkModule.provideObjectMapper()).create(DaltavikApi.class);
        securedApi = NetworkModule.provideSecuredRetrofitAdapter(NetworkModule.provideBaseApiUrl(), secured,
                NetworkModule.provideObjectMapper()).create(SecuredDaltavikApi.class);
        auth = new AuthRepositoryImpl(api, securedApi, session, null, Schedulers.trampoline());
    }

    @Test
    public void wrongPasswordIsRefused() {
        assertTrue(auth.login("client@daltavik.test", "wrong").blockingFirst().hasError);
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void refusedAccessTokenIsRenewedAndTheCallRetried() {
        assertFalse(auth.login("client@daltavik.test", "client123").blockingFirst().hasError);
        String refreshToken = preferences.getString("refresh_token", "");
        preferences.edit().putString("access_token", "revoked").commit();

        UserProfile profile = securedApi.getCurrentUser().blockingFirst();

        assertEquals("client@daltavik.test", profile.getUsername());
        assertNotEquals("revoked", session.getAccessToken());
        assertNotEquals(refreshToken, preferences.getString("refresh_token", ""));
    }
}
