package app.professional;

import static app.professional.ProfessionalCalendarTest.bookTab;
import static app.professional.ProfessionalCalendarTest.home;
import static app.professional.ProfessionalCalendarTest.next;
import static app.professional.ProfessionalCalendarTest.nextMonday;
import static app.professional.ProfessionalCalendarTest.row;
import static app.professional.ProfessionalCalendarTest.settle;
import static app.professional.ProfessionalCalendarTest.shot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.daltavik.Daltavik.application.DaltavikApplication;
import com.daltavik.Daltavik.ui.appointmentDetails.AppointmentDetailsActivity;
import com.daltavik.Daltavik.ui.professional.ProfessionalMainActivity;
import com.daltavik.Daltavik.ui.professional.unseenAppointments.UnseenAppointmentsActivity;
import com.daltavik.core.utils.RelayUtils;
import com.daltavik.daltavik.R;

import app.di.AppComponentImpl;
import okhttp3.MultipartBody;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

import stubs.backend.BackendServer;

/** A professional's appointments: newly booked ones, the searchable list and one appointment's status. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class ProfessionalAppointmentsTest {

    @BeforeClass
    public static void backend() throws Exception {
        BackendServer.start();
    }

    /** The client books Fern Studio's haircut with Fay at the hour of the day, as the client's booking sends it. */
    static void clientBooks(LocalDate day, int hour) {
        AppComponentImpl app = ((DaltavikApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        app.authRepositoryProvider.get().login("client@daltavik.test", "client123").blockingFirst();
        long start = day.atTime(hour, 0).atZone(ZoneId.of("America/New_York")).toEpochSecond();
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(RelayUtils.PART_NAME_METHOD, RelayUtils.METHOD_POST)
                .addFormDataPart(RelayUtils.PART_NAME_RESOURCE, RelayUtils.CLIENT_BOOK_APPT_ENDPOINT)
                .addFormDataPart(RelayUtils.PART_NAME_REQUEST_ID, "1")
                .addFormDataPart(RelayUtils.PART_NAME_DATA, "{\"artistId\":101,\"addressId\":105,\"serviceId\":11,\"startTimestamp\":" + start + "}")
                .build();
        app.securedDaltavikApiProvider.get().sendRelayRequest(RelayUtils.getRequestContentType(body.boundary()), 1, body)
                .blockingFirst();
    }

    @Test
    public void aNewlyBookedAppointmentIsConfirmedFromTheNewList() throws Exception {
        LocalDate wednesday = nextMonday().plusDays(2);
        clientBooks(wednesday, 13);
        ActivityController<ProfessionalMainActivity> home = home("freelancer@daltavik.test");
        ProfessionalMainActivity main = home.get();
        bookTab(main, wednesday);
        TextView hint = main.findViewById(R.id.tv_new_appointments);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("1 new", hint.getText().toString());
        hint.performClick();
        settle();
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        ActivityController<UnseenAppointmentsActivity> unseen = next(main, UnseenAppointmentsActivity.class);
        shot(unseen.get(), "unseen");
        RecyclerView rows = unseen.get().findViewById(R.id.rv_appointments);
        assertEquals("Cleo Client", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_client)).getText().toString());
        rows.getChildAt(0).performClick();
        settle();
        assertTrue("the list stayed open", unseen.get().isFinishing());

        shadowOf(main).receiveResult(request, shadowOf(unseen.get()).getResultCode(), shadowOf(unseen.get()).getResultIntent());
        home.pause().resume();
        settle();
        assertEquals(View.GONE, hint.getVisibility());
        shot(main, "confirmed");
    }

    @Test
    public void aBookedAppointmentIsMarkedNoShowFromItsDetails() throws Exception {
        LocalDate thursday = nextMonday().plusDays(3);
        clientBooks(thursday, 12);
        ActivityController<ProfessionalMainActivity> home = home("freelancer@daltavik.test");
        ProfessionalMainActivity main = home.get();
        bookTab(main, thursday);
        row(main, "12:00 PM").performClick();
        settle();
        ActivityController<AppointmentDetailsActivity> details = next(main, AppointmentDetailsActivity.class);
        shot(details.get(), "details");
        details.get().findViewById(R.id.btn_no_show).performClick();
        settle();
        shot(details.get(), "details2");
        RecyclerView pages = details.get().findViewById(R.id.rv_appointments);
        assertEquals("No show", ((TextView) pages.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }
}
