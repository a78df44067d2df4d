package com.daltavik.Daltavik.ui.client.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.daltavik.Daltavik.application.DaltavikApplication;
import com.daltavik.Daltavik.ui.appointmentDetails.AppointmentDetailsActivity;
import com.daltavik.Daltavik.ui.card.add.NewCardActivity;
import com.daltavik.Daltavik.ui.client.ClientMainActivity;
import com.daltavik.Daltavik.ui.client.timeselection.ClientBookTimeSelectionActivity;
import com.daltavik.core.ui.permissions.DaltavikPermissionsRationaleActivity;
import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.daltavik.R;
import com.daltavik.daltavik.Screenshots;

import java.io.File;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.runners.MethodSorters;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.appointments.booking.BookingData;
import com.daltavik.core.entities.appointments.Appointment;
import stubs.backend.BackendServer;

/** Job 32: a client books a service with an artist at a time, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ClientBookTest {

  @BeforeClass
  public static void backend() throws Exception {
    BackendServer.start();
  }

  static void settle() throws InterruptedException {
    for (int i = 0; i < 60; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
      Thread.sleep(20);
    }
  }

  static String client;

  /** Signs in as a client of its own (signed up once), so no other test's cards or bookings show. */
  static DaltavikApplication signIn() {
    DaltavikApplication app = (DaltavikApplication) RuntimeEnvironment.getApplication();
    if (client == null) {
      client = "booker" + System.nanoTime() + "@daltavik.test";
      app.getApplicationComponent().authRepositoryProvider.get()
          .signUpClient(client, "Bea", "Booker", "2125550123", "booker123", "", "").blockingFirst();
    }
    app.getApplicationComponent().authRepositoryProvider.get().login(client, "booker123").blockingFirst();
    return app;
  }

  static View find(View root, String text) {
    if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
      return root;
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        View found = find(((ViewGroup) root).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Opens a drop-down and taps its row showing the text. */
  static void pick(Activity activity, int dropDown, String text) throws InterruptedException {
    View view = activity.findViewById(dropDown);
    view.findViewById(R.id.daltavik_drop_down_header).performClick();
    settle();
    View row = find(view, text);
    assertNotNull(text, row);
    while (!(row.getParent() instanceof RecyclerView)) {
      row = (View) row.getParent();
    }
    row.performClick();
    settle();
  }

  @Test
  public void a_bookFromSalonPage() throws Exception {
    DaltavikApplication app = signIn();
    // As the salon page's "book here" (DalvaZoFragment.openBooking) fills it: Maple Salon, its address.
    BookingData data = new BookingData();
    data.createdAt = 106;
    data.duration = 107;
    Intent intent = new Intent(app, ClientBookActivity.class).putExtra("appointment_data", data);
    ClientBookActivity book = Robolectric.buildActivity(ClientBookActivity.class, intent).setup().get();
    settle();
    pick(book, R.id.dv_categories, "Hair");
    pick(book, R.id.dv_services, "Haircut");
    book.findViewById(R.id.tv_date).performClick();
    settle();
    ShadowActivity.IntentForResult forTime = shadowOf(book).getNextStartedActivityForResult();
    assertEquals(ClientBookTimeSelectionActivity.class.getName(), forTime.intent.getComponent().getClassName());
    ClientBookTimeSelectionActivity time = Robolectric.buildActivity(ClientBookTimeSelectionActivity.class, forTime.intent).setup().get();
    settle();
    // The day the calendar's date listener hands over: next Tuesday, a working day of the artist.
    time.selectDate(DaltavikDateTime.fromSeconds(LocalDate.now(ZoneId.of("America/New_York"))
        .with(TemporalAdjusters.next(DayOfWeek.TUESDAY)).atTime(12, 0).atZone(ZoneId.of("America/New_York")).toEpochSecond()));
    settle();
    Screenshots.save(time.getWindow().getDecorView(), new File("target/screenshots/book-time.png"));
    RecyclerView slots = time.timeSelectionView.timesRecycler;
    View slot = null;
    for (int i = 0; i < slots.getChildCount() && slot == null; i++) {
      if (slots.getChildAt(i).findViewById(R.id.tv_time).isEnabled()) {
        slot = slots.getChildAt(i);
      }
    }
    assertNotNull("no free time shown", slot);
    slot.performClick();
    assertTrue(time.isFinishing());
    shadowOf(book).receiveResult(forTime.intent, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
    settle();
    shadowOf(book).clearNextStartedActivities();
    book.footerView.saveButton.performClick();
    settle();
    // No card on file: the card form opens and nothing is booked.
    assertEquals(NewCardActivity.class.getName(), shadowOf(book).getNextStartedActivity().getComponent().getClassName());
    app.getApplicationComponent().securedDaltavikApiProvider.get().addPaymentSource("tok_4242").blockingFirst();
    book.footerView.saveButton.performClick();
    settle();
    Screenshots.save(book.getWindow().getDecorView(), new File("target/screenshots/book.png"));
    // Saved: the screen closes and the client's upcoming tab holds the haircut with Ari.
    assertTrue(book.isFinishing());
    List<Appointment> upcoming = app.getApplicationComponent().securedDaltavikApiProvider.get()
        .getClientAppointments("upcoming", 20, 0).blockingFirst().getAppointments();
    assertEquals(1, upcoming.size());
    assertEquals("Haircut", upcoming.get(0).getService().getServiceName());
    assertEquals("Ari", upcoming.get(0).getMasterUser().getFirstName());
  }

  /** Job 33: the APPOINTMENTS tab of the client's main screen lists the booking under upcoming. */
  @Test
  public void b_myAppointments() throws Exception {
    DaltavikApplication app = signIn();
    ClientMainActivity main = Robolectric.buildActivity(ClientMainActivity.class,
        new ClientMainActivity.ClientMainLauncher(app).buildIntent()).setup().get();
    settle();
    main.navigationBar.getTabAt(ClientMainActivity.TAB_APPOINTMENTS).select();
    settle();
    ((TabLayout) main.findViewById(R.id.tabs_appointments)).getTabAt(1).select();
    settle();
    Screenshots.save(main.getWindow().getDecorView(), new File("target/screenshots/appointments.png"));
    View row = find(main.getWindow().getDecorView(), "Maple Salon");
    assertNotNull("the booking is not listed", row);
    while (!(row.getParent() instanceof RecyclerView)) {
      row = (View) row.getParent();
    }
    row.findViewById(R.id.root_appointment_item_layout).performClick();
    settle();
    assertEquals(AppointmentDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }
}
