package com.daltavik.daltavik;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;
import java.time.Duration;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowViewRootImpl;

/** Acts on the screen as a user does: finds the view that reads a text, draws a frame, touches a view that shows. */
public final class Touch {
  private Touch() {}

  /** The view that reads exactly the text, one shown on screen before one that isn't; null when none does. */
  public static View find(View root, String text) {
    View found = find(root, text, true);
    return found != null ? found : find(root, text, false);
  }

  private static View find(View view, String text, boolean shown) {
    if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)
        && (!shown || view.isShown() && view.getGlobalVisibleRect(new Rect()))) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), text, shown);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** Runs the main looper a frame on and draws the window once, as the device does while something on it moves; true. */
  public static boolean frame(View root) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    root = root.getRootView();
    root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    return true;
  }

  /**
   * A real touch through the view's window at its middle, or on a link's words where its text holds a link, once the
   * screen has stopped moving (a scroll ends on a frame drawn) and the view is scrolled into sight as a user would;
   * the view must show there. Animations then run on.
   */
  public static void touch(View view) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    Rect shown = new Rect();
    float[] at = point(view);
    // the screen may still change under the view (a banner or a list loaded late): scroll again until it stands still
    for (int tries = 0; tries < 20 && !(view.isShown() && view.getGlobalVisibleRect(shown) && shown.contains((int) at[0], (int) at[1])); tries++) {
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      at = point(view);
    }
    assertTrue("not on screen", view.isShown() && view.getGlobalVisibleRect(shown) && shown.contains((int) at[0], (int) at[1]));
    float x = at[0], y = at[1];
    long now = SystemClock.uptimeMillis();
    view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
  }

  /** Scrolls the view into sight and returns the point a finger touches: its middle, or its first link's words. */
  private static float[] point(View view) {
    frame(view);
    view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
    frame(view);
    int[] at = new int[2];
    view.getLocationInWindow(at);
    float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
    if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned && ((TextView) view).getLayout() != null) {
      TextView text = (TextView) view;
      Spanned spanned = (Spanned) text.getText();
      ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
      if (links.length > 0) {
        Layout layout = text.getLayout();
        int middle = (spanned.getSpanStart(links[0]) + spanned.getSpanEnd(links[0])) / 2;
        int line = layout.getLineForOffset(middle);
        x = at[0] + text.getTotalPaddingLeft() - text.getScrollX() + layout.getPrimaryHorizontal(middle);
        y = at[1] + text.getTotalPaddingTop() - text.getScrollY() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
      }
    }
    return new float[] {x, y};
  }

  /**
   * Types the text into the field, in its window that has the focus as the one on top has on a device, and touches
   * the suggestion at the row in the list that drops down under the field, once it shows there.
   */
  public static void suggestion(AutoCompleteTextView field, String text, int row) {
    ((ShadowViewRootImpl) Shadow.extract(field.getRootView().getParent())).callWindowFocusChanged(true);
    field.requestFocus();
    field.setText(text);
    ListView list = null;
    for (int i = 0; i < 250 && (list == null || list.getChildCount() <= row); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      try {
        Thread.sleep(20); // the suggestions come from a worker thread
      } catch (InterruptedException e) {
        break;
      }
      ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
      list = field.isPopupShowing() && popup != null && popup.getAnchorView() == field ? popup.getListView() : null;
    }
    assertTrue("no suggestions drop down", list != null && list.getChildCount() > row);
    touch(list.getChildAt(row));
  }
}
