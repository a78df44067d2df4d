package com.daltavik.Daltavik.ui.client.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.daltavik.Daltavik.application.DaltavikApplication;
import com.daltavik.Daltavik.ui.appointmentDetails.AppointmentDetailsActivity;
import com.daltavik.Daltavik.ui.card.add.NewCardActivity;
import com.daltavik.Daltavik.ui.client.ClientMainActivity;
import com.daltavik.Daltavik.ui.client.payment.ClientPaymentApprovalActivity;
import com.daltavik.Daltavik.ui.client.timeselection.ClientBookTimeSelectionActivity;
import com.daltavik.core.ui.permissions.DaltavikPermissionsRationaleActivity;
import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.daltavik.R;
import com.daltavik.daltavik.Screenshots;
import com.daltavik.daltavik.Touch;
import com.daltavik.photoselection.ui.PhotoSelectionView;

import java.io.File;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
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
import app.ui.professional.profile.ProfileJobsTest;
import app.booking.model.PricingSheet;
import app.booking.model.SlotEntry;
import app.payments.PaymentOrderRepositoryImpl;
import app.ui.professional.profile.PortfolioJobsTest;
import com.daltavik.core.entities.appointments.Appointment;
import stubs.backend.BackendServer;

/** A client books a service with an artist at a time, against the backend replacement. */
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

  /** Opens a drop-down of the form by a touch and touches its row showing the text; all its rows show, the last one too, without scrolling. */
  static void pick(View form, int dropDown, String text) throws InterruptedException {
    View view = form.findViewById(dropDown);
    Touch.touch(view.findViewById(R.id.daltavik_drop_down_header));
    ProfileJobsTest.assertAllRowsShow(view);
    Touch.touch(Touch.find(view, text));
    settle();
  }

  /** Opens the time step from the form's date field, takes next Tuesday's first free time and hands it back. */
  static void chooseTime(ClientBookActivity book, View form) throws Exception {
    Touch.touch(form.findViewById(R.id.tv_date));
    settle();
    ShadowActivity.IntentForResult forTime = shadowOf(book).getNextStartedActivityForResult();
    assertEquals(ClientBookTimeSelectionActivity.class.getName(), forTime.intent.getComponent().getClassName());
    ClientBookTimeSelectionActivity time = Robolectric.buildActivity(ClientBookTimeSelectionActivity.class, forTime.intent).setup().get();
    settle();
    // The day the calendar's date listener hands over: next Tuesday, a working day of the artist.
    time.selectDate(DaltavikDateTime.fromSeconds(LocalDate.now(ZoneId.of("GMT-05:00"))
        .with(TemporalAdjusters.next(DayOfWeek.TUESDAY)).atTime(12, 0).atZone(ZoneId.of("GMT-05:00")).toEpochSecond()));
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
    Touch.touch(slot);
    assertTrue(time.isFinishing());
    shadowOf(book).receiveResult(forTime.intent, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
    settle();
  }

  /** Picks another time on the modify form and saves it; returns the client's first upcoming appointment. */
  static Appointment moveAndSave(DaltavikApplication app, ClientBookActivity book) throws Exception {
    chooseTime(book, book.headerView);
    Touch.touch(book.footerView.saveButton);
    settle();
    assertTrue(book.isFinishing());
    return app.getApplicationComponent().securedDaltavikApiProvider.get()
        .getClientAppointments("upcoming", 20, 0).blockingFirst().getAppointments().get(0);
  }

  /** Opens booking as the salon page's "book here" (DalvaZoFragment.openBooking) fills it: Maple Salon, its address; fills the service with Ari. */
  static ClientBookActivity bookAtMapleSalon(DaltavikApplication app, String service) throws Exception {
    BookingData data = new BookingData();
    data.createdAt = 106;
    data.duration = 107;
    Intent intent = new Intent(app, ClientBookActivity.class).putExtra("appointment_data", data);
    ClientBookActivity book = Robolectric.buildActivity(ClientBookActivity.class, intent).setup().get();
    settle();
    // Ari is preselected while the salon has no other artist; otherwise picked by name.
    if (Touch.find(book.findViewById(R.id.dv_artists), "Ari Artist") == null) {
      pick(book.headerView, R.id.dv_artists, "Ari Artist");
    }
    pick(book.headerView, R.id.dv_categories, "Hair");
    pick(book.headerView, R.id.dv_services, service);
    chooseTime(book, book.headerView);
    return book;
  }

  @Test
  public void a_bookFromSalonPage() throws Exception {
    DaltavikApplication app = signIn();
    ClientBookActivity book = bookAtMapleSalon(app, "Haircut");
    shadowOf(book).clearNextStartedActivities();
    // the look to copy: a photo through the picker and its crop, in a field shown at a real height
    PhotoSelectionView look = book.headerView.findViewById(R.id.photo_selection_view);
    assertTrue(look.getHeight() >= look.getWidth() / 2);
    PortfolioJobsTest.pickPhoto(book, look);
    Touch.touch(book.footerView.saveButton);
    settle();
    // No card on file: the card form opens and nothing is booked.
    assertEquals(NewCardActivity.class.getName(), shadowOf(book).getNextStartedActivity().getComponent().getClassName());
    app.getApplicationComponent().securedDaltavikApiProvider.get().addPaymentSource("tok_4242").blockingFirst();
    Touch.touch(book.footerView.saveButton);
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

  /** The APPOINTMENTS tab of the client's main screen lists the booking under upcoming. */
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
    View row = Touch.find(main.getWindow().getDecorView(), "Booked");
    assertNotNull("the booking is not listed", row);
    while (!(row.getParent() instanceof RecyclerView)) {
      row = (View) row.getParent();
    }
    Touch.touch(row.findViewById(R.id.root_appointment_item_layout));
    settle();
    details = shadowOf(main).getNextStartedActivity();
    assertEquals(AppointmentDetailsActivity.class.getName(), details.getComponent().getClassName());
  }

  static Intent details;

  /** The details page opened from the tab shows the booking; modify reopens booking, cancel cancels it. */
  @Test
  public void c_appointmentDetails() throws Exception {
    DaltavikApplication app = signIn();
    AppointmentDetailsActivity page = Robolectric.buildActivity(AppointmentDetailsActivity.class, details).setup().get();
    settle();
    Screenshots.save(page.getWindow().getDecorView(), new File("target/screenshots/appointment-details.png"));
    View root = page.getWindow().getDecorView();
    assertNotNull(Touch.find(root, "Haircut"));
    assertNotNull(Touch.find(root, "Booked"));
    // the look photo the client added shows at a real height
    PhotoSelectionView look = root.findViewById(R.id.photo_view);
    assertTrue(look.isShown() && look.imageView.getDrawable() != null && look.getHeight() >= look.getWidth() / 2);

    // Modify: the booking screen opens on this appointment; a new time is saved to it.
    Appointment booked = app.getApplicationComponent().securedDaltavikApiProvider.get()
        .getClientAppointments("upcoming", 20, 0).blockingFirst().getAppointments().get(0);
    // saved without a new time, the appointment keeps its time
    Touch.touch(root.findViewById(R.id.btn_modify));
    ClientBookActivity same = Robolectric.buildActivity(ClientBookActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    settle();
    // the total shows once, under the button, not pinned below as well
    assertTrue(same.footerView.serviceTotalView.isShown() && !same.serviceTotalView.isShown());
    Touch.touch(same.footerView.saveButton);
    settle();
    assertEquals(booked.getStartTimestamp(), app.getApplicationComponent().securedDaltavikApiProvider.get()
        .getClientAppointments("upcoming", 20, 0).blockingFirst().getAppointments().get(0).getStartTimestamp());
    Touch.touch(root.findViewById(R.id.btn_modify));
    Intent modify = shadowOf(page).getNextStartedActivity();
    assertEquals(ClientBookActivity.class.getName(), modify.getComponent().getClassName());
    ClientBookActivity book = Robolectric.buildActivity(ClientBookActivity.class, modify).setup().get();
    settle();
    assertEquals("Modify appointment", book.titleView.getText().toString());
    Appointment moved = moveAndSave(app, book);
    assertEquals(booked.getId(), moved.getId());
    assertTrue(moved.getStartTimestamp() != booked.getStartTimestamp());

    // Maple Salon requests payment by card: pay now opens the approval of that order.
    app.getApplicationComponent().authRepositoryProvider.get().login("salon@daltavik.test", "salon123").blockingFirst();
    PricingSheet sheet = new PricingSheet();
    for (Appointment a : app.getApplicationComponent().securedDaltavikApiProvider.get().getProfAppointments("upcoming", "", 500, 0)
        .blockingFirst().getAppointments()) {
      sheet.clientId = a.getId() == moved.getId() ? a.getClient().getId() : sheet.clientId;
    }
    sheet.date = moved.getLocalDate();
    sheet.slots = new ArrayList<>(List.of(new SlotEntry(moved.getId(), "Haircut", "Ari", 40)));
    PaymentOrderRepositoryImpl.recalculateTotals(sheet);
    app.getApplicationComponent().paymentRepository2Provider.get().createStripePaymentOrder(sheet).blockingFirst();
    signIn();
    page = Robolectric.buildActivity(AppointmentDetailsActivity.class, details).setup().get();
    settle();
    root = page.getWindow().getDecorView();
    Touch.touch(root.findViewById(R.id.btn_pay_now));
    Intent pay = shadowOf(page).getNextStartedActivity();
    assertEquals(ClientPaymentApprovalActivity.class.getName(), pay.getComponent().getClassName());
    assertEquals(app.getApplicationComponent().securedDaltavikApiProvider.get().getPaymentOrderByApptId(moved.getId())
        .blockingFirst().getId(), pay.getLongExtra("order_id", 0));

    page = Robolectric.buildActivity(AppointmentDetailsActivity.class, details).setup().get();
    settle();
    root = page.getWindow().getDecorView();
    Touch.touch(root.findViewById(R.id.btn_cancel));
    Touch.touch(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.action_positive));
    settle();
    Screenshots.save(page.getWindow().getDecorView(), new File("target/screenshots/appointment-canceled.png"));
    assertNotNull(Touch.find(page.getWindow().getDecorView(), "Canceled"));
    assertEquals(View.GONE, page.getWindow().getDecorView().findViewById(R.id.btn_cancel).getVisibility());
    // the client's own booking stays confirmed by the client: canceling requests no confirmation
    assertNotNull(Touch.find(page.getWindow().getDecorView(), "Confirmed by the client on"));
    assertEquals(0, app.getApplicationComponent().securedDaltavikApiProvider.get()
        .getClientAppointments("upcoming", 20, 0).blockingFirst().getAppointments().size());

    // A canceled appointment is booked again at the same salon and address, for the same service.
    Touch.touch(page.getWindow().getDecorView().findViewById(R.id.btn_book_again));
    Intent again = shadowOf(page).getNextStartedActivity();
    assertEquals(ClientBookActivity.class.getName(), again.getComponent().getClassName());
    BookingData rebook = again.getParcelableExtra("appointment_data");
    assertEquals(moved.getSalon().getId(), rebook.createdAt);
    assertEquals(moved.getAddress().getId(), rebook.duration);
    assertEquals(moved.getService().getId(), rebook.price);

    // In the history tab the canceled, never paid visit shows no payment icon (declined is for a failed payment).
    ClientMainActivity main = Robolectric.buildActivity(ClientMainActivity.class,
        new ClientMainActivity.ClientMainLauncher(app).buildIntent()).setup().get();
    settle();
    main.navigationBar.getTabAt(ClientMainActivity.TAB_APPOINTMENTS).select();
    settle();
    ((TabLayout) main.findViewById(R.id.tabs_appointments)).getTabAt(2).select();
    settle();
    View canceled = Touch.find(main.getWindow().getDecorView(), "Canceled");
    assertNotNull("the canceled visit is not in the history", canceled);
    assertEquals(null, ((android.widget.ImageView) ((View) canceled.getParent()).findViewById(R.id.iv_appointment_item_payment_status)).getDrawable());
  }

  /** A second service is added under "Appointment 2" and booked; the visit's details page through both. */
  @Test
  public void d_twoServicesInOneVisit() throws Exception {
    DaltavikApplication app = signIn();
    // Color has processing time: the second service's first free time starts where Color ends
    ClientBookActivity book = bookAtMapleSalon(app, "Color");
    Touch.touch(book.footerView.addServiceButton);
    settle();
    // The title row opens the second appointment's form below it.
    Touch.touch(Touch.find(book.appointmentsList, "Appointment 2"));
    settle();
    View title = Touch.find(book.appointmentsList, "Appointment 2");
    View form = null;
    for (int i = book.appointmentsList.indexOfChild((View) title.getParent()); form == null; i++) {
      form = book.appointmentsList.getChildAt(i).findViewById(R.id.client_appointment_view);
    }
    pick(form, R.id.dv_categories, "Hair");
    pick(form, R.id.dv_services, "Haircut");
    chooseTime(book, form);
    // the user scrolls the two forms up to the save button under them
    book.appointmentsList.setSelection(book.appointmentsList.getCount() - 1);
    Touch.touch(book.footerView.saveButton);
    settle();
    assertTrue(book.isFinishing());
    assertEquals(2, app.getApplicationComponent().securedDaltavikApiProvider.get()
        .getClientAppointments("upcoming", 20, 0).blockingFirst().getAppointments().size());

    b_myAppointments();
    AppointmentDetailsActivity page = Robolectric.buildActivity(AppointmentDetailsActivity.class, details).setup().get();
    settle();
    Screenshots.save(page.getWindow().getDecorView(), new File("target/screenshots/appointment-details-two.png"));
    View root = page.getWindow().getDecorView();
    assertNotNull(Touch.find(root, "1 of 2"));
    assertTrue(Touch.find(root, "Color").isShown() && Touch.find(root, "Color").getHeight() > 0);

    // Color cancelled, Modify on the haircut left opens the form on the haircut and saves a new time to it.
    Touch.touch(root.findViewById(R.id.btn_cancel));
    Touch.touch(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.action_positive));
    settle();
    Appointment haircut = app.getApplicationComponent().securedDaltavikApiProvider.get()
        .getClientAppointments("upcoming", 20, 0).blockingFirst().getAppointments().get(0);
    b_myAppointments();
    page = Robolectric.buildActivity(AppointmentDetailsActivity.class, details).setup().get();
    settle();
    Touch.touch(page.appointmentList.getChildAt(page.appointmentList.getChildCount() - 1).findViewById(R.id.btn_modify));
    book = Robolectric.buildActivity(ClientBookActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    settle();
    Screenshots.save(book.getWindow().getDecorView(), new File("target/screenshots/book-modify-left.png"));
    assertTrue(Touch.find(book.headerView, "Haircut").isShown() && Touch.find(book.headerView, "Color") == null);
    Appointment moved = moveAndSave(app, book);
    assertTrue(moved.getId() == haircut.getId() && moved.getStartTimestamp() != haircut.getStartTimestamp());
  }
}
