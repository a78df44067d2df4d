/*
 * Drives the professional home screen and the screens it opens against a stub backend, and holds
 * helpers that the appointments test also imports. home signs in and builds the main activity;
 * bookTab, row and swiped reach a calendar row; next turns the latest launch into a running
 * activity. pick and shown act on drop-downs and visible text, and settle lets the main looper
 * catch up between steps. Child screens do not return their results on their own. Tests peek the
 * request, build the child with next and hand its result back with receiveResult, then pause and
 * resume the parent where it must reload. shot saves each stage as a PNG.
 */
package app.professional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.daltavik.daltavik.Touch.touch;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.appointments.BookingCalendarFragment;
import app.ui.professional.profile.ProfileJobsTest;

import com.daltavik.Daltavik.application.DaltavikApplication;
import com.daltavik.Daltavik.ui.appointmentDetails.AppointmentDetailsActivity;
import com.daltavik.Daltavik.ui.professional.ProfessionalMainActivity;
import com.daltavik.Daltavik.ui.professional.blocktime.BlockTimeActivity;
import com.daltavik.Daltavik.ui.professional.blocktime.DateSelectionActivity;
import com.daltavik.Daltavik.ui.professional.book.ProfessionalBookActivity;
import com.daltavik.Daltavik.ui.professional.clientselection.ClientSelectionActivity;
import com.daltavik.Daltavik.ui.professional.timeselection.ProfessionalTimeSelectionActivity;
import com.daltavik.core.base.adapters.ListAdapter;
import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.daltavik.R;
import com.daltavik.daltavik.Screenshots;

import java.io.File;
import java.time.Duration;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.TemporalAdjusters;

import stubs.backend.BackendServer;

/** The professional's home, calendar, booking and block jobs from the screen the app opens after sign-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class ProfessionalCalendarTest {
    @BeforeClass
    public static void backend() throws Exception {
        BackendServer.start();
    }

    /**
     * Alternates 40 ms of looper idling with 40 ms of real sleep for 30 rounds, about 1.2 s of
     * each. Posted UI work runs, and work on other threads gets time to post back. An interrupt
     * ends the wait early without failing.
     */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * The password is derived from the email as in the appointments test. setup() takes the
     * activity through create, start and resume before the settle.
     */
    public static ActivityController<ProfessionalMainActivity> home(String email) {
        DaltavikApplication app = (DaltavikApplication) RuntimeEnvironment.getApplication();
        app.getApplicationComponent().authRepositoryProvider.get()
                .login(email, email.substring(0, email.indexOf('@')) + "123").blockingFirst();
        ActivityController<ProfessionalMainActivity> home = Robolectric.buildActivity(ProfessionalMainActivity.class,
                new ProfessionalMainActivity.IntentBuilder(app).buildIntent()).setup();
        settle();
        return home;
    }

    /** The BOOK tab showing the given day. */
    static BookingCalendarFragment bookTab(ProfessionalMainActivity main, LocalDate day) {
        // Tab 0 holds the booking calendar; it must be selected so that the fragment in
        // child_container is the calendar when it is cast.
        main.navigationBar.getTabAt(0).select();
        settle();
        BookingCalendarFragment calendar = (BookingCalendarFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.child_container);
        // The day starts at midnight in the JVM's default zone, not in the GMT-05:00 zone that
        // bookings use.
        calendar.showSelectedDay(DaltavikDateTime.fromZonedDateTime(day.atStartOfDay(ZoneId.systemDefault())));
        settle();
        return calendar;
    }

    static LocalDate nextMonday() {
        // TemporalAdjusters.next is strictly after today, so on a Monday it gives the following
        // week's Monday; the result is at least one day ahead.
        return LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY));
    }

    /** The calendar row showing the time, e.g. "10:00 AM". */
    static View row(Activity activity, String time) {
        // Only attached children are scanned, so a time scrolled off screen gives null. Each child
        // must hold a tv_start_time view.
        RecyclerView rows = activity.findViewById(R.id.portianka);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView start = rows.getChildAt(i).findViewById(R.id.tv_start_time);
            if (start.getText().toString().equals(time)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** The calendar row at the time, swiped open as a user does to show its actions. */
    static View swiped(Activity activity, String time) {
        com.daimajia.swipe.SwipeLayout row = (com.daimajia.swipe.SwipeLayout) row(activity, time);
        // open(false) opens the row without the smooth animation, so its action buttons can be
        // touched at once.
        row.open(false);
        return row;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // Pops the next started activity, so each launch can be taken only once; an intent needed
        // later must be peeked before this.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() creates, starts and resumes the screen with the intent that launched it.
        ActivityController<T> next = Robolectric.buildActivity(type, intent).setup();
        settle();
        return next;
    }

    /** Opens the drop-down by a touch and touches its item; all its rows show, the last one too, without scrolling. */
    static void pick(Activity activity, int dropDown, int item) {
        View view = activity.findViewById(dropDown);
        touch(view.findViewById(R.id.daltavik_drop_down_header));
        RecyclerView items = view.findViewById(R.id.rv_content);
        // The check comes before the touch because findViewByPosition returns null for rows not
        // laid out, so the wanted item must already be on screen.
        ProfileJobsTest.assertAllRowsShow(view);
        touch(items.getLayoutManager().findViewByPosition(item));
        settle();
    }

    /** The view showing the text. */
    static View shown(Activity activity, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches views whose text contains the string, ignoring case. Requiring
        // exactly one match also fails when the text shows twice.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text + " does not show", found.size() == 1 && found.get(0).isShown());
        return found.get(0);
    }

    static void shot(Activity activity, String name) throws Exception {
        // The file lands in target/screenshots relative to the working directory, named after the
        // stage.
        Screenshots.save(activity.getWindow().getDecorView(), new File("target/screenshots/" + name + ".png"));
    }

    @Test
    public void bookAClientFromACalendarSlot() throws Exception {
        ActivityController<ProfessionalMainActivity> home = home("freelancer@daltavik.test");
        ProfessionalMainActivity main = home.get();
        bookTab(main, nextMonday());
        shot(main, "calendar");
        // The swiped-open 10:00 AM row exposes its book action, which leads to client selection.
        touch(swiped(main, "10:00 AM").findViewById(R.id.action_book));
        settle();
        ActivityController<ClientSelectionActivity> selection = next(main, ClientSelectionActivity.class);
        RecyclerView clients = selection.get().findViewById(R.id.rv_clients);
        touch(clients.getChildAt(0));
        settle();
        // Main receives the chosen client and then starts the booking screen, which next() picks
        // up.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                shadowOf(selection.get()).getResultCode(), shadowOf(selection.get()).getResultIntent());
        settle();
        ActivityController<ProfessionalBookActivity> book = next(main, ProfessionalBookActivity.class);
        pick(book.get(), R.id.dv_categories, 0);
        pick(book.get(), R.id.dv_services, 0);
        // the time step: the calendar and the day's slots show; 11:00 AM is picked instead
        touch(book.get().findViewById(R.id.tv_date));
        settle();
        // Peeked so the time screen can still be built by next() and its result returned through
        // this request.
        Intent timeRequest = shadowOf(book.get()).peekNextStartedActivityForResult().intent;
        ProfessionalTimeSelectionActivity time = next(book.get(), ProfessionalTimeSelectionActivity.class).get();
        shot(time, "time");
        // Fails if the month title shows more than once or is hidden.
        shown(time, time.calendarView.mTitleView.getText().toString()); // the month shows once
        assertTrue("the calendar has no height", time.calendarView.getHeight() > 0);
        // The assertion below guards the index: child 8 of the slot list must be the 11:00 AM
        // slot.
        View slot = time.timeSelectionView.timesRecycler.getChildAt(8);
        assertEquals("11:00 AM", ((TextView) slot.findViewById(R.id.tv_time)).getText().toString());
        assertTrue("the slots have no height", slot.getHeight() > 0 && time.timeSelectionView.getHeight() > 0);
        touch(slot);
        // The chosen slot is handed back to the booking screen by hand, as screens do not return
        // results on their own.
        shadowOf(book.get()).receiveResult(timeRequest, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
        settle();
        shot(book.get(), "book");
        // a second service is added, opened from its title and removed again by its Remove button
        touch(book.get().footerView.addServiceButton);
        settle();
        View title = shown(book.get(), "Appointment 2");
        // The title's parent row is the touch target that opens the second service.
        touch((View) title.getParent());
        settle();
        touch(shown(book.get(), "Remove"));
        settle();
        // With the added service removed, the booking screen's adapter is expected to hold no
        // groups.
        assertEquals(0, book.get().adapter.getGroupCount());
        touch(book.get().findViewById(R.id.btn_save));
        settle();
        assertTrue("the booking screen stayed open", book.get().isFinishing());

        // Saving only finishes the booking screen; pausing and resuming main makes it reload and
        // show the new booking.
        home.pause().resume();
        settle();
        shot(main, "booked");
        View booked = row(main, "11:00 AM");
        assertEquals("Cleo Client", ((TextView) booked.findViewById(R.id.tv_client)).getText().toString());
        assertEquals("Haircut", ((TextView) booked.findViewById(R.id.tv_service)).getText().toString());
        // its details tell when the client's confirmation was requested
        touch(booked);
        settle();
        Activity details = next(main, AppointmentDetailsActivity.class).get();
        shown(details, "Confirmation requested on");
        // Only today's date in GMT-05:00 followed by " / " is matched. shown() matches by
        // containment, so any time after it passes.
        shown(details, DateTimeFormatter.ofPattern("MMMM dd, yyyy / ", Locale.US).format(LocalDate.now(ZoneId.of("GMT-05:00"))));
    }

    /** The icon at the end of a booked row's client name. */
    static int clientIcon(View row) {
        // Index 2 of getCompoundDrawables is the right-hand drawable; the shadow reports the
        // resource it was loaded from.
        return shadowOf(((TextView) row.findViewById(R.id.tv_client)).getCompoundDrawables()[2]).getCreatedFromResId();
    }

    @Test
    public void bookedRowsShowWhetherTheClientConfirmedOrWasOnlyAsked() throws Exception {
        LocalDate thursday = nextMonday().plusDays(3);
        // The client's own booking at 09:00 must show the confirmed icon. The professional's
        // booking at 10:00 shows the sent icon, since that client was only asked.
        ProfessionalAppointmentsTest.clientBooks(thursday, 9);
        ProfessionalAppointmentsTest.proBooks("freelancer@daltavik.test", 101, 11,
                thursday.atTime(10, 0).atZone(ZoneId.of("GMT-05:00")).toEpochSecond(), "Gwen");
        ProfessionalMainActivity main = home("freelancer@daltavik.test").get();
        bookTab(main, thursday);
        shot(main, "confirmations");
        assertEquals(R.drawable.ic_message_confirmed, clientIcon(row(main, "09:00 AM")));
        assertEquals(R.drawable.ic_message_sent, clientIcon(row(main, "10:00 AM")));
    }

    @Test
    public void theSalonPicksItsLastArtistAndTheCalendarShowsTheirDay() throws Exception {
        ProfessionalMainActivity main = home("salon@daltavik.test").get();
        bookTab(main, nextMonday());
        RecyclerView artists = main.findViewById(R.id.book_artist_selector).findViewById(R.id.rv_content);
        int last = artists.getAdapter().getItemCount() - 1;
        pick(main, R.id.book_artist_selector, last);
        shot(main, "salon-calendar");
        // The drop-down header must show the label of the artist just picked.
        assertEquals(((ListAdapter) artists.getAdapter()).getItemString(last), ((TextView) main.findViewById(R.id.daltavik_drop_down_selection)).getText().toString());
        assertNotNull(row(main, "09:00 AM"));
    }

    @Test
    public void homeOpensTheSetupTabWhileTheProfileIsIncompleteAndTheMenuBooks() throws Exception {
        ProfessionalMainActivity main = home("freelancer@daltavik.test").get();
        shot(main, "home");
        // Tab 4 is expected to be selected at start while the profile is incomplete, with the
        // profile fragment in the container.
        assertTrue(main.navigationBar.getTabAt(4).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.child_container)
                instanceof app.ui.professional.profile.ProfileFragment);
        // The badge is an extra child next to the tab's custom view in the same parent, so a
        // parent with one child means no badge.
        assertTrue("no completion badge", ((ViewGroup) main.navigationBar.getTabAt(4).getCustomView().getParent()).getChildCount() > 1);
        // the badge sits on the tab's top-end corner, clear of the word drawn on its icon
        android.graphics.Rect badge = new android.graphics.Rect(), icon = new android.graphics.Rect();
        // The badge's and the icon's on-screen rectangles must not overlap.
        assertTrue("the badge covers the tab's word", ((ViewGroup) main.navigationBar.getTabAt(4).getCustomView().getParent()).getChildAt(1).getGlobalVisibleRect(badge)
                && main.navigationBar.getTabAt(4).getCustomView().findViewById(R.id.iv_icon).getGlobalVisibleRect(icon) && !android.graphics.Rect.intersects(badge, icon));

        // The floating menu's add button reveals the book entry, which must open client selection.
        touch(main.floatMenu.addButton);
        settle();
        touch(main.floatMenu.bookButton.rootView);
        settle();
        next(main, ClientSelectionActivity.class);
    }

    @Test
    public void theCalendarShowsTheWorkingHoursOfTheChosenDayAndNoneOnTheDayOff() throws Exception {
        ProfessionalMainActivity main = home("freelancer@daltavik.test").get();
        bookTab(main, nextMonday());
        assertNotNull(row(main, "09:00 AM"));
        assertNotNull(row(main, "12:00 PM"));

        // The day before next Monday is a Sunday, expected as the day off with no calendar rows at
        // all.
        bookTab(main, nextMonday().minusDays(1));
        RecyclerView rows = main.findViewById(R.id.portianka);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void blockingASlotShowsItBlockedUntilUnblocked() throws Exception {
        ActivityController<ProfessionalMainActivity> home = home("freelancer@daltavik.test");
        ProfessionalMainActivity main = home.get();
        LocalDate tuesday = nextMonday().plusDays(1);
        bookTab(main, tuesday);
        // The block action of the swiped 11:00 AM row opens the block screen for a result.
        touch(swiped(main, "11:00 AM").findViewById(R.id.action_block));
        settle();
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        ActivityController<BlockTimeActivity> block = next(main, BlockTimeActivity.class);
        touch(block.get().findViewById(R.id.tv_date));
        settle();
        Intent datesRequest = shadowOf(block.get()).peekNextStartedActivityForResult().intent;
        DateSelectionActivity dates = next(block.get(), DateSelectionActivity.class).get();
        shot(dates, "dates");
        assertTrue("the calendar has no height", dates.calendarView.getHeight() > 0);
        // Done closes the date picker, and its result is handed back to the block screen by hand.
        touch(dates.doneView);
        shadowOf(block.get()).receiveResult(datesRequest, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
        settle();
        shot(block.get(), "block");
        touch(block.get().findViewById(R.id.btn_block));
        settle();
        assertTrue("the block screen stayed open", block.get().isFinishing());

        // The block screen's result goes back to main, then the pause and resume reload the
        // calendar.
        shadowOf(main).receiveResult(request, shadowOf(block.get()).getResultCode(), shadowOf(block.get()).getResultIntent());
        home.pause().resume();
        settle();
        shot(main, "blocked");
        View blocked = row(main, "11:00 AM");
        assertEquals("Blocked: Fay Freelancer", ((TextView) blocked.findViewById(R.id.tv_client)).getText().toString());
        assertNotNull("the morning stays free", row(main, "09:00 AM").findViewById(R.id.action_book));
        // The block runs to the day's end, so no separate 11:15 AM row is expected.
        assertEquals("blocked to the day's end", null, row(main, "11:15 AM"));

        // Unblocking from the swiped row must bring back the book action at 11:00 AM.
        touch(swiped(main, "11:00 AM").findViewById(R.id.action_unblock));
        settle();
        assertNotNull(row(main, "11:00 AM").findViewById(R.id.action_book));
    }
}
