package com.daltavik.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.daltavik.Screenshots;
import com.daltavik.education.ui.details.DetailsActivity;
import com.daltavik.education.ui.main.EducationActivity;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.resources.ViewIds;
import stubs.backend.BackendServer;

/** The education jobs, each from the screen the app opens, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EducationJobsTest {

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

  /** Job 72: the class list, opened as the profile screen opens it, shows the classes on offer. */
  @Test
  public void browseClasses() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), EducationActivity.class)
        .putExtra("education_flow", false);
    EducationActivity a = Robolectric.buildActivity(EducationActivity.class, intent).setup().get();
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

  /** Job 73: a tap on a class card opens its details with the class's id, and the details show it. */
  @Test
  public void viewClassDetails() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), EducationActivity.class)
        .putExtra("education_flow", false);
    EducationActivity a = Robolectric.buildActivity(EducationActivity.class, intent).setup().get();
    settle();
    a.openDetails(0);
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
    DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, next).setup().get();
    settle();
    TextView title = details.findViewById(ViewIds.tv_card_title);
    assertEquals("Color basics", title.getText().toString());
  }
}
