/*
 * Wraps one-line Android and library calls in static helpers: inflating from a parent's context,
 * resolving color, string and drawable ids, writing single shared preferences, building bundles,
 * string builders and style spans, and starting activities with a transition. Many public methods
 * are aliases that forward their arguments unchanged to another helper, so a change to the target
 * changes every alias of it. Preference writes go through apply(), which updates the in-memory
 * value at once and writes to disk in the background.
 */
package common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daltavik.core.utils.spannables.SpannableMetadata;
import com.squareup.picasso.RequestCreator;

/**
 * Small view, text and preference helpers shared by the adapters, screens and stores. The
 * resource-taking helpers resolve the id against the context of the given item view.
 */
public class ViewUtils {

    /**
     * The parent only supplies the context for the inflater; the view is inflated against root,
     * which may differ from parent, and attachToRoot decides whether it is added there.
     */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * ContextCompat.getColor resolves the id against the item view's context and theme; an unknown
     * id throws Resources.NotFoundException.
     */
    public static void setTextColor(View itemView, int colorRes, TextView target) {
        target.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
    }

    public static void setText(View itemView, int stringRes, TextView target) {
        target.setText(itemView.getContext().getString(stringRes));
    }

    public static void setTextResource(View itemView, int stringRes, TextView target) {
        setText(itemView, stringRes, target);
    }

    public static void setBackgroundColorRes(View itemView, int colorRes, View target) {
        target.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), colorRes));
    }

    public static void setBackground(View itemView, int colorRes, View target) {
        setBackgroundColorRes(itemView, colorRes, target);
    }

    /**
     * Gives the image request the drawable as its placeholder while the image loads.
     */
    public static void setPlaceholder(View itemView, int drawableRes, RequestCreator request) {
        // Only sets the placeholder on the request; the load itself starts when the caller later
        // calls into() on it.
        request.placeholder(ContextCompat.getDrawable(itemView.getContext(), drawableRes));
    }

    public static void applyPlaceholder(View itemView, int drawableRes, RequestCreator request) {
        setPlaceholder(itemView, drawableRes, request);
    }

    public static void applyDrawable(View itemView, int drawableRes, RequestCreator request) {
        setPlaceholder(itemView, drawableRes, request);
    }

    public static void setRequestDrawable(View itemView, int drawableRes, RequestCreator request) {
        setPlaceholder(itemView, drawableRes, request);
    }

    public static void loadInto(View itemView, int drawableRes, RequestCreator request) {
        setPlaceholder(itemView, drawableRes, request);
    }

    /**
     * Forwards unchanged to setPlaceholder, so it sets only the request's placeholder and leaves
     * every view's background as it is.
     */
    public static void setBackgroundWithImage(View itemView, int drawableRes, RequestCreator request) {
        setPlaceholder(itemView, drawableRes, request);
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        // apply() returns before the disk write finishes; a read right after still sees the new
        // value from memory.
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void putLong(SharedPreferences preferences, String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static StringBuilder stringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Appends in argument order; a null argument appears as the text "null", as
     * StringBuilder.append(String) does.
     */
    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static void appendValue(StringBuilder builder, String a, String b, String c, String d) {
        appendAll(builder, a, b, c, d);
    }

    /**
     * start and end are character offsets into the spannable with end exclusive; flags is one of
     * Spanned's SPAN_* values, such as SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public static void setStyleSpan(int style, Spannable spannable, int start, int end, int flags) {
        spannable.setSpan(new StyleSpan(style), start, end, flags);
    }

    /**
     * A span over text placed at start (offset is where the text begins in the whole string).
     */
    public static SpannableMetadata.Builder linkSpan(String text, int start, int offset) {
        // The end offset is offset plus the text's length: text "Call" at offset 10 with start 10
        // spans 10 to 14. Because start and offset are separate, a start before offset widens the
        // span to the left.
        return SpannableMetadata.newBuilder(start, offset + text.length());
    }

    public static void startWithTransition(Context context, Class<?> activityClass, int enterAnim, int exitAnim) {
        context.startActivity(new Intent(context, activityClass));
        // overridePendingTransition exists only on Activity and applies only when called right
        // after startActivity; any other context skips it, and the animation ids go unused.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
    }

    public static void startActivityWithAnimation(Context context, Class<?> activityClass, int enterAnim, int exitAnim) {
        startWithTransition(context, activityClass, enterAnim, exitAnim);
    }
}
