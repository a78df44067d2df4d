/*
 * A single Robolectric test wires the app's network pieces by hand against BackendServer, with no
 * app component, to check the professional's client list. A plain OkHttp client carries the login,
 * and a second one runs through AuthInterceptor backed by a SharedPreferences session. A login as
 * the salon account fills that session. ClientRepositoryImpl then adds a client, and
 * ClientListSourceImpl searches it back.
 */
package app.clients.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.auth.interceptor.AuthInterceptor;
import app.data.PreferencesStorage;
import app.data.UserPreferences;
import app.data.repository.AuthRepositoryImpl;
import app.data.repository.ClientRepositoryImpl;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.di.NetworkModule;
import com.daltavik.core.entities.client.ProfessionalClient;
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

/** The salon's client list as the clients screen loads it, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfessionalClientListTest {

    @Test
    public void aSavedClientIsListedWithAUsPhoneAndTheShortPageIsTheLast() throws Exception {
        BackendServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // The session lives in a private preferences file named "session"; the login below writes
        // to it and AuthInterceptor reads from it.
        UserPreferences session = new UserPreferences(new PreferencesStorage(
                context.getSharedPreferences("session", Context.MODE_PRIVATE)));
        DaltavikApi api = NetworkModule.provideRetrofitAdapter(NetworkModule.provideBaseApiUrl(), new OkHttpClient(),
                NetworkModule.provideObjectMapper()).create(DaltavikApi.class);
        // Only calls on securedApi go through AuthInterceptor; the login uses the plain api.
        OkHttpClient secured = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(session, new OkHttpClient(), new Bus(ThreadEnforcer.ANY))).build();
        SecuredDaltavikApi securedApi = NetworkModule.provideRetrofitAdapter(NetworkModule.provideBaseApiUrl(), secured,
                NetworkModule.provideObjectMapper()).create(SecuredDaltavikApi.class);
        // The trampoline scheduler runs work on the calling thread, so blockingFirst returns once
        // the login is complete.
        new AuthRepositoryImpl(api, securedApi, session, null, Schedulers.trampoline())
                .login("salon@daltavik.test", "salon123").blockingFirst();
        ClientRepositoryImpl repository = new ClientRepositoryImpl(context, securedApi, Schedulers.trampoline());

        ProfessionalClient client = new ProfessionalClient();
        client.setFirstName("Nina");
        client.setLastName("Newcomer");
        client.setPhone("5557654321");
        // blockingFirst makes the client exist before the search runs.
        repository.addClient(client).blockingFirst();

        ClientListSourceImpl source = new ClientListSourceImpl(repository);
        List<ProfessionalClient> clients = source.searchFirstPage("Newcomer").blockingFirst();

        assertEquals(1, clients.size());
        // The ten stored digits are formatted as (555) 765-4321.
        assertEquals("(555) 765-4321", clients.get(0).getFormattedPhone());
        // One result is taken as the last page.
        assertTrue(source.isLastPage(clients.size()));
    }
}
