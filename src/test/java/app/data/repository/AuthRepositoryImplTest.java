/*
 * Checks that a sign-in with a wrong password is refused through AuthRepositoryImpl against a
 * local backend. The test also checks that the shared session is left without tokens. Only the
 * plain API is built, because the refused login is expected to finish without the secured API or
 * the fourth constructor argument, both of which are passed as null.
 */
package app.data.repository;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.data.PreferencesStorage;
import app.data.UserPreferences;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.di.NetworkModule;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;

/** Sign-in through the app's AuthRepositoryImpl against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthRepositoryImplTest {

    @Test
    public void wrongPasswordIsRefusedAndNoSessionIsSaved() throws Exception {
        BackendServer.start();
        UserPreferences session = new UserPreferences(new PreferencesStorage(RuntimeEnvironment.getApplication()
                .getSharedPreferences("session", Context.MODE_PRIVATE)));
        DaltavikApi api = NetworkModule.provideRetrofitAdapter(NetworkModule.provideBaseApiUrl(), new OkHttpClient(),
                NetworkModule.provideObjectMapper()).create(DaltavikApi.class);
        // The trampoline scheduler lets blockingFirst return the login result on the test thread.
        AuthRepositoryImpl auth = new AuthRepositoryImpl(api, null, session, null, Schedulers.trampoline());

        // The refusal comes back as a value with hasError set, not as an error on the stream.
        assertTrue(auth.login("client@daltavik.test", "wrong").blockingFirst().hasError);
        assertFalse(session.isLoggedIn());
    }
}
