/*
 * Hides and shows the soft keyboard, clears focus, and copies text to the clipboard. hideKeyboard
 * and clearFocusAndHideKeyboard(Context) first walk the context's wrapper chain to the activity
 * behind it, so a wrapped context still finds its window; with no activity found they do nothing.
 * Each system service fetched here is checked for null, and its step is skipped when it is absent.
 */
package com.daltavik.core.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard and clipboard helpers.
 */
public class DeviceUtils {

    /**
     * Unwraps ContextWrapper layers one base context at a time until an Activity turns up; a
     * context that is not a wrapper ends the loop with null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Hides the keyboard for the focused view of the activity behind the context, if any.
     */
    public static void hideKeyboard(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        View focused = activity.getCurrentFocus();
        // With nothing focused the decor view's window token is used, so the keyboard can still be
        // closed for the window.
        View target = focused != null ? focused : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    public static void clearFocusAndHideKeyboard(Context context) {
        Activity activity = findActivity(context);
        // The focused view is fetched before hiding because focus is cleared on that same view
        // afterwards; with no focused view nothing happens.
        if (activity != null && activity.getCurrentFocus() != null) {
            View focused = activity.getCurrentFocus();
            hideKeyboard(activity);
            focused.clearFocus();
        }
    }

    public static void clearFocusAndHideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.clearFocus();
    }

    public static void showKeyboard(Context context, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * toggleSoftInput flips the keyboard's state, so a keyboard that is already open is hidden by
     * this call.
     */
    public static void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The text doubles as the clip's label.
            clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
        }
    }
}
