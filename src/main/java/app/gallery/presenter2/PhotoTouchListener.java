/*
 * Turns raw touches into taps by saving where a touch went down and comparing it with where it
 * lifts; a lift within 25 pixels on both axes calls the OnTapListener. It returns false for every
 * event, so the view and its parent still handle the same gestures.
 */
package app.gallery.presenter2;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class PhotoTouchListener implements View.OnTouchListener {

    public float downX;
    public float downY;
    public OnTapListener listener;

    public PhotoTouchListener(OnTapListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();
                float deltaX = Math.abs(downX - upX);
                float deltaY = Math.abs(downY - upY);
                // 5 * 5 is 25, so down at (100,100) and up at (120,90) gives deltas 20 and 10,
                // both within range, and counts as a tap.
                if (!(deltaX > 5 * 5 || deltaY > 5 * 5)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    listener.onClick();
                }
                break;
        }
        // Runs after every event, including a tap that has just set the flag, so the parent may
        // intercept again.
        v.getParent().requestDisallowInterceptTouchEvent(false);
        return false;
    }

    public interface OnTapListener {
        void onClick();
    }
}
