package com.daltavik.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;

import app.payments.PaymentsApp;

import com.daltavik.Daltavik.ui.professional.ProfessionalMainActivity;
import com.daltavik.daltavik.R;
import com.daltavik.daltavik.Screenshots;
import com.daltavik.education.ui.payment.EducationWarmUpActivity;
import com.daltavik.education.ui.payment.getPaid.EducationGetPaidActivity;
import com.daltavik.education.ui.payment.paymentProfile.EducationPaymentProfileActivity;
import com.daltavik.education.ui.details.DetailsActivity;
import com.daltavik.education.ui.main.EducationActivity;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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

  static void settle() throws InterruptedException {
    for (int i = 0; i < 20; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /** Opens the class list from the profile tab's education row, after the teacher signs in. */
  static EducationActivity education() {
    ProfessionalMainActivity main = PaymentsApp.proMain(TEACHER);
    main.findViewById(R.id.education).performClick();
    return (EducationActivity) PaymentsApp.follow(main);
  }

  /** Job 72: the class list, opened from the profile screen, shows the classes on offer. */
  @Test
  public void browseClasses() throws Exception {
    EducationActivity a = education();
    settle();
    RecyclerView list = a.findViewById(ViewIds.rv_education);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    assertEquals(1, list.getAdapter().getItemCount());
    TextView title = list.getChildAt(0).findViewById(ViewIds.tv_card_title);
    assertEquals("Color basics", title.getText().toString());
    assertTrue(Screenshots.save(a.getWindow().getDecorView(), new File("target/screenshots/education-list.png")) > 1);
  }

  /** Job 73: a tap on a class card opens its details with the class's id; the details show it and share its text. */
  @Test
  public void viewClassDetails() throws Exception {
    DetailsActivity details = details("salon@daltavik.test");
    TextView title = details.findViewById(ViewIds.tv_card_title);
    assertEquals("Color basics", title.getText().toString());
    details.findViewById(ViewIds.btn_share).performClick();
    Intent chooser = shadowOf(details).getNextStartedActivity();
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Color basics"));
  }

  static DetailsActivity details(String email) throws Exception {
    ProfessionalMainActivity main = PaymentsApp.proMain(email);
    main.findViewById(R.id.education).performClick();
    EducationActivity a = (EducationActivity) PaymentsApp.follow(main);
    settle();
    a.openDetails(0);
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
    DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, next).setup().get();
    settle();
    return details;
  }

  /** Job 74: "buy" on the details opens the ticket order, priced by the backend, offering to add a card. */
  @Test
  public void buyATicket() throws Exception {
    DetailsActivity details = details("salon@daltavik.test");
    details.findViewById(ViewIds.btn_action).performClick();
    Activity order = PaymentsApp.follow(details);
    assertTrue(PaymentsApp.settle(() -> "$50.00".equals(PaymentsApp.text(order, R.id.tv_ticket_price))));
    assertTrue(PaymentsApp.shows(order, "Add now"));
    assertTrue(Screenshots.save(order.getWindow().getDecorView(), new File("target/screenshots/education-ticket.png")) > 1);
  }

  /** Job 75: "my classes" on the class list opens the teacher's classes, her own class listed. */
  @Test
  public void myClasses() throws Exception {
    EducationActivity list = education();
    list.findViewById(ViewIds.tv_my_classes).performClick();
    Activity mine = PaymentsApp.follow(list);
    assertTrue(PaymentsApp.settle(() -> PaymentsApp.shows(mine, "Color basics") && PaymentsApp.shows(mine, "0 of 10 tickets sold")));
    assertTrue(Screenshots.save(mine.getWindow().getDecorView(), new File("target/screenshots/my-classes.png")) > 1);
  }

  /**
   * Jobs 77, 79 and 78: without a payout account, "create class" opens the warm-up; it leads to the
   * payment profile, whose saved form goes on to the payout accounts screen.
   */
  @Test
  public void becomeATeacher() throws Exception {
    ProfessionalMainActivity main = PaymentsApp.proMain(TEACHER);
    main.onCreateClassClicked();
    Activity warmUp = PaymentsApp.follow(main);
    assertEquals(EducationWarmUpActivity.class, warmUp.getClass());
    warmUp.findViewById(ViewIds.btn_action_one).performClick();
    EducationPaymentProfileActivity form = (EducationPaymentProfileActivity) PaymentsApp.follow(warmUp);
    form.setBirthDate(1985, 2, 5);
    form.ssnLastNumbersField.setText("1234");
    assertTrue(Screenshots.save(form.getWindow().getDecorView(), new File("target/screenshots/education-payment-profile.png")) > 1);
    form.findViewById(ViewIds.btn_save).performClick();
    Activity getPaid = PaymentsApp.follow(form);
    assertTrue(form.isFinishing());
    assertEquals(EducationGetPaidActivity.class, getPaid.getClass());
    assertTrue(Screenshots.save(getPaid.getWindow().getDecorView(), new File("target/screenshots/education-get-paid.png")) > 1);
  }
}
