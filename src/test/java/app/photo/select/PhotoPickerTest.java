/*
 * Puts a photo selection view in a bare themed activity, with a PhotoPicker as its controller, and
 * checks the action menu the view opens. Each test opens the menu through openMenu, reads the
 * dialog's item count and picks one entry by its label. Without a photo the menu holds two
 * entries, and choosing an existing photo launches a document-open request. With a photo set it
 * holds four, and removing the photo clears the view's photo flag.
 */
package app.photo.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.menu.PhotoSelectionDialog;
import app.ui.professional.profile.PortfolioJobsTest;
import com.daltavik.daltavik.R;
import com.daltavik.photoselection.ui.PhotoSelectionView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The photo view lists the photo actions its state allows and runs the one picked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotoPickerTest {
  private AppCompatActivity activity;
  private PhotoSelectionView photoView;

  @Before
  public void setUp() {
    ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
    // The theme is applied before setup() so that views inflated afterwards resolve the app's
    // style attributes.
    controller.get().setTheme(R.style.AppTheme);
    activity = controller.setup().get();
    photoView = new PhotoSelectionView(activity);
    activity.setContentView(photoView);
    photoView.setController(new PhotoPicker(activity, photoView));
  }

  private PhotoSelectionDialog openMenu() {
    photoView.openPicker();
    // The menu is shown by a fragment transaction that runs only once the main looper is idled;
    // without this the tag lookup returns null.
    shadowOf(Looper.getMainLooper()).idle();
    return (PhotoSelectionDialog) activity.getSupportFragmentManager().findFragmentByTag(PhotoSelectionDialog.TAG);
  }

  @Test
  public void choosingAnExistingPhotoOpensTheDocumentPicker() {
    PhotoSelectionDialog menu = openMenu();
    assertEquals(2, menu.adapter.getItemCount());

    PortfolioJobsTest.choose(activity, "Choose existing");

    // The document picker is started for a result, so it is read from the for-result queue rather
    // than the plain started-activity queue.
    Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
  }

  @Test
  public void aShownPhotoCanBeRemoved() {
    photoView.setPhoto("file:///photo.jpg");
    PhotoSelectionDialog menu = openMenu();
    assertEquals(4, menu.adapter.getItemCount());

    PortfolioJobsTest.choose(activity, "Remove photo");

    assertFalse(photoView.hasPhoto);
  }
}
