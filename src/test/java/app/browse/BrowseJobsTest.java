/*
 * Runs end-to-end client flows under Robolectric against a local backend: signing in through the
 * login screen, the home search with its what, where, when and who filters, the photo viewer,
 * favourites, salon and artist pages, and the paging of long lists. Each screen is opened from the
 * intent the previous screen started, and picker results are handed back by hand with
 * receiveResult. Network work runs on other threads, so the helpers alternate short sleeps with
 * draining the main looper. Backend data is seeded and read over plain HTTP with login cookies,
 * and tests that add data remove it again in finally blocks.
 */
package app.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.daltavik.Daltavik.ui.splash.StartTest.next;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daltavik.Daltavik.ui.client.ClientMainActivity;
import com.daltavik.Daltavik.ui.client.book.ClientBookActivity;
import com.daltavik.Daltavik.ui.login.LoginActivity;
import com.daltavik.Daltavik.ui.photoviewer.PhotoViewerActivity;
import com.daltavik.Daltavik.ui.promo.PromoActivity;
import com.daltavik.Daltavik.ui.promo.artist.PromoArtistGalleryActivity;
import com.daltavik.daltavik.R;
import com.daltavik.daltavik.Touch;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.gallery.presenter.ClientHomeFragment;
import stubs.backend.BackendServer;

/** The client browses, searches, views photos, keeps favourites and visits salon and artist pages. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

  /**
   * Starts the backend once for the class; the helpers below call BackendServer.start() again to
   * get the base URL they put before each path.
   */
  @BeforeClass
  public static void backend() throws Exception {
    BackendServer.start();
  }

  /**
   * Each round sleeps 25 ms so background work can progress, then runs whatever is queued on the
   * main looper; idle(60) therefore waits at least 1.5 s and idle(80) at least 2 s.
   */
  static void idle(int rounds) throws InterruptedException {
    for (int i = 0; i < rounds; i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  @SuppressWarnings("unchecked")
  static <T extends Activity> T open(Intent intent) throws Exception {
    assertNotNull("no screen opened", intent);
    // The activity class is loaded from the intent's component name, so the cast to T holds only
    // when the caller expects that screen; setup() takes it through create, start and resume.
    T activity = (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent)
        .setup().get();
    idle(60);
    return activity;
  }

  /** Signs the client in through the login screen and opens the main screen it leads to. */
  static ClientMainActivity signIn() throws Exception {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.edt_login_email)).setText("client@daltavik.test");
    ((EditText) login.findViewById(R.id.edt_login_password)).setText("client123");
    // The login button starts the next screen, and open(next(login)) builds whatever screen that
    // was.
    Touch.touch(login.findViewById(R.id.btn_log_in_login));
    return open(next(login));
  }

  static ClientHomeFragment gallery(ClientMainActivity main) {
    // Returns the first ClientHomeFragment in the activity's fragment manager; if none is there,
    // the test fails.
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof ClientHomeFragment) {
        return (ClientHomeFragment) f;
      }
    }
    throw new AssertionError("the gallery is not showing");
  }

  static List<String> texts(RecyclerView list, int id) {
    List<String> result = new ArrayList<>();
    // Only rows currently attached to the list are read, so off-screen items are left out; rows
    // without the id are skipped.
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView text = list.getChildAt(i).findViewById(id);
      if (text != null) {
        result.add(text.getText().toString());
      }
    }
    return result;
  }

  /**
   * The same search as gallery, for any fragment type; isInstance also matches subclasses.
   */
  static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) {
        return type.cast(f);
      }
    }
    throw new AssertionError(type.getSimpleName() + " is not showing");
  }

  /** Home search with the default filter, then the first photo in the viewer. */
  static PhotoViewerActivity firstPhoto(ClientMainActivity main) throws Exception {
    // The find button may be absent; when it is there, touching it runs the default search, and 80
    // idle rounds let the results arrive.
    if (main.findViewById(R.id.btn_find) != null) {
      Touch.touch(main.findViewById(R.id.btn_find));
      idle(80);
    }
    // The first gallery child is touched, and that touch has to start the photo viewer for open to
    // succeed.
    Touch.touch(gallery(main).galleryRecyclerView.getChildAt(0));
    return open(next(main));
  }

  /** Posts a form to the backend with the cookie given and returns the cookies it sets. */
  static String backendPost(String path, String form, String cookie) throws Exception {
    java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(BackendServer.start() + path).openConnection();
    post.setRequestMethod("POST");
    post.setDoOutput(true);
    post.setRequestProperty("Cookie", cookie);
    // Writing the form sends the POST; reading the header fields then waits for the response.
    post.getOutputStream().write(form.getBytes("UTF-8"));
    StringBuilder set = new StringBuilder();
    post.getHeaderFields().forEach((name, values) -> {
      if ("Set-Cookie".equalsIgnoreCase(name)) {
        // Only the name=value part before the first ";" of each Set-Cookie is kept, so "sid=7;
        // Path=/" becomes "sid=7; ", ready to send back as a Cookie header.
        values.forEach(c -> set.append(c.split(";")[0]).append("; "));
      }
    });
    return set.toString();
  }

  @Test
  public void theHomeSearchShowsTheStyleGallery() throws Exception {
    // a new freelancer posts 21 photos, so the gallery has more than one page of 20
    long image = backendGet("api/v1/main/galleryFilter/en").get("response").get("items").get(0).get("imageID").asLong();
    // System.nanoTime makes each run's user name new, so repeated runs don't collide at sign-up;
    // %40 is the form-encoded "@".
    String pro = backendPost("api/v1/auth/proSignUp/en", "username=pager" + System.nanoTime()
        + "%40daltavik.test&password=pager123&firstName=Pia&lastName=Pager&userTypeCode=2&zip=10001", "");
    for (int i = 0; i < 21; i++) {
      // Each post reuses the image of the first gallery item, under service id 21.
      backendPost("api/secure/v1/gallery/addNewItem/en", "serviceID=21&imageId=" + image, pro);
    }
    ClientMainActivity main = signIn();
    Touch.touch(main.findViewById(R.id.btn_find));
    idle(80);
    ClientHomeFragment home = gallery(main);
    List<String> titles = texts(home.galleryRecyclerView, R.id.tv_title);
    // Only the rows on screen are checked for both service titles.
    assertTrue(titles.toString(), titles.contains("Haircut") && titles.contains("Color"));
    assertEquals(View.GONE, home.noResultsView.getVisibility());
    // scrolled to the end, the grid holds each photo once
    for (int i = 0; i < 5; i++) {
      // Five long scrolls, each followed by 40 idle rounds, give the gallery time to fetch each
      // further page.
      home.galleryRecyclerView.scrollBy(0, 100000);
      idle(40);
    }
    java.util.Set<Long> shown = new java.util.HashSet<>();
    int photos = 0;
    for (int i = 0; i < home.galleryAdapter.getItems().size(); i++) {
      // Items with entity id 0 are skipped, so only the items with an id are counted and compared.
      if (home.galleryAdapter.getEntityId(i) != 0) {
        shown.add(home.galleryAdapter.getEntityId(i));
        photos++;
      }
    }
    // A repeated photo makes the set smaller than the count, and the count must equal the
    // backend's own total for the same filter.
    assertEquals(photos, shown.size());
    assertEquals(backendGet("api/v1/main/galleryFilter/en").get("response").get("count").asInt(), photos);
    home.galleryRecyclerView.scrollToPosition(0);
    idle(20);

    Touch.touch(home.galleryRecyclerView.getChildAt(0));
    // The viewer is checked only by the class of the intent the touch started; it isn't opened
    // here.
    assertEquals(PhotoViewerActivity.class.getName(), next(main).getComponent().getClassName());
  }

  @Test
  public void searchingByWhoShowsOnlyThatArtistsStyles() throws Exception {
    ClientMainActivity main = signIn();
    Touch.touch(main.findViewById(R.id.who_container));
    // The who screen's result is not delivered to main by itself: the intent is opened as a
    // screen, and its result is later passed to main with receiveResult.
    Intent whoIntent = next(main);
    Activity who = open(whoIntent);
    ((EditText) who.findViewById(R.id.et_who)).setText("Ari");
    RecyclerView suggestions = who.findViewById(R.id.rv_who_suggestions);
    // Waits up to 40 times 10 idle rounds, at least 10 s, for suggestions, and stops as soon as
    // one row shows.
    for (int i = 0; i < 40 && suggestions.getChildCount() == 0; i++) {
      idle(10);
    }
    assertEquals("Ari Artist", texts(suggestions, R.id.tv_suggestion).get(0));
    Touch.touch(suggestions.getChildAt(0));
    idle(10);
    shadowOf(main).receiveResult(whoIntent, shadowOf(who).getResultCode(), shadowOf(who).getResultIntent());
    idle(80);

    ClientHomeFragment home = gallery(main);
    assertEquals("Ari Artist", home.filterSelectionsView.getText().toString());
    assertEquals("[Color]", texts(home.galleryRecyclerView, R.id.tv_title).toString());
  }

  interface Pick {
    /**
     * Acts on the opened picker screen; it may throw, so lambdas can call the waiting helpers.
     */
    void on(Activity picker) throws Exception;
  }

  /** Opens a filter row of the home search, lets the test pick on it, and hands the result back. */
  static Activity filter(ClientMainActivity main, int row, Pick choose) throws Exception {
    Touch.touch(main.findViewById(row));
    Intent intent = next(main);
    Activity picker = open(intent);
    choose.on(picker);
    idle(20);
    // The pick must close the picker; its result code and intent are then forwarded to the main
    // screen, as the system would do.
    assertTrue(picker.isFinishing());
    shadowOf(main).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    idle(20);
    return picker;
  }

  @Test
  @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
  public void searchingByWhatWhereAndWhenNarrowsTheGallery() throws Exception {
    // The app's start stores the service catalog the what screen lists.
    assertNotNull(next(Robolectric.buildActivity(com.daltavik.Daltavik.ui.splash.SplashActivity.class).setup().get()));
    ClientMainActivity main = signIn();
    TextView whereRow = main.findViewById(R.id.tv_where);
    // Either a text or a hint counts, since the row may start out empty.
    assertTrue("the where row says what it asks", whereRow.getText().length() > 0 || whereRow.getHint() != null);
    filter(main, R.id.what_container, what -> {
      Touch.touch(Touch.find(what.getWindow().getDecorView(), "Hair"));
      // Drawing the screen runs the animation that opens the services column, as a device's frames do.
      com.daltavik.daltavik.Screenshots.save(what.getWindow().getDecorView(), new java.io.File("target/screenshots/filter-what.png"));
      // Moves the looper clock a full second so the column animation is over before Haircut is
      // looked up.
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
      View haircut = (View) Touch.find(what.getWindow().getDecorView(), "Haircut").getParent();
      // The row's background is read as a ColorDrawable in its current state, before and after the
      // touch, to show that the picked look differs.
      int unpicked = ((android.graphics.drawable.ColorDrawable) haircut.getBackground().getCurrent()).getColor();
      Touch.touch(Touch.find(what.getWindow().getDecorView(), "Haircut"));
      assertFalse("a picked service looks picked", unpicked == ((android.graphics.drawable.ColorDrawable) haircut.getBackground().getCurrent()).getColor());
      Touch.frame(what.getWindow().getDecorView());
      com.daltavik.daltavik.Screenshots.save(what.getWindow().getDecorView(), new java.io.File("target/screenshots/filter-what-picked.png"));
      // the category's count badge sits beside its word, not over it
      TextView hair = (TextView) Touch.find(what.getWindow().getDecorView(), "Hair");
      View badge = ((android.view.ViewGroup) hair.getParent()).getChildAt(1);
      int[] word = new int[2], mark = new int[2];
      hair.getLocationInWindow(word);
      badge.getLocationInWindow(mark);
      // The badge's left edge must lie at or to the right of where the word's first line ends: the
      // word's left, plus its left padding, plus the line's right edge.
      assertTrue("the badge leaves the word clear", badge.isShown() && mark[0] >= word[0] + hair.getTotalPaddingLeft() + hair.getLayout().getLineRight(0));
      Touch.touch(what.findViewById(R.id.btn_done));
    });
    assertEquals("Haircut", ((TextView) main.findViewById(R.id.tv_what)).getText().toString());
    Touch.touch(main.findViewById(R.id.btn_find));
    idle(80);
    assertEquals("[Haircut]", texts(gallery(main).galleryRecyclerView, R.id.tv_title).toString());

    // where: no haircut is offered in Chicago
    Touch.touch(main.findViewById(R.id.filter_selections));
    idle(20);
    // Typing the zip code 60601 must bring up Chicago suggestions; the first one is picked.
    filter(main, R.id.where_container, where -> {
      ((EditText) where.findViewById(R.id.et_where)).setText("60601");
      RecyclerView suggestions = where.findViewById(R.id.rv_where_suggestions);
      for (int i = 0; i < 40 && suggestions.getChildCount() == 0; i++) {
        idle(10);
      }
      com.daltavik.daltavik.Screenshots.save(where.getWindow().getDecorView(), new java.io.File("target/screenshots/filter-where.png"));
      Touch.touch(suggestions.getChildAt(0));
    });
    assertEquals("Chicago, IL 60601", ((TextView) main.findViewById(R.id.tv_where)).getText().toString());
    Touch.touch(main.findViewById(R.id.btn_find));
    idle(80);
    // An empty result shows the no-results view.
    assertEquals(View.VISIBLE, gallery(main).noResultsView.getVisibility());

    // when: the day picked on the calendar
    Touch.touch(main.findViewById(R.id.filter_selections));
    idle(20);
    // Tomorrow is picked; when tomorrow is the 1st, the calendar still shows this month, so it
    // moves on one month first.
    java.time.LocalDate day = java.time.LocalDate.now().plusDays(1);
    filter(main, R.id.when_container, when -> {
      if (day.getDayOfMonth() == 1) {
        ((com.daltavik.core.ui.widgets.DaltavikCalendarView) when.findViewById(R.id.when_calendar)).getCalendarView().goToNext();
        idle(10);
      }
      com.daltavik.daltavik.Screenshots.save(when.getWindow().getDecorView(), new java.io.File("target/screenshots/filter-when.png"));
      Touch.touch(Touch.find(when.findViewById(R.id.when_calendar), String.valueOf(day.getDayOfMonth())));
      Touch.touch(when.findViewById(R.id.btn_done));
    });
    // The when row shows the date as "MMM d, yyyy" in US English, while the summary further down
    // uses the shorter "MMM d".
    assertEquals(day.format(java.time.format.DateTimeFormatter.ofPattern("MMM d, yyyy", java.util.Locale.US)),
        ((TextView) main.findViewById(R.id.tv_when)).getText().toString());
    Touch.touch(main.findViewById(R.id.btn_find));
    idle(80);
    // The summary joins the what, where and short date picks with ", ".
    assertEquals("Haircut, Chicago, IL 60601, " + day.format(java.time.format.DateTimeFormatter.ofPattern("MMM d", java.util.Locale.US)),
        gallery(main).filterSelectionsView.getText().toString());

    // who: choosing an artist drops the what, where and when picks
    Touch.touch(main.findViewById(R.id.filter_selections));
    idle(20);
    filter(main, R.id.who_container, who -> {
      ((EditText) who.findViewById(R.id.et_who)).setText("Ari");
      RecyclerView suggestions = who.findViewById(R.id.rv_who_suggestions);
      for (int i = 0; i < 40 && suggestions.getChildCount() == 0; i++) {
        idle(10);
      }
      Touch.touch(suggestions.getChildAt(0));
    });
    idle(60);
    assertEquals("Ari Artist", gallery(main).filterSelectionsView.getText().toString());
    assertEquals("[Color]", texts(gallery(main).galleryRecyclerView, R.id.tv_title).toString());
  }

  /** A touch on the when screen's time bar moves the nearer thumb, and the search keeps that time. */
  @Test
  @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
  public void theWhenTimeBarSetsTheSearchTime() throws Exception {
    ClientMainActivity main = signIn();
    filter(main, R.id.when_container, when -> {
      // the middle of the day's bar: the start thumb moves from midnight to noon
      Touch.touch(when.findViewById(R.id.when_apt_time));
      Touch.touch(when.findViewById(R.id.btn_done));
    });
    String label = ((TextView) main.findViewById(R.id.tv_when)).getText().toString();
    assertTrue(label, label.endsWith(", 12:00 PM - 12:00 AM"));
  }

  @Test
  public void thePhotoViewerLikesBooksAndOpensTheSalon() throws Exception {
    ClientMainActivity main = signIn();
    PhotoViewerActivity viewer = firstPhoto(main);
    View page = viewer.recyclerView.getChildAt(0);
    assertEquals("Haircut", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

    // The current state is read first, so the check holds whether or not the photo starts out
    // liked.
    boolean liked = ((android.widget.Checkable) page.findViewById(R.id.tb_favorite)).isChecked();
    Touch.touch(page.findViewById(R.id.tb_favorite));
    idle(40);
    assertEquals(!liked, viewer.adapter.getItem(0).isFavorite());
    // Both the adapter's item and the backend's liked list must follow the toggle.
    assertEquals(!liked, likedStyles().contains(viewer.adapter.getItem(0).getItemId()));

    Touch.touch(viewer.findViewById(R.id.btn_book));
    assertEquals(ClientBookActivity.class.getName(), next(viewer).getComponent().getClassName());

    PhotoViewerActivity again = firstPhoto(main);
    Touch.touch(again.findViewById(R.id.btn_gallery));
    Intent promo = next(again);
    assertEquals(PromoActivity.class.getName(), promo.getComponent().getClassName());
    // Opening the salon page also finishes the viewer.
    assertTrue(again.isFinishing());
  }

  /** GET on the backend as the client, as the app's own calls are made: cookie from a login. */
  static com.fasterxml.jackson.databind.JsonNode backendGet(String path) throws Exception {
    String base = BackendServer.start();
    // Each call logs in afresh as the client, so every GET carries a new session cookie and costs
    // two requests.
    java.net.HttpURLConnection login = (java.net.HttpURLConnection) new java.net.URL(base + "api/v1/auth/login/en").openConnection();
    login.setRequestMethod("POST");
    login.setDoOutput(true);
    login.getOutputStream().write("username=client%40daltavik.test&password=client123".getBytes("UTF-8"));
    StringBuilder cookie = new StringBuilder();
    login.getHeaderFields().forEach((name, values) -> {
      if ("Set-Cookie".equalsIgnoreCase(name)) {
        values.forEach(c -> cookie.append(c.split(";")[0]).append("; "));
      }
    });
    java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(base + path).openConnection();
    get.setRequestProperty("Cookie", cookie.toString());
    // The response body is read whole into a Jackson tree, which callers walk with get and
    // forEach.
    return new com.fasterxml.jackson.databind.ObjectMapper().readTree(get.getInputStream());
  }

  /** Gallery item ids the backend keeps as the client's liked styles. */
  static List<Long> likedStyles() throws Exception {
    List<Long> ids = new ArrayList<>();
    // The favourites endpoint answers with an array whose items each carry an id.
    backendGet("api/secure/v1/favorites/gallery-items").forEach(s -> ids.add(s.get("id").asLong()));
    return ids;
  }

  /** Likes the photo on a viewer page, unless it is liked already. */
  static void like(View page) throws InterruptedException {
    // Touching only when unchecked keeps like() from undoing an earlier like.
    if (!((android.widget.Checkable) page.findViewById(R.id.tb_favorite)).isChecked()) {
      Touch.touch(page.findViewById(R.id.tb_favorite));
      idle(40);
    }
  }

  @Test
  public void favouritesListTheLikedStylesAndArtists() throws Exception {
    ClientMainActivity main = signIn();
    PhotoViewerActivity viewer = firstPhoto(main);
    like(viewer.recyclerView.getChildAt(0));
    main.navigationBar.getTabAt(ClientMainActivity.TAB_FAVORITES).select();
    idle(80);
    RecyclerView styles = main.findViewById(R.id.rv_styles);
    assertTrue(texts(styles, R.id.tv_service_name).contains("Haircut"));

    // removing the style from the list removes the like
    int before = likedStyles().size();
    Touch.touch(styles.getChildAt(0).findViewById(R.id.iv_dislike));
    idle(10);
    android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    // A confirmation dialog is answered only when one is showing, so the check passes with or
    // without it.
    if (confirm != null && confirm.isShowing()) {
      Touch.touch(confirm.findViewById(R.id.action_positive));
    }
    idle(60);
    // Exactly one liked style must be gone from the backend.
    assertEquals(before - 1, likedStyles().size());
  }

  @Test
  public void theLikedStylesViewerSwipesFromOnePhotoToTheNext() throws Exception {
    ClientMainActivity main = signIn();
    PhotoViewerActivity viewer = firstPhoto(main);
    // The first two photos are liked so the liked-styles viewer has a next photo to swipe to.
    for (int i = 0; i < 2; i++) {
      viewer.recyclerView.scrollToPosition(i);
      idle(10);
      like(viewer.layoutManager.findViewByPosition(i));
    }
    main.navigationBar.getTabAt(ClientMainActivity.TAB_FAVORITES).select();
    idle(80);
    RecyclerView styles = main.findViewById(R.id.rv_styles);
    Touch.touch(styles.getChildAt(0).findViewById(R.id.iv_image));
    PhotoViewerActivity liked = open(next(main));
    // half way from one photo to the next, neither is wholly on screen
    liked.recyclerView.scrollBy(liked.recyclerView.getWidth() / 2, 0);
    idle(10);
    // A scroll of half a page's width leaves two pages partly on screen, and the viewer must stay
    // open mid-swipe.
    assertEquals(2, liked.recyclerView.getChildCount());
    assertFalse(liked.isFinishing());
  }

  @Test
  public void aLikedStyleOnTheSecondPageOpensInTheViewer() throws Exception {
    // 22 more liked photos, so the last one in the list sits on the second page of 20
    String pro = backendPost("api/v1/auth/login/en", "username=freelancer%40daltavik.test&password=freelancer123", "");
    // Two sessions: the freelancer's cookie adds the photos and the client's cookie likes each
    // one.
    String client = backendPost("api/v1/auth/login/en", "username=client%40daltavik.test&password=client123", "");
    long image = backendGet("api/v1/main/galleryFilter/en").get("response").get("items").get(0).get("imageID").asLong();
    List<Long> added = new ArrayList<>();
    try {
      for (int i = 0; i < 22; i++) {
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(BackendServer.start()
            + "api/secure/v1/gallery/addNewItem/en").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Cookie", pro);
        post.getOutputStream().write(("serviceID=11&imageId=" + image).getBytes("UTF-8"));
        // The new item's id is the first "id" field found anywhere in the response tree.
        long id = new com.fasterxml.jackson.databind.ObjectMapper().readTree(post.getInputStream()).findValue("id").asLong();
        added.add(id);
        backendPost("api/secure/v1/favorites/likeGalleryItem/en", "galleryItemID=" + id, client);
      }
      ClientMainActivity main = signIn();
      main.navigationBar.getTabAt(ClientMainActivity.TAB_FAVORITES).select();
      idle(80);
      RecyclerView styles = main.findViewById(R.id.rv_styles);
      // last is the index of the final liked style as the backend lists them; three long scrolls
      // first let the later pages load.
      int last = likedStyles().size() - 1;
      for (int i = 0; i < 3; i++) {
        styles.scrollBy(0, 10000);
        idle(40);
      }
      styles.scrollToPosition(last);
      idle(20);
      // findViewByPosition needs the row laid out, so scrollToPosition and idling come first.
      Touch.touch(styles.getLayoutManager().findViewByPosition(last).findViewById(R.id.iv_image));
      PhotoViewerActivity liked = open(next(main));
      assertFalse(liked.isFinishing());
      // The viewer must open on the photo added last, the 22nd, which sits past the first page.
      assertEquals(added.get(21).longValue(),
          liked.adapter.getItem(liked.layoutManager.findFirstVisibleItemPosition()).getItemId());
    } finally {
      // The added items are deleted even when an assertion fails, so other tests see the gallery
      // without them.
      for (long id : added) {
        backendPost("api/secure/v1/gallery/deleteItem/en", "galleryItemID=" + id, pro);
      }
    }
  }

  @Test
  public void aLikedArtistOnTheSecondPageOpensInTheViewer() throws Exception {
    // a new salon's 22 artists are liked, so the last one in the list sits past the first page of 20
    long salon = salonWithArtists("Liked" + System.nanoTime(), 21);
    String client = backendPost("api/v1/auth/login/en", "username=client%40daltavik.test&password=client123", "");
    List<Long> liked = new ArrayList<>();
    backendGet("api/v1/salon/" + salon + "/artists").forEach(a -> liked.add(a.get("id").asLong()));
    try {
      for (long id : liked) {
        backendPost("api/secure/v1/favorites/likeArtist/en", "userID=" + id, client);
      }
      ClientMainActivity main = signIn();
      main.navigationBar.getTabAt(ClientMainActivity.TAB_FAVORITES).select();
      idle(80);
      ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tabs_favorites)).getTabAt(1).select();
      idle(80);
      // The artists list is looked up only after favourites tab 1 has been selected and given time
      // to load.
      RecyclerView artists = main.findViewById(R.id.rv_artists);
      toTheEnd(artists);
      app.favorites.artists.ArtistsAdapter adapter = (app.favorites.artists.ArtistsAdapter) artists.getAdapter();
      // The last position comes from the adapter after every page has loaded, and the viewer must
      // open on that artist.
      int last = adapter.getItemCount() - 1;
      artists.scrollToPosition(last);
      idle(20);
      Touch.touch(artists.getLayoutManager().findViewByPosition(last).findViewById(R.id.iv_image));
      PhotoViewerActivity viewer = open(next(main));
      assertEquals(adapter.getItem(last).id,
          viewer.adapter.getItem(viewer.layoutManager.findFirstVisibleItemPosition()).getItemId());
    } finally {
      // Each like is undone in finally, so the client's liked artists end as they began.
      for (long id : liked) {
        backendPost("api/secure/v1/favorites/dislikeArtist/en", "userID=" + id, client);
      }
    }
  }

  /**
   * Reaches the salon page as a client would: the first photo in the viewer, then its gallery
   * button.
   */
  static PromoActivity salonPage(ClientMainActivity main) throws Exception {
    PhotoViewerActivity viewer = firstPhoto(main);
    Touch.touch(viewer.findViewById(R.id.btn_gallery));
    PromoActivity promo = open(next(viewer));
    idle(40);
    return promo;
  }

  @Test
  public void theSalonPageShowsItsGalleryServicesArtistsAndBrands() throws Exception {
    PromoActivity promo = salonPage(signIn());
    assertEquals("Fern Studio", ((TextView) promo.findViewById(R.id.tv_title)).getText().toString());
    ViewPager pager = promo.findViewById(R.id.vp_promo);
    // The salon pager has five pages; the tests use 1 for location, 2 for services, 3 for artists
    // and 4 for brands.
    assertEquals(5, pager.getAdapter().getCount());

    // Passing false switches pages without a smooth scroll, and 60 idle rounds let the page's data
    // load.
    pager.setCurrentItem(2, false);
    idle(60);
    RecyclerView services = page(promo, salon.promo.services.PromoServicesFragment.class).recyclerView;
    assertEquals("[Haircut, Color, Manicure]", texts(services, R.id.tv_service_title).toString());
    assertEquals("$120", texts(services, R.id.tv_service_price).get(1));

    pager.setCurrentItem(3, false);
    idle(60);
    View artists = page(promo, app.salon.promoartist.PromoArtistsFragment.class).getView();
    assertEquals("Fay Freelancer", ((TextView) artists.findViewById(R.id.tv_title)).getText().toString());
    // each of the artist's service categories is named once
    assertEquals("Hair, Nails", ((TextView) artists.findViewById(R.id.tv_subtitle)).getText().toString());

    // each brand tile shows its logo
    pager.setCurrentItem(4, false);
    idle(60);
    android.widget.ImageView logo = page(promo, promo.brands.PromoBrandsFragment.class).getView().findViewById(R.id.iv_brand);
    // Waits up to 80 rounds, each moving the looper clock 250 ms and sleeping 25 ms, for the logo
    // drawable to arrive.
    for (int i = 0; i < 80 && logo.getDrawable() == null; i++) {
      // Picasso hands its results over in batches after a delay, so the clock moves on
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
      Thread.sleep(25);
    }
    assertNotNull(logo.getDrawable());
  }

  @Test
  public void theSalonAndArtistGalleriesScrollThroughEachPhotoOnce() throws Exception {
    // a new salon's pro posts 21 photos, so its gallery and the pro's portfolio have more than one page of 20
    long image = backendGet("api/v1/main/galleryFilter/en").get("response").get("items").get(0).get("imageID").asLong();
    String name = "Paged" + System.nanoTime();
    // One unique name serves as the user name, the salon name and, later, the search term.
    String pro = backendPost("api/v1/auth/proSignUp/en", "username=" + name + "%40daltavik.test&password=paged123&firstName="
        + name + "&lastName=Paged&userTypeCode=2&zip=10001&salonName=" + name, "");
    for (int i = 0; i < 21; i++) {
      backendPost("api/secure/v1/gallery/addNewItem/en", "serviceID=21&imageId=" + image, pro);
    }
    // Signs the app in before the salon page opens; the returned main screen is not used.
    signIn();
    app.promo.ui.SalonSelection selection = new app.promo.ui.SalonSelection();
    String artistUrl = null;
    // The name search yields the salon and its artist entries; the salon entry gives the id and
    // any other entry gives the portfolio url, so with several artists the last url wins.
    for (com.fasterxml.jackson.databind.JsonNode found : backendGet("api/v1/items/salons-and-artists?name=" + name)) {
      if (found.get("type").asText().equals("salon")) {
        selection.salonId = found.get("id").asLong();
      } else {
        artistUrl = found.get("url").asText();
      }
    }
    selection.salonName = name;
    // The salon page opens straight from an intent carrying a SalonSelection under
    // "promo_salon_data", not from the viewer.
    PromoActivity promo = open(new Intent(RuntimeEnvironment.getApplication(), PromoActivity.class)
        .putExtra("promo_salon_data", selection));
    app.promo.gallery.PromoGalleryFragment gallery = page(promo, app.promo.gallery.PromoGalleryFragment.class);
    // 21 means every posted photo appears exactly once; a repeat would give -1.
    assertEquals(21, scrolledToTheEnd(gallery.recyclerView, gallery.adapter));

    // The same pro's portfolio, opened by its url, must also page through all 21 photos.
    PromoArtistGalleryActivity portfolio = open(PromoArtistGalleryActivity.createIntent(RuntimeEnvironment.getApplication(), artistUrl));
    assertEquals(21, scrolledToTheEnd(portfolio.galleryRecyclerView, portfolio.photoAdapter));
  }

  @Test
  public void theSalonPagesArtistsTabListsEachArtistOnce() throws Exception {
    // a new salon adds 21 artists, so with its owner it has more than a page of 10 on the tab and of 20 in the viewer
    String name = "Staffed" + System.nanoTime();
    app.promo.ui.SalonSelection selection = new app.promo.ui.SalonSelection();
    selection.salonId = salonWithArtists(name, 21);
    signIn();
    selection.salonName = name;
    PromoActivity promo = open(new Intent(RuntimeEnvironment.getApplication(), PromoActivity.class)
        .putExtra("promo_salon_data", selection));
    ViewPager pager = promo.findViewById(R.id.vp_promo);
    pager.setCurrentItem(3, false);
    idle(60);
    app.salon.promoartist.PromoArtistsFragment artists = page(promo, app.salon.promoartist.PromoArtistsFragment.class);
    toTheEnd(artists.recyclerView);
    List<Long> ids = new ArrayList<>();
    for (app.ui.model.booking.NotificationSettings artist : artists.adapter.mItems) {
      ids.add(artist.id);
    }
    // 22 is the 21 added artists plus the owner, each listed once.
    assertEquals(22, eachOnce(ids));

    // the artist viewer opened from the tab pages through them too
    artists.recyclerView.scrollToPosition(0);
    idle(20);
    Touch.touch(artists.recyclerView.getChildAt(0));
    PhotoViewerActivity viewer = open(next(promo));
    // Thirty full-width swipes move the viewer through all 22 artists so its later pages load.
    for (int i = 0; i < 30; i++) {
      viewer.recyclerView.scrollBy(viewer.recyclerView.getWidth(), 0);
      idle(10);
    }
    ids.clear();
    viewer.adapter.getItems().forEach(a -> ids.add(a.getItemId()));
    assertEquals(22, eachOnce(ids));
  }

  /** Signs up a new salon under the name given, adds that many artists to it and returns its id. */
  static long salonWithArtists(String name, int artists) throws Exception {
    // The owner's session cookie from sign-up authorises each artist that is added.
    String owner = backendPost("api/v1/auth/proSignUp/en", "username=" + name + "%40daltavik.test&password=salon123"
        + "&firstName=Sam&lastName=Owner&userTypeCode=2&zip=10001&salonName=" + name, "");
    for (int i = 0; i < artists; i++) {
      backendPost("api/secure/v1/artists/addEditArtist/en", "firstName=Art" + i + "&lastName=Staff", owner);
    }
    // The salon's id is taken from the first entry the name search returns.
    return backendGet("api/v1/items/salons-and-artists?name=" + name).get(0).get("id").asLong();
  }

  /** Scrolls the grid to its end and returns how many photos it holds, each counted once (-1 when one repeats). */
  static int scrolledToTheEnd(RecyclerView grid, app.promo.gallery.PhotoGridAdapter photos) throws InterruptedException {
    toTheEnd(grid);
    List<Long> ids = new ArrayList<>();
    for (app.ui.model.booking.SubscriptionInfo photo : photos.mItems) {
      ids.add(photo.id);
    }
    return eachOnce(ids);
  }

  static void toTheEnd(RecyclerView list) throws InterruptedException {
    // Five scrolls of 100000 px, with 40 idle rounds after each, so each newly requested page can
    // load before the next scroll.
    for (int i = 0; i < 5; i++) {
      list.scrollBy(0, 100000);
      idle(40);
    }
  }

  /** How many ids there are, or -1 when one repeats. */
  static int eachOnce(List<Long> ids) {
    // A set drops repeats: ids [4, 5, 5] give a set of 2 against a list of 3, so -1, while [4, 5,
    // 6] give 3.
    return new java.util.HashSet<>(ids).size() == ids.size() ? ids.size() : -1;
  }

  @Test
  public void theLocationTabSendsDirectionsAndBooksThere() throws Exception {
    PromoActivity promo = salonPage(signIn());
    ViewPager pager = promo.findViewById(R.id.vp_promo);
    pager.setCurrentItem(1, false);
    idle(60);
    View location = page(promo, app.dalvazo.DalvaZoFragment.class).getView();
    assertEquals("12 Main St, New York, NY 10001", ((TextView) location.findViewById(R.id.tv_address)).getText().toString());

    // the device's maps app
    ResolveInfo maps = new ResolveInfo();
    // Registers an activity in the maps app's package for the navigation intent, so the app finds
    // a handler and sends it.
    maps.activityInfo = new ActivityInfo();
    maps.activityInfo.packageName = "com.google.android.apps.maps";
    maps.activityInfo.name = "MapsActivity";
    Intent navigation = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("google.navigation:q=12 Main St, New York, NY 10001"))
        .setPackage("com.google.android.apps.maps");
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(navigation, maps);
    Touch.touch(location.findViewById(R.id.btn_get_direction));
    Intent sent = next(promo);
    assertEquals(Intent.ACTION_VIEW, sent.getAction());
    // The address goes out unencoded as a google.navigation query, exactly as the tab shows it.
    assertEquals("google.navigation:q=12 Main St, New York, NY 10001", sent.getData().toString());

    Touch.touch(location.findViewById(R.id.btn_book));
    assertEquals(ClientBookActivity.class.getName(), next(promo).getComponent().getClassName());
  }

  @Test
  public void theArtistsPortfolioShowsTheirPhotos() throws Exception {
    signIn();
    // The portfolio url comes from the first entry of a name search for Ari.
    String url = backendGet("api/v1/items/salons-and-artists?name=Ari").get(0).get("url").asText();
    PromoArtistGalleryActivity portfolio = open(PromoArtistGalleryActivity.createIntent(RuntimeEnvironment.getApplication(), url));
    idle(40);
    assertEquals("by Ari Artist", ((TextView) portfolio.findViewById(R.id.tv_artist_name)).getText().toString());
    RecyclerView photos = portfolio.findViewById(R.id.rv_promo_gallery);
    assertEquals("[Color]", texts(photos, R.id.tv_title).toString());

    Touch.touch(portfolio.findViewById(R.id.book_now));
    assertEquals(ClientBookActivity.class.getName(), next(portfolio).getComponent().getClassName());

    // a link to no artist says so, and only that
    PromoArtistGalleryActivity unknown = open(PromoArtistGalleryActivity.createIntent(RuntimeEnvironment.getApplication(), "nobody-0"));
    // An unknown link shows the not-found view and hides the not-public one.
    assertTrue(unknown.findViewById(R.id.tv_artist_not_found).isShown());
    assertFalse(unknown.findViewById(R.id.tv_artist_not_public).isShown());
  }

  @Test
  public void aFavouriteOnAShortPortfolioCanBeTakenBack() throws Exception {
    signIn();
    String url = backendGet("api/v1/items/salons-and-artists?name=Ari").get(0).get("url").asText();
    PromoArtistGalleryActivity portfolio = open(PromoArtistGalleryActivity.createIntent(RuntimeEnvironment.getApplication(), url));
    RecyclerView photos = portfolio.findViewById(R.id.rv_promo_gallery);
    android.widget.CompoundButton heart = photos.getChildAt(0).findViewById(R.id.tb_favorite);
    assertTrue(heart.isShown());
    boolean before = heart.isChecked();
    // Two touches must bring the heart back to where it started, so a like on a short portfolio
    // can be taken back.
    Touch.touch(heart);
    idle(40);
    Touch.touch(heart);
    idle(40);
    assertEquals(before, heart.isChecked());
  }

  /** A portfolio whose artist can't be had (the backend is out of reach) asks to retry, not offering a book button with no artist behind it. */
  @Test
  @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
  public void aPortfolioWhoseArtistFailsToLoadOffersARetry() throws Exception {
    String url = backendGet("api/v1/items/salons-and-artists?name=Ari").get(0).get("url").asText();
    // Port 0 lets the system choose a free loopback port, and closing the socket right away leaves
    // an address nothing listens on.
    java.net.ServerSocket gone = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
    gone.close();
    // setProperty returns the previous API_URL, which the finally block puts back so later tests
    // reach the backend again.
    String apiUrl = System.setProperty(BackendServer.API_URL,
        "http://" + gone.getInetAddress().getHostAddress() + ":" + gone.getLocalPort() + "/");
    try {
      PromoArtistGalleryActivity portfolio = open(PromoArtistGalleryActivity.createIntent(RuntimeEnvironment.getApplication(), url));
      android.app.Dialog retry = org.robolectric.shadows.ShadowDialog.getLatestDialog();
      com.daltavik.daltavik.Screenshots.save(portfolio.getWindow().getDecorView(), new java.io.File("target/screenshots/portfolio-unreachable.png"));
      assertTrue("no retry offered", retry != null && retry.isShowing());
      com.daltavik.daltavik.Screenshots.save(retry.getWindow().getDecorView(), new java.io.File("target/screenshots/portfolio-retry.png"));
      assertNotNull(Touch.find(retry.getWindow().getDecorView(), "No internet"));
      // still out of reach: a retry asks again
      Touch.touch(retry.findViewById(R.id.action_positive));
      idle(60);
      // A failed retry must bring up a new dialog that is showing, not leave the old one.
      assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() != retry && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    } finally {
      System.setProperty(BackendServer.API_URL, apiUrl);
    }
  }

  /** Book touched on a portfolio whose artist is still on its way does nothing; once the artist is there it books. */
  @Test
  public void bookTouchedWhileThePortfolioLoadsDoesNothingUntilTheArtistIsThere() throws Exception {
    String url = backendGet("api/v1/items/salons-and-artists?name=Ari").get(0).get("url").asText();
    PromoArtistGalleryActivity portfolio;
    // The screen is built and book is touched while this thread holds the lock of the backend's
    // api object, with no idling in between, so the touch comes before the artist has loaded.
    synchronized (BackendServer.get().api) {
      portfolio = Robolectric.buildActivity(PromoArtistGalleryActivity.class,
          PromoArtistGalleryActivity.createIntent(RuntimeEnvironment.getApplication(), url)).setup().get();
      Touch.touch(portfolio.findViewById(R.id.book_now));
    }
    idle(60);
    assertEquals("by Ari Artist", ((TextView) portfolio.findViewById(R.id.tv_artist_name)).getText().toString());
    // The early touch must start nothing, even after the artist has arrived.
    assertEquals(null, shadowOf(portfolio).getNextStartedActivity());
    Touch.touch(portfolio.findViewById(R.id.book_now));
    // Nothing signs in during this test, and the second touch on book opens the login screen.
    assertEquals(LoginActivity.class.getName(), next(portfolio).getComponent().getClassName());
  }
}
