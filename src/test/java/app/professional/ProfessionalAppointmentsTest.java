/*
 * Checks a professional's appointment screens against a stub backend started once for the class,
 * seeding data through the app's real repositories and API clients before driving the screens.
 * Every booking goes through books(), which signs in and posts one multipart relay request;
 * clientBooks and proBooks only supply its JSON fields. newArtist adds a throwaway artist that the
 * tests using it remove again in a finally block. Navigation and waiting come from the calendar
 * test's helpers, while page, rowAt and text read rows of the appointment list. Bookings persist
 * on the shared backend, so tests add their own artist or clear unseen bookings first, making the
 * row they look for the only one at its time.
 */
package app.professional;

import static app.professional.ProfessionalCalendarTest.bookTab;
import static app.professional.ProfessionalCalendarTest.home;
import static app.professional.ProfessionalCalendarTest.next;
import static app.professional.ProfessionalCalendarTest.nextMonday;
import static app.professional.ProfessionalCalendarTest.pick;
import static app.professional.ProfessionalCalendarTest.row;
import static app.professional.ProfessionalCalendarTest.settle;
import static app.professional.ProfessionalCalendarTest.shot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;
import static com.daltavik.daltavik.Touch.touch;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import com.daltavik.Daltavik.application.DaltavikApplication;
import com.daltavik.Daltavik.ui.appointmentDetails.AppointmentDetailsActivity;
import com.daltavik.Daltavik.ui.professional.ProfessionalMainActivity;
import com.daltavik.Daltavik.ui.professional.appointments.ProfAppointmentsActivity;
import com.daltavik.Daltavik.ui.professional.paymentOrder.ProfessionalPaymentOrderActivity;
import com.daltavik.Daltavik.ui.professional.unseenAppointments.UnseenAppointmentsActivity;
import com.daltavik.core.entities.appointments.Appointment;
import com.daltavik.core.entities.service.SalonService;
import com.daltavik.core.utils.RelayUtils;
import com.daltavik.daltavik.R;

import app.appointments.repository.AppointmentRepositoryImpl;
import app.data.remote.ApiService;
import app.data.repository.ServiceRepository;
import app.di.AppComponentImpl;
import app.mapper.AppointmentDetailMapper;
import app.mapping.SalonServiceMapper;
import app.professional.appointments.presenter.AppointmentHistoryAdapter;
import okhttp3.MultipartBody;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.Collections;
import java.util.Locale;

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
        // The hour is wall time in the fixed GMT-05:00 zone, so hour 13 becomes 18:00 UTC that day
        // whatever the JVM's default zone is.
        long start = day.atTime(hour, 0).atZone(ZoneId.of("GMT-05:00")).toEpochSecond();
        books("client@daltavik.test", RelayUtils.CLIENT_BOOK_APPT_ENDPOINT, "\"artistId\":101,\"serviceId\":11,\"startTimestamp\":" + start);
    }

    /** Signs in and sends one booking through the relay, as the booking screens send it. */
    static void books(String email, String resource, String data) {
        AppComponentImpl app = ((DaltavikApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        // The password is the email's part before '@' followed by "123". An email without '@'
        // makes indexOf return -1, and substring then throws.
        app.authRepositoryProvider.get().login(email, email.substring(0, email.indexOf('@')) + "123").blockingFirst();
        // The four form parts carry the HTTP method, the resource path, a request id and the JSON
        // payload.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(RelayUtils.PART_NAME_METHOD, RelayUtils.METHOD_POST)
                .addFormDataPart(RelayUtils.PART_NAME_RESOURCE, resource)
                .addFormDataPart(RelayUtils.PART_NAME_REQUEST_ID, "1")
                .addFormDataPart(RelayUtils.PART_NAME_DATA, "{\"addressId\":105," + data + "}")
                .build();
        // The content type is built from this body's own boundary, which the server needs to split
        // the parts. blockingFirst makes the booking exist on the backend before the caller goes
        // on.
        app.securedDaltavikApiProvider.get().sendRelayRequest(RelayUtils.getRequestContentType(body.boundary()), 1, body)
                .blockingFirst();
    }

    /** The professional books the artist's service for a new client of that first name. */
    static void proBooks(String email, long artist, int service, long start, String client) {
        // The client is always new, with a fixed last name and phone and a processing time of
        // zero. Only the first name varies, and that is what later searches and row checks key on.
        books(email, RelayUtils.PROFESSIONAL_BOOK_APPT_ENDPOINT, "\"artistId\":" + artist + ",\"serviceId\":" + service
                + ",\"startTimestamp\":" + start + ",\"processingTime\":0,\"client\":{\"firstName\":\"" + client
                + "\",\"lastName\":\"Dune\",\"phone\":\"2125550123\"}");
    }

    /** A new artist of Maple Salon, added by the salon (signed in as the salon). */
    static long newArtist(AppComponentImpl app, String first, String last) {
        // The salon session must be active for the update call. The caller is left signed in as
        // the salon afterwards.
        app.authRepositoryProvider.get().login("salon@daltavik.test", "salon123").blockingFirst();
        // A form with only a first and last name adds an artist. The id read from the response
        // body's artist is what proBooks and removeArtist take.
        return app.securedDaltavikApiProvider.get().updateArtistInfo(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("firstName", first).addFormDataPart("lastName", last).build())
                .blockingFirst().response().body().getArtist().getArtistID();
    }

    /** The rows of the appointment list page at the pager position. */
    static RecyclerView page(ProfAppointmentsActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.pager_prof_appointments);
        // Position 0 is the pending-payment page, 1 upcoming and 2 history, as the assertions and
        // screenshot names below use them.
        pager.setCurrentItem(position);
        settle();
        Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager_prof_appointments + ":" + position);
        return page.getView().findViewById(R.id.rv_appointments);
    }

    /** The row of the service whose date reads as the appointment's start in the salon's zone, or null. */
    static View rowAt(RecyclerView rows, long start, String service) {
        // The pattern reproduces the row's date text in the salon's zone; for example, a 14:00
        // start reads "02:00 PM" after the slash. The US locale keeps month names and AM/PM fixed
        // whatever the device locale is.
        String date = DateTimeFormatter.ofPattern("MMMM dd, yyyy / hh:mm a", Locale.US)
                .format(Instant.ofEpochSecond(start).atZone(ZoneId.of("GMT-05:00")));
        // Only rows attached to the RecyclerView are checked, so a row scrolled out of view counts
        // as absent and null comes back.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // The service text is matched by prefix because the upcoming tab appends " by " and
            // the artist's name.
            if (text(row, R.id.tv_appointment_item_date).equals(date) && text(row, R.id.tv_appointment_item_services).startsWith(service)) {
                return row;
            }
        }
        return null;
    }

    static String text(View row, int id) {
        // If the row has no view with that id, this surfaces as a NullPointerException rather than
        // a failed assertion.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eachAppointmentsTabListsWhatTheBackendHoldsAndSearchFilters() throws Exception {
        // A new artist of Maple Salon, so that the visit just over is the only one at its time.
        AppComponentImpl app = ((DaltavikApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        long gus = newArtist(app, "Gus", "Guest");
        try {
            // 14:00 on the Friday after next Monday in the salon's zone, always in the future, so
            // it belongs on the upcoming tab.
            long ahead = nextMonday().plusDays(4).atTime(14, 0).atZone(ZoneId.of("GMT-05:00")).toEpochSecond();
            // 240 seconds ago: already started, so the assertions expect it on the pending and
            // history tabs and not on upcoming.
            long past = System.currentTimeMillis() / 1000 - 240;
            proBooks("salon@daltavik.test", gus, 12, ahead, "Dora");
            proBooks("salon@daltavik.test", gus, 12, past, "Dora");
            ProfessionalMainActivity main = home("salon@daltavik.test").get();
            bookTab(main, nextMonday());
            touch(main.findViewById(R.id.tv_appointments));
            settle();
            // The controller is kept, not just the activity, so the list can be paused and resumed
            // further down.
            ActivityController<ProfAppointmentsActivity> listing = next(main, ProfAppointmentsActivity.class);
            ProfAppointmentsActivity list = listing.get();

            View unpaid = rowAt(page(list, 0), past, "Color");
            shot(list, "pending");
            // A started, unpaid visit shows "Get paid", and touching it must open the payment
            // order screen.
            assertEquals("Get paid", text(unpaid, R.id.tv_appointment_item_status));
            assertEquals("Color", text(unpaid, R.id.tv_appointment_item_services));
            touch(unpaid);
            assertEquals(ProfessionalPaymentOrderActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
            // The future booking must not appear among the pending rows; it shows only on the
            // upcoming page.
            assertNull("an upcoming one waits for payment", rowAt(page(list, 0), ahead, "Color"));
            View upcoming = rowAt(page(list, 1), ahead, "Color");
            shot(list, "upcoming");
            assertEquals("Color by Gus Guest", text(upcoming, R.id.tv_appointment_item_services));
            assertEquals("Booked", text(upcoming, R.id.tv_appointment_item_status));
            touch(upcoming);
            assertEquals(AppointmentDetailsActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
            // The started visit is left out of upcoming and must appear on the history page
            // instead.
            assertNull(rowAt(page(list, 1), past, "Color"));
            View done = rowAt(page(list, 2), past, "Color");
            shot(list, "history");
            // ProfileJobsTest may have renamed the salon by now.
            assertTrue(text(done, R.id.tv_appointment_item_salon).startsWith("Maple Salon"));

            ((SearchView) list.findViewById(R.id.sv_appointment_search_view)).setQuery("Nobody", true);
            // The submitted query filters the pages asynchronously, so the looper settles before
            // rows are read.
            settle();
            assertEquals(0, page(list, 1).getChildCount());
            // The no-results text sits two levels above the RecyclerView in the page layout, hence
            // the two getParent calls.
            TextView none = ((View) page(list, 1).getParent().getParent()).findViewById(R.id.tv_no_search_results);
            assertEquals(View.VISIBLE, none.getVisibility());
            assertEquals("No results", none.getText().toString());
            // Coming back to the list keeps the search: the unpaid visit does not match "Nobody".
            listing.pause().resume();
            settle();
            // Pausing and resuming reloads the list; the query must still apply, so the started
            // visit stays hidden.
            assertNull("coming back listed pending visits the search leaves out", rowAt(page(list, 0), past, "Color"));
            ((SearchView) list.findViewById(R.id.sv_appointment_search_view)).setQuery("dora", true);
            settle();
            // The lower-case query still finds the booking made for the capitalized first name, so
            // the filter is expected to ignore case.
            assertNotNull(rowAt(page(list, 1), ahead, "Color"));
        } finally {
            // Out of the team again, so the salon's booking page offers only its own artists.
            app.authRepositoryProvider.get().login("salon@daltavik.test", "salon123").blockingFirst();
            // Removed after signing in as the salon again, whatever account the test body left
            // signed in.
            app.securedDaltavikApiProvider.get().removeArtist(gus).blockingFirst();
        }
    }

    /** The status the history list shows for the appointment. */
    static String historyStatus(Appointment appointment) {
        // Both click listeners are no-ops; the adapter is used only to bind one row, with no
        // screen attached.
        AppointmentHistoryAdapter adapter = new AppointmentHistoryAdapter(position -> { }, position -> { });
        // The raw appointment goes through AppointmentDetailMapper before binding, so the status
        // read back is what mapping and binding produce together.
        adapter.setItems(new AppointmentDetailMapper().mapList(Collections.singletonList(appointment)));
        // The FrameLayout serves only as a parent for inflating the row and is never shown.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        return text(row.itemView, R.id.tv_appointment_item_status);
    }

    /**
     * The details' cancel and no-show actions send the codes the lists read (1 canceled, 2 no-show), and
     * service durations travel in seconds, as the service screen sends them and the formatters read them.
     */
    @Test
    public void statusCodesAndDurationUnitsMeanWhatTheAppReads() {
        // Saturday after next Monday at 10:00 in the salon's zone. The second booking is 7200
        // seconds, two hours, later at 12:00, so the two do not overlap.
        long saturday = nextMonday().plusDays(5).atTime(10, 0).atZone(ZoneId.of("GMT-05:00")).toEpochSecond();
        proBooks("freelancer@daltavik.test", 101, 11, saturday, "Ezra");
        proBooks("freelancer@daltavik.test", 101, 11, saturday + 7200, "Faye");
        AppComponentImpl app = ((DaltavikApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        ApiService tabs = app.appointmentApiServiceProvider.get();
        // Each lookup takes the first upcoming match for the client's first name, so these first
        // names must not match other upcoming bookings.
        app.appointmentRepositoryProvider.get().cancelAppointment(tabs.getAppointmentsForRange("upcoming", "Ezra", 20, 0)
                .blockingFirst().get(0).getId()).blockingFirst();
        // The details' no-show action goes out through confirmAppointment.
        app.appointmentRepositoryProvider.get().confirmAppointment(tabs.getAppointmentsForRange("upcoming", "Faye", 20, 0)
                .blockingFirst().get(0).getId()).blockingFirst();
        // After the actions, both bookings are expected on the history tab and are found again by
        // first name.
        Appointment canceled = tabs.getAppointmentsForRange("history", "Ezra", 20, 0).blockingFirst().get(0);
        Appointment noShow = tabs.getAppointmentsForRange("history", "Faye", 20, 0).blockingFirst().get(0);
        assertEquals("Canceled", historyStatus(canceled));
        assertEquals("No show", historyStatus(noShow));
        // All four constructor arguments are null; map() is called on its own, so this relies on
        // map reading only the appointment.
        AppointmentRepositoryImpl details = new AppointmentRepositoryImpl(null, null, null, null);
        // Each status sets exactly one of the two flags: canceled for the canceled booking and
        // noShow for the other.
        assertTrue(details.map(canceled, true).canceled && !details.map(canceled, true).noShow);
        assertTrue(details.map(noShow, true).noShow && !details.map(noShow, true).canceled);

        ServiceRepository services = app.serviceRepositoryProvider.get();
        // The profile is that of the freelancer account, which the proBooks calls above left
        // signed in.
        long salon = services.getProfessionalProfile().blockingFirst().getSalonId();
        // 3600 is the duration in seconds, which the row mapper must render as "1h". The other
        // arguments are passed as they stand.
        SalonService blowout = services.addSalonService(13, 35, 3600, 900).blockingFirst();
        SalonServiceMapper rows = new SalonServiceMapper();
        // Only the added service and the existing service 11 are checked; any other offered
        // service is skipped.
        for (SalonService offered : services.getSalonServices(salon).blockingFirst()) {
            if (offered.getSalonServiceId() == blowout.getSalonServiceId()) {
                assertEquals("1h", rows.map(offered).name);
            } else if (offered.getServiceId() == 11) {
                assertEquals("45m", rows.map(offered).name);
            }
        }
        // Deleted again so that the service list is the same for tests that run later.
        services.deleteSalonService(blowout.getSalonServiceId()).blockingFirst();
    }

    @Test
    public void aNewlyBookedAppointmentIsConfirmedFromTheNewList() throws Exception {
        // Other classes' client bookings may still be unseen: Fay dismisses them all first.
        AppComponentImpl app = ((DaltavikApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        // Unseen bookings are cleared first so the one made below is the only new one and the hint
        // reads "1 new".
        app.authRepositoryProvider.get().login("freelancer@daltavik.test", "freelancer123").blockingFirst();
        app.securedDaltavikApiProvider.get().removeUnseenAppointments().blockingFirst();
        LocalDate wednesday = nextMonday().plusDays(2);
        clientBooks(wednesday, 13);
        ActivityController<ProfessionalMainActivity> home = home("freelancer@daltavik.test");
        ProfessionalMainActivity main = home.get();
        // The new-appointments hint is read from the calendar tab once it shows the booked day.
        bookTab(main, wednesday);
        TextView hint = main.findViewById(R.id.tv_new_appointments);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("1 new", hint.getText().toString());
        touch(hint);
        settle();
        // The request is only peeked: next() takes the same launch from the started-activity
        // queue, and this intent is needed to deliver the result back below.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        ActivityController<UnseenAppointmentsActivity> unseen = next(main, UnseenAppointmentsActivity.class);
        shot(unseen.get(), "unseen");
        RecyclerView rows = unseen.get().findViewById(R.id.rv_appointments);
        assertEquals("Cleo Client", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_client)).getText().toString());
        // Touching the first row must finish the list, which the isFinishing check asserts.
        touch(rows.getChildAt(0));
        settle();
        assertTrue("the list stayed open", unseen.get().isFinishing());

        // Results are not routed automatically, so the list's result code and intent are handed to
        // the home screen by hand. The pause and resume then make it reload, and the hint must
        // hide.
        shadowOf(main).receiveResult(request, shadowOf(unseen.get()).getResultCode(), shadowOf(unseen.get()).getResultIntent());
        home.pause().resume();
        settle();
        assertEquals(View.GONE, hint.getVisibility());
        shot(main, "confirmed");
    }

    @Test
    public void aBookedAppointmentIsMarkedNoShowFromItsDetails() throws Exception {
        // A new artist of Maple Salon, whose visit just begun is the only one at its time: the details offer No show only once it has started.
        AppComponentImpl app = ((DaltavikApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        long nia = newArtist(app, "Nia", "Noshow");
        try {
            // Two minutes before now, so the visit has started. getValue() runs from 1 for Monday
            // to 7 for Sunday, and % 7 turns Sunday into 0 and leaves Monday to Saturday as 1 to
            // 6. The schedule from 0 to 86400 seconds covers the whole day.
            ZonedDateTime start = Instant.now().minusSeconds(120).atZone(ZoneId.of("GMT-05:00"));
            // Nia works that whole day, so the visit is on her calendar at any hour the test runs.
            app.securedDaltavikApiProvider.get().setArtistSchedule(nia, "[{\"dayIndex\":" + start.getDayOfWeek().getValue() % 7
                    + ",\"isDayOff\":false,\"start\":0,\"end\":86400}]").blockingFirst();
            proBooks("salon@daltavik.test", nia, 12, start.toEpochSecond(), "Nell");
            ProfessionalMainActivity main = home("salon@daltavik.test").get();
            bookTab(main, start.toLocalDate());
            // Picks the artist at the last position of the selector, which the test relies on
            // being the artist just added.
            pick(main, R.id.book_artist_selector, ((RecyclerView) main.findViewById(R.id.book_artist_selector).findViewById(R.id.rv_content)).getAdapter().getItemCount() - 1);
            // The row label for the start time, e.g. a 14:05 start reads "02:05 PM".
            String at = DateTimeFormatter.ofPattern("hh:mm a", Locale.US).format(start);
            RecyclerView rows = main.findViewById(R.id.portianka);
            // Scrolls five positions at a time until the row for that time is attached or the
            // positions run out, since row() sees only attached children.
            for (int p = 0; row(main, at) == null && p < rows.getAdapter().getItemCount(); p += 5) {
                rows.scrollToPosition(p); // down the day, as a user scrolls to the visit
                settle();
            }
            touch(row(main, at));
            settle();
            ActivityController<AppointmentDetailsActivity> details = next(main, AppointmentDetailsActivity.class);
            shot(details.get(), "details");
            // After the no-show action settles, the first page's title is expected to read "No
            // show".
            touch(details.get().findViewById(R.id.btn_no_show));
            settle();
            shot(details.get(), "details2");
            RecyclerView pages = details.get().findViewById(R.id.rv_appointments);
            assertEquals("No show", ((TextView) pages.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        } finally {
            // The salon signs in again before the removal, whatever session the test body left.
            app.authRepositoryProvider.get().login("salon@daltavik.test", "salon123").blockingFirst();
            app.securedDaltavikApiProvider.get().removeArtist(nia).blockingFirst();
        }
    }
}
