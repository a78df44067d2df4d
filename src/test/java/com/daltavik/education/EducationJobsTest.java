package com.daltavik.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;
import com.daltavik.education.ui.payment.bank.EducationNewAccountActivity;
import com.daltavik.education.ui.payment.card.add.EducationPaymentCardActivity;
import com.daltavik.education.ui.payment.card.edit.EducationPaymentCardEditActivity;
import com.stripe.android.Stripe;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;

import app.payments.PaymentsApp;

import com.daltavik.Daltavik.application.DaltavikApplication;
import com.daltavik.Daltavik.ui.professional.ProfessionalMainActivity;
import com.daltavik.Daltavik.ui.splash.SplashActivity;
import com.daltavik.core.ui.viewModels.payments.PaymentProfileViewModel;
import com.daltavik.core.data.network.requests.education.AddressRequest;
import com.daltavik.core.data.network.requests.education.CreateClassRequest;
import com.daltavik.core.entities.education.EducationCourse;
import com.daltavik.core.utils.DateTimeUtils;
import com.daltavik.education.ui.classitem.ClassItemActivity;
import com.daltavik.education.ui.classitem.ScheduleSelectionActivity;
import app.core.storage.PhotoCropDialog;
import education.input.selection.PhotoSelectionDialog;
import com.daltavik.education.ui.myclasses.MyClassesActivity;
import com.daltavik.daltavik.R;
import com.daltavik.daltavik.Screenshots;
import com.daltavik.daltavik.Touch;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.daltavik.education.ui.payment.EducationWarmUpActivity;
import com.daltavik.education.ui.payment.getPaid.EducationGetPaidActivity;
import com.daltavik.education.ui.payment.paymentProfile.EducationPaymentProfileActivity;
import com.daltavik.education.ui.details.DetailsActivity;
import com.daltavik.education.ui.payment.EducationPaymentActivity;
import com.daltavik.education.ui.main.EducationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.device.MediaStoreStandIn;
import app.di.AppComponentImpl;
import app.education.payment.ZipCodePresenterImpl;
import app.resources.ViewIds;
import stubs.backend.BackendServer;

/** The education jobs, each from the screen the app opens, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EducationJobsTest {

  static final String TEACHER = "freelancer@daltavik.test";

  @BeforeClass
  public static void startBackend() throws Exception {
    BackendServer.start();
  }

  /** The app starts as on a device: its start syncs the feature flags that show the profile's education row. */
  @Before
  public void start() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    assertTrue(PaymentsApp.settle(() -> shadowOf(splash).getNextStartedActivity() != null));
  }

  static void settle() throws InterruptedException {
    for (int i = 0; i < 20; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /** Opens the class list from the profile tab's education row, after the teacher signs in. */
  static EducationActivity education() {
    ProfessionalMainActivity main = PaymentsApp.proMain(TEACHER);
    Touch.touch(main.findViewById(R.id.education));
    return (EducationActivity) PaymentsApp.follow(main);
  }

  /** The class list, opened from the profile screen, shows the classes on offer. */
  @Test
  public void browseClasses() throws Exception {
    EducationActivity a = education();
    settle();
    RecyclerView list = a.findViewById(ViewIds.rv_education);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    // other tests may add classes to the shared backend: the seeded one is listed among them
    assertTrue(list.getAdapter().getItemCount() >= 1);
    assertTrue(PaymentsApp.shows(list, "Color basics"));
    assertTrue(Screenshots.save(a.getWindow().getDecorView(), new File("target/screenshots/education-list.png")) > 1);
  }

  /**
   * A type tapped in the filter panel, then "Apply filters", keeps only the classes of that
   * type; applied again the icon keeps one badge, and "Reset" leaves the search field in the bar.
   */
  @Test
  public void filterClasses() throws Exception {
    EducationActivity a = education();
    View root = a.getWindow().getDecorView();
    Touch.touch(a.findViewById(ViewIds.btn_filter));
    // the panel slides in as the screen draws
    assertTrue(PaymentsApp.settle(() -> Touch.frame(root) && a.drawerLayout.isDrawerOpen(Gravity.END)));
    Touch.touch(Touch.find(root, "Seminar"));
    Touch.touch(Touch.find(root, "Apply filters"));
    assertTrue(PaymentsApp.settle(() -> PaymentsApp.shows(a, "No classes match your filters")));
    Screenshots.save(a.getWindow().getDecorView(), new File("target/screenshots/education-filter.png"));
    for (String action : new String[] {"Apply filters", "Reset"}) {
      assertTrue(PaymentsApp.settle(() -> Touch.frame(root) && !a.drawerLayout.isDrawerVisible(Gravity.END)));
      Touch.touch(a.findViewById(ViewIds.btn_filter));
      assertTrue(PaymentsApp.settle(() -> Touch.frame(root) && a.drawerLayout.isDrawerOpen(Gravity.END)));
      Touch.touch(Touch.find(root, action));
      // the filter button's container holds it and at most one badge
      assertTrue(((ViewGroup) a.filterButtonContainer.getParent()).getChildCount() <= 2);
    }
    assertTrue(PaymentsApp.settle(() -> Touch.frame(root) && a.searchView.isShown() && a.searchView.getWidth() > 0));
  }

  /** The list shows several class cards at once, and scrolled to its end it loads the classes past its first ten. */
  @Test
  public void classesPastTheFirstPageLoad() throws Exception {
    newTeacher("tia@daltavik.test", true, true);
    CreateClassRequest request = new CreateClassRequest();
    request.setDescription("One of many.");
    request.setAddress(new AddressRequest("1 Main St", "", "10001", "America/New_York", 40.75, -73.99, "New York", "NY"));
    request.setSchedule(new ArrayList<>());
    request.setCourseType("Workshop");
    request.setActivity("Hair");
    request.setClassSize(5);
    request.setTicketsAvailable(5);
    request.setImages(Collections.singletonList(1L));
    for (int i = 1; i <= 10; i++) {
      request.setTitle("Page class " + i);
      app().securedDaltavikApiProvider.get().createEducationCourse(request).blockingFirst();
    }
    EducationActivity a = education();
    settle();
    RecyclerView list = a.findViewById(ViewIds.rv_education);
    assertTrue(list.getChildCount() > 1);
    assertTrue(!PaymentsApp.shows(list, "Page class 10"));
    for (int i = 0; i < 5 && !PaymentsApp.shows(list, "Page class 10"); i++) {
      list.scrollToPosition(list.getAdapter().getItemCount() - 1);
      settle();
    }
    assertTrue(PaymentsApp.shows(list, "Page class 10"));
    // a search typed then lists its first matches, not those past the page reached
    a.searchView.setQuery("Color", false);
    assertTrue(PaymentsApp.settle(() -> PaymentsApp.shows(list, "Color basics") && !PaymentsApp.shows(list, "Page class")));
  }

  /** A tap on a class card opens its details with the class's id; the details show it and share its text. */
  @Test
  public void viewClassDetails() throws Exception {
    DetailsActivity details = details("salon@daltavik.test");
    TextView title = details.findViewById(ViewIds.tv_card_title);
    assertEquals("Color basics", title.getText().toString());
    Touch.touch(details.findViewById(ViewIds.btn_share));
    Intent chooser = shadowOf(details).getNextStartedActivity();
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Color basics"));
    // the class's one photo fills the image container (the whole class loaded, no error)
    assertTrue(details.imageContainer.getLayoutParams().height > 0);
    // the session is listed with its times, and the address opens directions in the maps app
    assertTrue(details.scheduleView.textView.getText().toString().contains(" - "));
    ComponentName maps = new ComponentName("com.google.android.apps.maps", "Maps");
    IntentFilter navigation = new IntentFilter(Intent.ACTION_VIEW);
    navigation.addCategory(Intent.CATEGORY_DEFAULT);
    navigation.addDataScheme("google.navigation");
    shadowOf(details.getPackageManager()).addActivityIfNotPresent(maps);
    shadowOf(details.getPackageManager()).addIntentFilterForActivity(maps, navigation);
    Touch.touch(details.addressView);
    assertTrue(shadowOf(details).getNextStartedActivity().getData().toString().contains("New York"));
    Screenshots.save(details.getWindow().getDecorView(), new File("target/screenshots/education-details.png"));
  }

  static DetailsActivity details(String email) throws Exception {
    ProfessionalMainActivity main = PaymentsApp.proMain(email);
    Touch.touch(main.findViewById(R.id.education));
    EducationActivity a = (EducationActivity) PaymentsApp.follow(main);
    settle();
    // the class opens from a touch on its card's title
    Touch.touch(Touch.find(a.getWindow().getDecorView(), "Color basics"));
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
    DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, next).setup().get();
    settle();
    return details;
  }

  /** "buy" on the details opens the ticket order, priced by the backend, offering to add a card. */
  @Test
  public void buyATicket() throws Exception {
    DetailsActivity details = details("salon@daltavik.test");
    Touch.touch(details.findViewById(ViewIds.btn_action));
    Activity order = PaymentsApp.follow(details);
    assertTrue(PaymentsApp.settle(() -> "$50.00".equals(PaymentsApp.text(order, R.id.tv_ticket_price))));
    assertTrue(PaymentsApp.shows(order, "Add now"));
    assertTrue(Screenshots.save(order.getWindow().getDecorView(), new File("target/screenshots/education-ticket.png")) > 1);
  }

  /** Paid: a teacher with a card on file orders 2 tickets with "+" and confirms; the screen says it is approved. */
  @Test
  public void aPaidTicketIsApproved() throws Exception {
    newTeacher("kim@daltavik.test", false, false);
    app().securedDaltavikApiProvider.get().addSubscriptionPaymentSource("tok_4242").blockingFirst();
    DetailsActivity details = details("kim@daltavik.test");
    Touch.touch(Touch.find(details.getWindow().getDecorView(), "+"));
    Touch.touch(Touch.find(details.getWindow().getDecorView(), "Buy ticket"));
    EducationPaymentActivity order = (EducationPaymentActivity) PaymentsApp.follow(details);
    assertTrue(PaymentsApp.settle(() -> order.cardAdapter != null && order.cardAdapter.getCard(0) != null));
    assertTrue(PaymentsApp.shows(order, "Tax (8.875%)") && PaymentsApp.shows(order, "$100.00"));
    Touch.touch(Touch.find(order.getWindow().getDecorView(), "Confirm payment"));
    assertTrue(PaymentsApp.settle(() -> PaymentsApp.shows(order, "Payment approved") && Touch.find(order.getWindow().getDecorView(), "$").isShown()));
    // "Okay, thank you" can be read on its button
    Bitmap done = Bitmap.createBitmap(order.cardActionButton.getWidth(), order.cardActionButton.getHeight(), Bitmap.Config.ARGB_8888);
    order.cardActionButton.draw(new android.graphics.Canvas(done));
    assertTrue(ColorUtils.calculateContrast(order.cardActionButton.getCurrentTextColor(), done.getPixel(1, done.getHeight() / 2)) >= 4.5);
    Screenshots.save(order.getWindow().getDecorView(), new File("target/screenshots/education-ticket-paid.png"));
  }

  /** "my classes" on the class list opens the teacher's classes, her own class listed. */
  @Test
  public void myClasses() throws Exception {
    EducationActivity list = education();
    Touch.touch(list.findViewById(ViewIds.tv_my_classes));
    Activity mine = PaymentsApp.follow(list);
    assertTrue(PaymentsApp.settle(() -> PaymentsApp.shows(mine, "Color basics") && PaymentsApp.shows(mine, " of 10 tickets sold")));
    assertTrue(Screenshots.save(mine.getWindow().getDecorView(), new File("target/screenshots/my-classes.png")) > 1);
    // under "Teach", a touch on the class's title opens it for editing
    Touch.touch(Touch.find(mine.getWindow().getDecorView(), "Teach"));
    for (int i = 0; i < 5; i++) {
      Touch.frame(mine.getWindow().getDecorView()); // the pager slides to the teach tab as the screen draws
    }
    Touch.touch(Touch.find(mine.getWindow().getDecorView(), "Color basics"));
    assertEquals(ClassItemActivity.class, PaymentsApp.follow(mine).getClass());
  }

  /**
   * Without a payout account, "create class" opens the warm-up; it leads to the
   * payment profile, whose saved form goes on to the payout accounts screen.
   */
  @Test
  public void becomeATeacher() throws Exception {
    ProfessionalMainActivity main = newTeacher("ada@daltavik.test", false, false);
    main.onCreateClassClicked();
    Activity warmUp = PaymentsApp.follow(main);
    assertEquals(EducationWarmUpActivity.class, warmUp.getClass());
    Touch.touch(warmUp.findViewById(ViewIds.btn_action_one));
    EducationPaymentProfileActivity form = (EducationPaymentProfileActivity) PaymentsApp.follow(warmUp);
    form.setBirthDate(1985, 2, 5);
    // the picked date, which can't be typed into, reads on the white form
    assertTrue(ColorUtils.calculateContrast(form.birthdayField.editText.getCurrentTextColor(), 0xFFFFFFFF) >= 4.5);
    field(form, "Last 4 digits of SSN").setText("1234");
    assertTrue(Screenshots.save(form.getWindow().getDecorView(), new File("target/screenshots/education-payment-profile.png")) > 1);
    ((View) form.saveButton.getParent().getParent()).scrollTo(0, form.saveButton.getBottom());
    Touch.touch(form.saveButton);
    Activity getPaid = PaymentsApp.follow(form);
    assertTrue(form.isFinishing());
    assertEquals(EducationGetPaidActivity.class, getPaid.getClass());
    assertTrue(Screenshots.save(getPaid.getWindow().getDecorView(), new File("target/screenshots/education-get-paid.png")) > 1);
    // the saved profile opens, its business type checked, asking for the full SSN and ID photo the provider still needs
    Touch.touch(getPaid.findViewById(ViewIds.tv_action_button));
    EducationPaymentProfileActivity review = (EducationPaymentProfileActivity) PaymentsApp.follow(getPaid);
    assertTrue(PaymentsApp.settle(() -> review.selfEmployedButton.isChecked() && review.ssnField.getVisibility() == View.VISIBLE));
    assertEquals(View.VISIBLE, review.uploadDocumentLabel.getVisibility());
    // the locked ZIP reads on the white form
    assertTrue(ColorUtils.calculateContrast(review.zipField.editText.getCurrentTextColor(), 0xFFFFFFFF) >= 4.5);
  }

  /**
   * Signs up a new teacher (other tests' accounts in the shared backend stay as they are), with a
   * payout profile and a bank account when asked, then signs her in on the login screen.
   */
  static ProfessionalMainActivity newTeacher(String email, boolean withProfile, boolean withBank) throws Exception {
    AppComponentImpl app = app();
    String name = email.substring(0, email.indexOf('@'));
    app.authRepositoryProvider.get().signUpPro(email, name + "123", "Eva Studio", "Eva", "Teacher", "10001",
        "2125550188", "5 Elm St", "", 2, null, "").blockingFirst();
    if (withProfile) {
      PaymentProfileViewModel profile = new PaymentProfileViewModel();
      profile.setFirstName("Eva");
      profile.setLastName("Teacher");
      profile.setDayOfBirth(5);
      profile.setMonthOfBirth(3);
      profile.setYearOfBirth(1985);
      profile.setBusinessType("individual");
      profile.setStreetAddress("5 Elm St");
      profile.setCity("New York");
      profile.setState("NY");
      profile.setZip("10001");
      profile.setSsnLastNumbers("1234");
      app.paymentProfileRepositoryProvider.get().createAccount(profile).blockingFirst();
    }
    if (withBank) {
      app.paymentClientProvider.get().createExternalAccount("btok_6789").blockingFirst();
    }
    for (com.daltavik.core.entities.LegalDocument document : app.legalDocumentRepositoryProvider.get().getLegalDocuments().blockingFirst()) {
      app.legalDocumentRepositoryProvider.get().signLegalDocument(document.legalId).blockingFirst();
    }
    return PaymentsApp.proMain(email);
  }

  /** The text field under the title the screen shows. */
  static TextView field(Activity a, String title) {
    View label = Touch.find(a.getWindow().getDecorView(), title);
    assertTrue(title, label != null);
    return (TextView) ((ViewGroup) label.getParent()).getChildAt(1);
  }

  /**
   * With a payout account, "+" on my classes opens the class editor; the class filled in
   * there (photo, address from a suggestion, a session from the schedule screen, type, tickets,
   * price) is saved, stored by the backend and listed under "teach".
   */
  @Test
  public void createAClass() throws Exception {
    ProfessionalMainActivity main = newTeacher("eva@daltavik.test", true, true);
    Touch.touch(main.findViewById(R.id.education));
    EducationActivity list = (EducationActivity) PaymentsApp.follow(main);
    Touch.touch(list.findViewById(ViewIds.tv_my_classes));
    MyClassesActivity mine = (MyClassesActivity) PaymentsApp.follow(list);
    Touch.touch(mine.addButton);
    ClassItemActivity editor = (ClassItemActivity) PaymentsApp.follow(mine);

    // a photo from the gallery, cropped (saved through the media store as the profile photo is)
    Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE);
    Touch.touch(editor.photoSelectionView.emptyContainer);
    Activity why = PaymentsApp.follow(editor);
    Touch.touch(why.findViewById(ViewIds.btn_go_ahead));
    assertTrue(PaymentsApp.settle(() -> editor.getSupportFragmentManager().findFragmentByTag(PhotoSelectionDialog.TAG2) != null));
    View menu = ((PhotoSelectionDialog) editor.getSupportFragmentManager().findFragmentByTag(PhotoSelectionDialog.TAG2)).getDialog().getWindow().getDecorView();
    assertTrue(PaymentsApp.settle(() -> Touch.find(menu, "Choose an existing photo") != null));
    Touch.touch(Touch.find(menu, "Choose an existing photo"));
    Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
    File photo = new File(editor.getCacheDir(), "class.jpg");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      Bitmap picked = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888);
      picked.eraseColor(0xFFD55A3A);
      picked.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    assertTrue(PaymentsApp.settle(() -> editor.getSupportFragmentManager().findFragmentByTag(PhotoCropDialog.TAG) != null));
    PaymentsApp.settle(() -> false);
    Touch.touch(((PhotoCropDialog) editor.getSupportFragmentManager().findFragmentByTag(PhotoCropDialog.TAG)).getView().findViewById(R.id.btn_crop));
    assertTrue(PaymentsApp.settle(() -> editor.photoSelectionView.getItems().size() == 1));

    editor.titleField.editText.setText("Balayage day");
    editor.descriptionField.inputView.setText("Freehand lightening, start to finish.");
    // the suggestion is tapped in the list that drops down under the street field
    Touch.suggestion(editor.addressFragment.addressField, "12 Main", 0);
    assertTrue(PaymentsApp.settle(() -> !editor.addressFragment.getZip().isEmpty()));

    // one session, 10:00 to 12:00, on a day picked on the schedule screen
    Touch.touch(editor.dateField);
    ShadowActivity.IntentForResult forSchedule = shadowOf(editor).getNextStartedActivityForResult();
    ScheduleSelectionActivity schedule = Robolectric.buildActivity(ScheduleSelectionActivity.class, forSchedule.intent).setup().get();
    Calendar nextMonth = Calendar.getInstance();
    nextMonth.add(Calendar.MONTH, 1);
    nextMonth.set(Calendar.DAY_OF_MONTH, 15);
    // the calendar turns to next month, as a swipe does
    schedule.calendarView.getCalendarView().setCurrentDate(CalendarDay.from(nextMonth), false);
    assertTrue(PaymentsApp.settle(() -> Touch.find(schedule.calendarView, "15") != null));
    Touch.touch(Touch.find(schedule.calendarView, "15"));
    assertTrue(PaymentsApp.settle(() -> schedule.scheduleTimeList.findViewById(R.id.tv_schedule_start) != null));
    shadowOf(Looper.getMainLooper()).idle();
    Screenshots.save(schedule.getWindow().getDecorView(), new File("target/screenshots/schedule-next.png"));
    // the picked day shows a disc its number reads on; the next day shows none
    int[] mark = new int[2];
    for (int i = 0; i < 2; i++) {
      View day = Touch.find(schedule.calendarView, String.valueOf(15 + i));
      Bitmap drawn = Bitmap.createBitmap(day.getWidth(), day.getHeight(), Bitmap.Config.ARGB_8888);
      day.draw(new android.graphics.Canvas(drawn));
      mark[i] = drawn.getPixel(day.getWidth() / 2, day.getHeight() / 5);
    }
    int number = ((TextView) Touch.find(schedule.calendarView, "15")).getCurrentTextColor();
    assertTrue(ColorUtils.calculateContrast(number, mark[0]) >= 4.5 && mark[1] == 0);
    // the session list scrolls up under the calendar; its row then shows whole
    ((View) schedule.scheduleTimeList.getParent().getParent()).scrollTo(0, schedule.scheduleTimeList.getBottom());
    View start = schedule.scheduleTimeList.findViewById(R.id.tv_schedule_start);
    Rect seen = new Rect();
    assertTrue(start.getGlobalVisibleRect(seen) && seen.height() == start.getHeight());
    Touch.touch(start);
    TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
    time.updateTime(10, 0);
    Touch.touch(time.getButton(DialogInterface.BUTTON_POSITIVE));
    Touch.touch(schedule.scheduleTimeList.findViewById(R.id.tv_schedule_end));
    time = (TimePickerDialog) ShadowDialog.getLatestDialog();
    time.updateTime(12, 0);
    Touch.touch(time.getButton(DialogInterface.BUTTON_POSITIVE));
    Touch.touch(Touch.find(schedule.getWindow().getDecorView(), "Save"));
    shadowOf(editor).receiveResult(forSchedule.intent, shadowOf(schedule).getResultCode(), shadowOf(schedule).getResultIntent());

    editor.instructorsField.editText.setText("Eva Teacher");
    editor.classNotesField.inputView.setText("Bring your own brushes.");
    editor.scrollView.scrollTo(0, editor.typeDropDown.getTop());
    Touch.touch(editor.typeDropDown.header);
    assertTrue(PaymentsApp.settle(() -> Touch.find(editor.typeDropDown, "Workshop") != null));
    Touch.touch(Touch.find(editor.typeDropDown, "Workshop"));
    Touch.touch(editor.activityDropDown.header);
    assertTrue(PaymentsApp.settle(() -> Touch.find(editor.activityDropDown, "Hair") != null));
    Touch.touch(Touch.find(editor.activityDropDown, "Hair"));
    editor.classSizeField.editText.setText("12");
    editor.ticketsField.editText.setText("10");
    editor.ticketPriceField.editText.setText("40");
    Screenshots.save(editor.getWindow().getDecorView(), new File("target/screenshots/class-editor.png"));
    Touch.touch(editor.saveButton);
    assertTrue(PaymentsApp.settle(editor::isFinishing));

    EducationCourse stored = app().educationInjectors.educationRepository().getTeachCourses().blockingFirst().get(0);
    assertEquals("Balayage day", stored.getTitle());
    assertEquals(4000, stored.getTicketPrice());
    assertEquals(1, stored.getImages().size());
    assertEquals("10:00 AM", DateTimeUtils.formatEducationTimestampToTime(stored.getSchedule().get(0).getFromTimestamp()));
    // the address picked is stored field by field, as the details and the ticket's tax read it
    assertEquals("12 Main St New York NY 10001", stored.getAddress().getAddress() + " " + stored.getAddress().getCity() + " "
        + stored.getAddress().getState() + " " + stored.getAddress().getZip());
    Touch.touch(list.findViewById(ViewIds.tv_my_classes));
    Activity again = PaymentsApp.follow(list);
    Touch.touch(((MyClassesActivity) again).teachButton);
    assertTrue(PaymentsApp.settle(() -> PaymentsApp.shows(again, "Balayage day")));
    Screenshots.save(again.getWindow().getDecorView(), new File("target/screenshots/class-listed.png"));

    // the class opens for editing from its card; a new price is saved and the address stays as it was
    Touch.touch(Touch.find(again.getWindow().getDecorView(), "Modify"));
    ClassItemActivity edit = (ClassItemActivity) PaymentsApp.follow(again);
    assertTrue(PaymentsApp.settle(() -> "40".equals(edit.ticketPriceField.getText())));
    edit.ticketPriceField.editText.setText("45");
    Touch.touch(edit.saveButton);
    assertTrue(PaymentsApp.settle(edit::isFinishing));
    EducationCourse edited = app().educationInjectors.educationRepository().getTeachCourses().blockingFirst().get(0);
    assertEquals(4500, edited.getTicketPrice());
    assertEquals("12 Main St New York NY 10001", edited.getAddress().getAddress() + " " + edited.getAddress().getCity() + " "
        + edited.getAddress().getState() + " " + edited.getAddress().getZip());
  }

  static AppComponentImpl app() {
    return ((DaltavikApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
  }

  /** Opens the payout accounts screen from my classes' payment profile button, as the teacher signed in. */
  static EducationGetPaidActivity getPaid(EducationActivity list) {
    Touch.touch(list.findViewById(ViewIds.tv_my_classes));
    MyClassesActivity mine = (MyClassesActivity) PaymentsApp.follow(list);
    Touch.touch(mine.paymentProfileButton);
    return (EducationGetPaidActivity) PaymentsApp.follow(mine);
  }

  /** The class list a new teacher with a payment profile opens from the profile tab. */
  private EducationActivity classList(String email) throws Exception {
    ProfessionalMainActivity main = newTeacher(email, true, false);
    Touch.touch(main.findViewById(R.id.education));
    return (EducationActivity) PaymentsApp.follow(main);
  }

  /** The new bank account form, from the payout accounts screen, filled in for a self-employed teacher. */
  private EducationNewAccountActivity bankForm(EducationActivity list, String name) throws Exception {
    EducationGetPaidActivity paid = getPaid(list);
    Touch.touch(paid.findViewById(ViewIds.tv_bank));
    EducationNewAccountActivity bank = (EducationNewAccountActivity) PaymentsApp.follow(paid);
    field(bank, "Account name").setText(name);
    field(bank, "Account number").setText("000123456789");
    field(bank, "Routing number").setText("110000000");
    Touch.touch(bank.selfEmployedButton);
    return bank;
  }

  /**
   * From the payout accounts screen the teacher adds a bank account and a debit card (the
   * billing stand-in set paid by the test), then edits the card's expiry; each is stored by the
   * backend and shown on the screen.
   */
  @Test
  public void payoutAccounts() throws Exception {
    EducationActivity list = classList("gil@daltavik.test");
    EducationNewAccountActivity bank = bankForm(list, "Gil Teacher");
    Stripe.paid = true;
    try {
      Touch.touch(bank.findViewById(ViewIds.btn_save));
      assertTrue(PaymentsApp.settle(bank::isFinishing));

      EducationGetPaidActivity again = getPaid(list);
      assertTrue(PaymentsApp.settle(() -> PaymentsApp.shows(again, "Bank") && PaymentsApp.shows(again, "************")));
      Touch.touch(again.addPaymentButton);
      pick(0);
      EducationPaymentCardActivity card = (EducationPaymentCardActivity) PaymentsApp.follow(again);
      card.cardNumberField.editText.setText("4000056655665556");
      card.expiryDateField.editText.setText("1230");
      card.cvcField.editText.setText("123");
      card.zipField.editText.setText("10001");
      // the zip is looked up by the backend before the card may go
      assertTrue(PaymentsApp.settle(() -> ((ZipCodePresenterImpl) card.presenter).zipValid));
      Touch.touch(card.saveButton);
      assertTrue(PaymentsApp.settle(card::isFinishing));
    } finally {
      Stripe.paid = false;
    }

    EducationGetPaidActivity cards = getPaid(list);
    // the card shows by its last digits
    assertTrue(PaymentsApp.settle(() -> PaymentsApp.shows(cards, "**** **** **** ")));
    cards.cardsPager.setCurrentItem(1);
    for (int i = 0; i < cards.cardsPager.getChildCount(); i++) {
      if (PaymentsApp.shows(cards.cardsPager.getChildAt(i), "**** **** **** ")) {
        Touch.touch(cards.cardsPager.getChildAt(i));
      }
    }
    EducationPaymentCardEditActivity edit = (EducationPaymentCardEditActivity) PaymentsApp.follow(cards);
    edit.expiryDateField.editText.setText("1131");
    Touch.touch(edit.saveButton);
    assertTrue(PaymentsApp.settle(edit::isFinishing));
    EducationGetPaidActivity edited = getPaid(list);
    assertTrue(PaymentsApp.settle(() -> PaymentsApp.shows(edited, "11/31")));
    edited.cardsPager.setCurrentItem(1, false);
    Screenshots.save(edited.getWindow().getDecorView(), new File("target/screenshots/education-payout-accounts.png"));
  }

  /** Refused: unpaid, the billing stand-in declines the bank account; the screen says so and nothing is stored. */
  @Test
  public void aDeclinedBankAccountIsNotAdded() throws Exception {
    EducationActivity list = classList("hal@daltavik.test");
    EducationNewAccountActivity bank = bankForm(list, "Hal Teacher");
    Touch.touch(bank.findViewById(ViewIds.btn_save));
    assertTrue(PaymentsApp.settle(() -> PaymentsApp.shows(bank, "Your card was declined.")));
    assertTrue(!bank.isFinishing());
    Touch.touch(bank.findViewById(ViewIds.close));
    assertTrue(bank.isFinishing());
    EducationGetPaidActivity again = getPaid(list);
    assertTrue(PaymentsApp.settle(() -> again.addExternalAccountsRoot.getVisibility() == View.VISIBLE));
  }

  /** After an account on a later page is removed, "remove" on the page the list opens at removes that page's account. */
  @Test
  public void theShownAccountIsRemoved() throws Exception {
    ProfessionalMainActivity main = newTeacher("ned@daltavik.test", true, true);
    app().paymentClientProvider.get().createExternalAccount("btok_1111").blockingFirst();
    app().paymentClientProvider.get().createExternalAccount("btok_2222").blockingFirst();
    Touch.touch(main.findViewById(R.id.education));
    EducationGetPaidActivity paid = getPaid((EducationActivity) PaymentsApp.follow(main));
    assertTrue(PaymentsApp.settle(() -> PaymentsApp.shows(paid, "************2222")));
    paid.cardsPager.setCurrentItem(1);
    for (String gone : new String[] {"************1111", "************6789"}) {
      Touch.touch(paid.negativeActionView);
      Touch.touch(Touch.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Remove"));
      assertTrue(PaymentsApp.settle(() -> !PaymentsApp.shows(paid, gone)));
    }
    assertTrue(PaymentsApp.shows(paid, "************2222"));
  }

  /**
   * Refused: a class saved without its details is not sent; the editor stays open, each field
   * marked with its own message; "<" and ">" in a title committed at once are left out.
   */
  @Test
  public void anEmptyClassIsNotSaved() throws Exception {
    ProfessionalMainActivity main = newTeacher("zoe@daltavik.test", true, true);
    Touch.touch(main.findViewById(R.id.education));
    EducationActivity list = (EducationActivity) PaymentsApp.follow(main);
    Touch.touch(list.findViewById(ViewIds.tv_my_classes));
    MyClassesActivity mine = (MyClassesActivity) PaymentsApp.follow(list);
    Touch.touch(mine.addButton);
    ClassItemActivity editor = (ClassItemActivity) PaymentsApp.follow(mine);
    // a word typed into the class size is not taken: the field takes digits, so Save marks it unfilled
    editor.scrollView.scrollTo(0, ((View) editor.classSizeField.getParent()).getTop());
    Touch.touch(editor.classSizeField.editText);
    editor.classSizeField.editText.onCreateInputConnection(new EditorInfo()).commitText("ten", 1);
    Touch.touch(editor.saveButton);
    assertTrue(PaymentsApp.settle(() -> editor.titleField.hasError));
    for (View field : new View[] {editor.titleField, editor.descriptionField, editor.instructorsField, editor.classNotesField, editor.classSizeField, editor.ticketPriceField}) {
      assertTrue(PaymentsApp.shows(field, "Fill in this field"));
    }
    // the street's message shows under the street field, above Suite
    int[] error = new int[2];
    int[] suite = new int[2];
    editor.addressFragment.errorView.getLocationOnScreen(error);
    editor.addressFragment.suiteField.getLocationOnScreen(suite);
    assertTrue(PaymentsApp.shows(editor.addressFragment.errorView, "Enter the street address") && error[1] < suite[1]);
    assertTrue(!editor.isFinishing());
    assertTrue(app().educationInjectors.educationRepository().getTeachCourses().blockingFirst().isEmpty());
    // a title committed at once with blocked characters among others keeps only the others
    editor.scrollView.scrollTo(0, 0);
    Touch.touch(editor.titleField.editText);
    editor.titleField.editText.onCreateInputConnection(new EditorInfo()).commitText("Hair <day>", 1);
    assertEquals("Hair day", editor.titleField.getText());
  }

  /** Picks an item of the list dialog the app shows last. */
  static void pick(int item) {
    View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    ListView options = (ListView) findList(root);
    Touch.touch(options.getChildAt(item));
  }

  static View findList(View view) {
    if (view instanceof ListView) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = findList(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
