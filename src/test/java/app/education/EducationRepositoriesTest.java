/*
 * Exercises the education repositories against a local backend in the same way the class list,
 * teaching list, ticket order and class editor screens use them. Every test gets a fresh setup.
 * The plain API and the secured API are both built over one UserPreferences session, and login()
 * fills that session so later secured calls carry its tokens. EducationRepositoryImpl sits under
 * both PaymentRepositoryImpl and LearnTeachCoursesRepositoryImpl, which turn its results into card
 * items. Two static converters in EducationRepositoryImpl are also checked directly against a
 * hand-built 201 response.
 */
package app.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.auth.interceptor.AuthInterceptor;
import app.data.PreferencesStorage;
import app.data.UserPreferences;
import app.data.repository.AuthRepositoryImpl;
import app.education.classitem.presenter.ClassFormData;
import app.education.classitem.presenter.PhotoItem;
import app.education.classitem.presenter.ScheduleSlot;
import app.education.courselist.EducationCardItem;
import app.education.courselist.FilterState;
import app.education.repository.courses.LearnTeachCoursesRepositoryImpl;
import app.education.repository.payments.PaymentRepositoryImpl;
import app.education.ticket.payment.OrderResult;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.di.NetworkModule;
import com.daltavik.core.entities.education.EducationPaymentOrder;
import com.daltavik.core.entities.education.EnumObject;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import education.data.EducationRepositoryImpl;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;

/** The class lists, filter and ticket order as the education screens load them, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EducationRepositoriesTest {

    DaltavikApi api;
    SecuredDaltavikApi securedApi;
    UserPreferences session;
    EducationRepositoryImpl education;

    @Before
    public void setUp() throws Exception {
        // The backend has to be up before setUp builds adapters that point at the base URL.
        BackendServer.start();
        Context context = RuntimeEnvironment.getApplication();
        session = new UserPreferences(new PreferencesStorage(context.getSharedPreferences("session", Context.MODE_PRIVATE)));
        api = NetworkModule.provideRetrofitAdapter(NetworkModule.provideBaseApiUrl(), new OkHttpClient(),
                NetworkModule.provideObjectMapper()).create(DaltavikApi.class);
        // Only the secured API goes through AuthInterceptor, which reads the tokens that login()
        // stores in the session.
        OkHttpClient secured = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(session, new OkHttpClient(), new Bus(ThreadEnforcer.ANY))).build();
        securedApi = NetworkModule.provideRetrofitAdapter(NetworkModule.provideBaseApiUrl(), secured,
                NetworkModule.provideObjectMapper()).create(SecuredDaltavikApi.class);
        // The trampoline scheduler keeps each repository chain on the test thread, so
        // blockingFirst returns its final value.
        education = new EducationRepositoryImpl(api, securedApi, Schedulers.trampoline());
    }

    /**
     * Each call creates a new AuthRepositoryImpl, but all of them write to the shared session, so
     * the secured API sees the most recent sign-in.
     */
    void login(String email, String password) {
        new AuthRepositoryImpl(api, securedApi, session, null, Schedulers.trampoline()).login(email, password).blockingFirst();
    }

    /**
     * Only the key is set, which is enough for a filter entry in these tests.
     */
    static EnumObject option(String key) {
        EnumObject o = new EnumObject();
        o.key = key;
        return o;
    }

    /** The public class list as cards; a category filter keeps only the classes of that type. */
    @Test
    public void browseAndFilterClasses() {
        // The class list is public, so no sign-in happens first.
        PaymentRepositoryImpl repository = new PaymentRepositoryImpl(education, null, Schedulers.trampoline());
        List<EducationCardItem> all = repository.getPaymentOptions(false, new FilterState()).blockingFirst();
        EducationCardItem card = all.get(0);
        assertEquals("Color basics", card.title);
        assertEquals(5000, card.ticketPrice);
        assertTrue(card.remainingTickets > 0);
        assertNotNull(card.location);
        assertEquals("#1E88E5", card.color);

        FilterState seminars = new FilterState();
        seminars.categories.add(option("seminar"));
        // No class is a seminar, so filtering on seminars removes them all.
        assertTrue(repository.getPaymentOptions(false, seminars).blockingFirst().isEmpty());
        FilterState workshops = new FilterState();
        workshops.categories.add(option("workshop"));
        // Filtering on workshops keeps every class, so every listed class is a workshop.
        assertEquals(all.size(), repository.getPaymentOptions(false, workshops).blockingFirst().size());

        // the search text keeps only the classes it names
        workshops.query = "color";
        // The query is lowercase, and the test expects only titles containing "Color" to remain.
        assertTrue(repository.getPaymentOptions(false, workshops).blockingFirst().stream().allMatch(c -> c.title.contains("Color")));
        workshops.query = "pottery";
        assertTrue(repository.getPaymentOptions(false, workshops).blockingFirst().isEmpty());
    }

    /** The teacher's own classes are listed under "teach". */
    @Test
    public void teacherSeesHerClasses() {
        // The teaching list is secured, so it depends on the teacher's session.
        login("freelancer@daltavik.test", "freelancer123");
        List<EducationCardItem> teach = new LearnTeachCoursesRepositoryImpl(education, Schedulers.trampoline())
                .getTeachCourses().blockingFirst();
        assertEquals("Color basics", teach.get(0).title);
    }

    /** A ticket order is priced before payment; more tickets than are left is refused with its error key. */
    @Test
    public void ticketOrderIsPricedAndLimitedToTheTicketsLeft() {
        login("client@daltavik.test", "client123");
        // The course and its remaining ticket count are read before any order. The decline check
        // at the end compares against this count.
        long courseId = education.getCourses(new FilterState()).blockingFirst().get(0).getId();
        int left = education.getCourseDetails(courseId).blockingFirst().getRemainingTickets();
        // An order that is accepted comes back with the order set and result null. A refused order
        // comes back the other way around.
        OrderResult order = education.getLearnTicketOrder(courseId, 2).blockingFirst();
        assertNull(order.result);
        assertEquals(2, order.order.getTicketCount());
        // Two tickets at the first card's listed price of 5000 come to 10000, so the final amount
        // is expected to be at least that.
        assertTrue(order.order.getAmountFinal() >= 10000);

        // Ninety-nine tickets is more than are left, so the order is refused with an error key and
        // no order is returned.
        OrderResult refused = education.getLearnTicketOrder(courseId, 99).blockingFirst();
        assertNull(refused.order);
        assertTrue(refused.result.active);
        assertEquals("ticket-order.not_enough_tickets", refused.result.query);

        // paying with a card the customer does not have is declined, and no ticket is sold
        OrderResult declined = education.submitLearnTicketOrder("", "card_none", order.order.getId()).blockingFirst();
        assertNull(declined.order);
        assertTrue(declined.result.active);
        // Neither the priced order nor the declined payment reduced the remaining count read
        // before them.
        assertEquals(left, education.getCourseDetails(courseId).blockingFirst().getRemainingTickets());
    }

    /** A server that answers a ticket order or its payment with 201 Created has made the order; it is not read as an error. */
    @Test
    public void aTicketOrderAnsweredWithCreatedIsTheOrder() throws Exception {
        EducationPaymentOrder created = new EducationPaymentOrder();
        // A hand-built Retrofit result holding a successful 201 response, so no backend is needed.
        Result<EducationPaymentOrder> response = Result.response(Response.success(201, created));
        // The converter hands back the same body it was given as the order.
        assertEquals(created, EducationRepositoryImpl.toTicketOrderResult(response).order);
        assertNull(EducationRepositoryImpl.toTicketOrderResponse(response).result);
    }

    /** A class saved from the editor's form is listed under "teach"; one without a title is refused with the server's message. */
    @Test
    public void createdClassIsListedAndAnUntitledOneRefused() throws Exception {
        // Creating a class uses the secured API, so the teacher signs in first.
        login("freelancer@daltavik.test", "freelancer123");
        ClassFormData form = new ClassFormData();
        form.title = "Balayage day";
        form.subtitle = "Freehand lightening.";
        form.description = "1 Main St";
        form.city = "10001";
        form.region = "New York";
        form.postalCode = "NY";
        form.classSize = "8";
        form.twitter = "8";
        form.ticketPrice = "40";
        form.website = "Workshop";
        form.activityKey = "Hair";
        // The start and end labels hold epoch-second values as strings, and the slot's calendar
        // day is where they sit.
        ScheduleSlot slot = new ScheduleSlot(CalendarDay.from(2030, 0, 15));
        slot.startLabel = "1895234400";
        slot.endLabel = "1895241600";
        form.schedules = Collections.singletonList(slot);
        // A real temporary file, so the photo can be read from disk when the class is saved.
        File photo = File.createTempFile("class", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // PhotoItem gets both a file URI and a plain path to the same file.
        form.photos = new ArrayList<>(Collections.singletonList(new PhotoItem("file://" + photo, photo.getPath())));

        ErrorViewModel saved = education.createCourse(form).blockingFirst();
        assertTrue(!saved.hasError());
        List<EducationCardItem> teach = new LearnTeachCoursesRepositoryImpl(education, Schedulers.trampoline())
                .getTeachCourses().blockingFirst();
        // A price typed as "40" is listed as 4000, so the form's price is stored in hundredths.
        // The non-null image URL shows the photo was uploaded with the class.
        assertTrue(teach.stream().anyMatch(c -> c.title.equals("Balayage day") && c.ticketPrice == 4000 && c.imageUrl != null));

        // The same form is reused with an empty title, so only the title differs from the accepted
        // save.
        form.title = "";
        ErrorViewModel refused = education.createCourse(form).blockingFirst();
        assertTrue(refused.hasError());
        assertNotNull(refused.getMessage());
    }
}
