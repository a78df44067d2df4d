/*
 * Robolectric tests drive the clients tab of the professional home screen against a stub backend
 * that starts once per class: listing and searching, adding and then editing a client, a client's
 * visit history, and importing phone contacts. Helpers from ProfessionalCalendarTest open the home
 * activity for an account (home), drain pending work (settle), build the next started activity
 * (next) and save screenshots (shot). The import tests register DeviceContacts as the contacts
 * provider before seeding it with contact(). They call answer() only after the permission prompt
 * has been started. Tests that change data take the home activity through stop and restart before
 * they check the list again.
 */
package app.professional;

import static app.professional.ProfessionalCalendarTest.home;
import static app.professional.ProfessionalCalendarTest.next;
import static app.professional.ProfessionalCalendarTest.settle;
import static app.professional.ProfessionalCalendarTest.shot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.daltavik.daltavik.Touch.touch;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.professional.ProfessionalMainActivity;
import com.daltavik.Daltavik.ui.professional.client.ProfessionalClientActivity;
import com.daltavik.Daltavik.ui.professional.clientsImport.ClientsImportActivity;
import com.daltavik.core.ui.permissions.DaltavikPermissionsRationaleActivity;
import com.daltavik.core.utils.RelayUtils;
import com.daltavik.daltavik.R;
import com.daltavik.daltavik.Touch;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.BackendServer;

/** The CLIENTS tab: the list with its call action, adding and editing a client. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class ProfessionalClientsTest {

    /**
     * Runs once for the class, so every test shares one stub backend and the data earlier tests
     * saved in it.
     */
    @BeforeClass
    public static void backend() throws Exception {
        BackendServer.start();
    }

    /**
     * Tab index 1 is the clients tab in these tests; settle() lets its fragment load before
     * callers look up its views. The controller passed in must already be set up.
     */
    static ProfessionalMainActivity clientsTab(ActivityController<ProfessionalMainActivity> home) {
        home.get().navigationBar.getTabAt(1).select();
        settle();
        return home.get();
    }

    /**
     * The view must exist and be a TextView, or this throws.
     */
    static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theClientsTabListsTheSalonsClientsWithTheirPhones() throws Exception {
        ProfessionalMainActivity main = clientsTab(home("freelancer@daltavik.test"));
        shot(main, "clients");
        RecyclerView rows = main.findViewById(R.id.rv_clients);
        // Row 0 comes from the stub backend's data for the freelancer account.
        assertEquals("Cleo Client", text(rows.getChildAt(0), R.id.tv_name));
        assertEquals("(212) 555-0199", text(rows.getChildAt(0), R.id.tv_phone));

        ((androidx.appcompat.widget.SearchView) main.findViewById(R.id.sv_clients)).setQuery("Nobody", true);
        settle();
        TextView none = main.findViewById(R.id.tv_no_search_results);
        assertEquals(android.view.View.VISIBLE, none.getVisibility());
        assertEquals("No results", none.getText().toString());
    }

    @Test
    public void aNewClientIsSavedListedAndEdited() throws Exception {
        // The controller is kept so the lifecycle can be cycled later in the test.
        ActivityController<ProfessionalMainActivity> home = home("salon@daltavik.test");
        ProfessionalMainActivity main = clientsTab(home);
        touch(main.findViewById(R.id.iv_add_client));
        settle();
        // next() builds the activity from the intent the add icon started.
        ActivityController<ProfessionalClientActivity> add = next(main, ProfessionalClientActivity.class);
        ((EditText) add.get().findViewById(R.id.et_first_name)).setText("Nora");
        ((EditText) add.get().findViewById(R.id.et_last_name)).setText("Newman");
        ((EditText) add.get().findViewById(R.id.et_phone)).setText("2125550123");
        touch(add.get().findViewById(R.id.btn_save_client));
        settle();
        // A successful save finishes the add screen, so isFinishing() stands for "saved and
        // closed".
        assertTrue("the new client screen stayed open", add.get().isFinishing());

        // Stopping and restarting the same instance keeps the views, so the list found below is
        // the one shown after the return.
        home.pause().stop().restart().start().resume();
        settle();
        RecyclerView rows = main.findViewById(R.id.rv_clients);
        // The new client is expected first, ahead of any other clients of the salon account.
        assertEquals("Nora Newman", text(rows.getChildAt(0), R.id.tv_name));
        touch(rows.getChildAt(0).findViewById(R.id.tv_name)); // the name: the phone number below it calls
        settle();
        ActivityController<ProfessionalClientActivity> edit = next(main, ProfessionalClientActivity.class);
        shot(edit.get(), "client-edit");
        EditText last = edit.get().findViewById(R.id.et_last_name);
        assertEquals("Newman", last.getText().toString());
        last.setText("Newton");
        touch(edit.get().findViewById(R.id.btn_save_client));
        settle();
        assertTrue("the client screen stayed open", edit.get().isFinishing());

        home.pause().stop().restart().start().resume();
        settle();
        // rows still refers to the live list, since the activity was restarted, not recreated.
        assertEquals("Nora Newton", text(rows.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void aClientsFullHistoryShowsTheirComingVisitUnderUpcoming() throws Exception {
        // The visit starts nine days after next Monday at 16:00 at offset GMT-05:00, in epoch
        // seconds, so it lies ahead and counts as upcoming.
        long start = ProfessionalCalendarTest.nextMonday().plusDays(9).atTime(16, 0).atZone(org.threeten.bp.ZoneId.of("GMT-05:00")).toEpochSecond();
        // The booking is made before the home screen opens, so Hana Dune is among the clients it
        // loads.
        ProfessionalAppointmentsTest.proBooks("freelancer@daltavik.test", 101, 11, start, "Hana");
        ProfessionalMainActivity main = clientsTab(home("freelancer@daltavik.test"));
        RecyclerView rows = main.findViewById(R.id.rv_clients);
        // indexOf gives -1 if the name is not among the laid-out rows, and the lookup then fails
        // with a null row.
        touch(rows.getChildAt(names(rows).indexOf("Hana Dune")).findViewById(R.id.tv_name));
        settle();
        ProfessionalClientActivity client = next(main, ProfessionalClientActivity.class).get();
        // The coming visit reads Booked, and its status opens no new booking.
        View visit = ((RecyclerView) client.findViewById(R.id.rv_appointments)).getChildAt(0);
        // The row must be laid out with a height, not just present.
        assertTrue(visit.isShown() && visit.getHeight() > 0);
        assertEquals("Booked", text(visit, R.id.tv_appointment_item_status));
        // 4.5 is the WCAG AA contrast minimum for normal text, measured between the status text
        // color and the row background.
        assertTrue("Booked is hard to read", androidx.core.graphics.ColorUtils.calculateContrast(((TextView) visit.findViewById(R.id.tv_appointment_item_status)).getCurrentTextColor(),
                ((android.graphics.drawable.ColorDrawable) visit.findViewById(R.id.root_appointment_item_layout).getBackground()).getColor()) >= 4.5);
        touch(visit.findViewById(R.id.tv_appointment_item_status));
        // A null next activity means the tap on the status started nothing.
        assertNull("the booked visit opened a new booking", shadowOf(client).getNextStartedActivity());
        touch(visit);
        // Tapping the row itself, not its status, opens the visit's details.
        Activity details = next(client, com.daltavik.Daltavik.ui.appointmentDetails.AppointmentDetailsActivity.class).get();
        // The row's date text is split on " / ", and its first part must appear on the details
        // screen.
        ProfessionalCalendarTest.shown(details, text(visit, R.id.tv_appointment_item_date).split(" / ")[0]);
        touch(client.findViewById(R.id.tv_view_full_history));
        settle();
        Activity history = next(client, com.daltavik.Daltavik.ui.professional.client.appointments.FullApptsHistoryActivity.class).get();
        com.google.android.material.tabs.TabLayout tabs = history.findViewById(R.id.main_tabs);
        // The tab is picked by label, so its position does not matter; if no tab reads Upcoming,
        // the current tab stays selected.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("Upcoming".equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        settle();
        shot(history, "client-full-history");
        androidx.viewpager.widget.ViewPager pager = history.findViewById(R.id.pager_prof_client_full_history);
        // The "android:switcher:<pager id>:<position>" tag is how FragmentPagerAdapter names its
        // fragments, so this finds the page now shown.
        RecyclerView upcoming = ((androidx.fragment.app.FragmentActivity) history).getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.pager_prof_client_full_history + ":" + pager.getCurrentItem()).getView().findViewById(R.id.rv_appointments);
        // The first upcoming row must name the Haircut service booked above.
        assertTrue("the upcoming visit is not listed", upcoming.getChildCount() > 0
                && text(upcoming.getChildAt(0), R.id.tv_appointment_item_services).startsWith("Haircut"));
    }

    /**
     * Reads only the rows the RecyclerView has as child views, not every item in its adapter.
     */
    static java.util.List<String> names(RecyclerView rows) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(text(rows.getChildAt(i), R.id.tv_name));
        }
        return names;
    }

    /** The device's contacts provider: contacts with one phone each, added through the ContentResolver. */
    public static class DeviceContacts extends ContentProvider {
        /**
         * Contacts and phones are two cursors joined by id, like the provider's Contacts and Phone
         * tables.
         */
        final MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
        final MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.NUMBER});

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Ids follow the contact count, so the first insert gets "1", the second "2", and the
            // phone row shares the contact's id.
            String id = String.valueOf(contacts.getCount() + 1);
            contacts.addRow(new Object[]{id, values.getAsString(ContactsContract.Contacts.DISPLAY_NAME)});
            phones.addRow(new Object[]{id, values.getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER)});
            // For example, the first insert returns the given URI with "/1" appended.
            return Uri.withAppendedPath(uri, id);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection, arguments and order are ignored. Any URI other than
            // Contacts.CONTENT_URI gets the phones cursor.
            MatrixCursor rows = uri.equals(ContactsContract.Contacts.CONTENT_URI) ? contacts : phones;
            // The same cursor object goes out on every query, so it is rewound first; otherwise a
            // second read would start past the last row.
            rows.moveToPosition(-1);
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The insert reaches DeviceContacts only after the test has registered it under
     * ContactsContract.AUTHORITY.
     */
    static void contact(String name, String phone) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, values);
    }

    /** Answers the system's contacts permission prompt. */
    static void answer(ProfessionalMainActivity main, int result) {
        // Robolectric records the permission request as a started activity whose intent lists the
        // asked permissions.
        Intent prompt = shadowOf(main).getNextStartedActivity();
        String[] asked = prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // Only READ_CONTACTS may be asked for, and nothing else with it.
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS), Arrays.asList(asked));
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Granting on the shadow application makes later permission checks pass; on denial the
            // permission stays missing.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        }
        // The result goes back as the system dialog would send it, with RESULT_OK even on denial;
        // the outcome is in the results array.
        shadowOf(main).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
        settle();
    }

    @Test
    public void phoneContactsAreImportedAsClients() throws Exception {
        // Cleo books Maple Salon online first, which makes her one of its clients.
        long start = ProfessionalCalendarTest.nextMonday().plusDays(12).atTime(10, 0).atZone(org.threeten.bp.ZoneId.of("GMT-05:00")).toEpochSecond();
        // A client account books Maple Salon online here, not through the salon's own screens.
        ProfessionalAppointmentsTest.books("client@daltavik.test", RelayUtils.CLIENT_BOOK_APPT_ENDPOINT, "\"artistId\":103,\"serviceId\":11,\"startTimestamp\":" + start);
        // Registering the provider must come before contact(), whose insert goes through the
        // resolver to it.
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        contact("Lena Park", "(312) 555-0142");
        ActivityController<ProfessionalMainActivity> home = home("salon@daltavik.test");
        ProfessionalMainActivity main = clientsTab(home);
        touch(main.findViewById(R.id.tv_upload_clients));
        settle();
        // The app's rationale screen comes before the system prompt on the first request.
        touch(next(main, DaltavikPermissionsRationaleActivity.class).get().findViewById(R.id.btn_go_ahead));
        settle();
        answer(main, PackageManager.PERMISSION_GRANTED);

        ClientsImportActivity screen = next(main, ClientsImportActivity.class).get();
        RecyclerView rows = screen.findViewById(R.id.rv_clients);
        assertEquals("Lena Park", text(rows.getChildAt(0), R.id.tv_name));
        // Tapping the row selects the contact for import.
        touch(rows.getChildAt(0));
        shot(screen, "clients-import");
        touch(screen.importButton);
        settle();
        assertTrue("the import screen stayed open", screen.isFinishing());

        home.pause().stop().restart().start().resume();
        settle();
        // The list holds both the imported contact and the client who booked online.
        assertTrue(names(main.findViewById(R.id.rv_clients)).containsAll(Arrays.asList("Lena Park", "Cleo Client")));
    }

    @Test
    public void aRefusedPromptShowsTheErrorAndOnlyNewFullNamedContactsAreOffered() throws Exception {
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        // Of the four contacts, Cleo Client is already a client of the freelancer, Solo has one
        // name, and Bo Short has a three-digit phone; only Mia Stone should be offered.
        contact("Cleo Client", "(212) 555-0199");
        contact("Solo", "(212) 555-0150");
        contact("Bo Short", "555");
        contact("Mia Stone", "+1 312 555 0177");
        ProfessionalMainActivity main = clientsTab(home("freelancer@daltavik.test"));
        touch(main.findViewById(R.id.tv_upload_clients));
        settle();
        touch(next(main, DaltavikPermissionsRationaleActivity.class).get().findViewById(R.id.btn_go_ahead));
        settle();
        answer(main, PackageManager.PERMISSION_DENIED);
        // After the refusal, the contacts error text is somewhere in the home screen's view tree.
        assertTrue(Touch.find(main.getWindow().getDecorView(), main.getString(R.string.permissions_error_contacts)) != null);
        // A refusal opens no import screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        // This time answer() follows at once, as no rationale screen is started before the prompt.
        touch(main.findViewById(R.id.tv_upload_clients));
        settle();
        answer(main, PackageManager.PERMISSION_GRANTED);
        ClientsImportActivity screen = next(main, ClientsImportActivity.class).get();
        assertEquals(Arrays.asList("Mia Stone"), names(screen.findViewById(R.id.rv_clients)));
    }
}
