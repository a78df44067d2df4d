/*
 * Static helpers for screens: filling a TabLayout with custom bordered tab views, tuning a
 * RecyclerView, setting background colours and tinted end-side drawables, rendering a drawable
 * into a bitmap, attaching BadgeView badges, and showing coloured TSnackbar messages. The class
 * keeps no state between calls, so every method works only on the views and context passed in.
 * Each badge method builds a new BadgeView, attaches it to the given view and styles it. The
 * success and error snackbar helpers resolve a colour and funnel into showSnackBar, which does all
 * the styling.
 */
package com.daltavik.core.ui.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.daltavik.core.entities.profile.ProfileStatus;
import com.daltavik.core.utils.VersionUtils;
import com.google.android.material.tabs.TabLayout;

import com.androidadvance.topsnackbar.R;

import app.core.res.AppointmentListAdapter;
import app.core.res.ColorRes;
import app.drawable.FontIds;
import app.core.res.LayoutRes;
import app.drawable.StringResources;

import lib.badge.view.BadgeView;

/**
 * Only static members, so callers never need an instance.
 */
public class UiHelper {

    /**
     * Duration presets rising from 150 to 500 for callers to share; nothing in this class reads
     * them.
     */
    public static final int VERY_SHORT_ANIM_TIME = 150;
    public static final int SHORT_ANIM_TIME = 200;
    public static final int SMALL_ANIM_TIME = 300;
    public static final int MEDIUM_ANIM_TIME = 400;
    public static final int LONG_ANIM_TIME = 500;

    /**
     * Same as the overload below with startPosition 0, so the first label starts selected.
     */
    public static void initSingleSelectionTabControl(Context context, TabLayout tabLayout, String... tabLabels)
    {
        initSingleSelectionTabControl(context, tabLayout, 0, tabLabels);
    }

    /**
     * Removes every existing tab first, so calling this again replaces the tabs instead of
     * appending to them. Each label gets its own inflated view, and the selected flag is true only
     * where the index equals startPosition; with labels A, B, C and startPosition 2, only C is
     * added as selected.
     */
    public static void initSingleSelectionTabControl(Context context, TabLayout tabLayout, int startPosition, String... tabLabels)
    {
        tabLayout.removeAllTabs();

        for(int i = 0; i < tabLabels.length; i++)
        {
            String item = tabLabels[i];

            // Inflating with a null parent means the root's layout_* attributes are not applied;
            // the TabLayout sizes the custom view itself.
            View tabTitleView = LayoutInflater.from(context).inflate(LayoutRes.view_bordered_tab, null);

            ((TextView)tabTitleView.findViewById(AppointmentListAdapter.tv_title)).setText(item);

            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(tabTitleView);

            // The tab must be created and given its custom view before it is added, so the
            // selection state applies to the finished tab.
            tabLayout.addTab(tab, startPosition == i);

            // The last tab has no divider after it
            if(i == tabLabels.length - 1) {
                // INVISIBLE keeps the divider's space, so the last tab's width still matches the
                // others.
                tabTitleView.findViewById(AppointmentListAdapter.divider).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * setHasFixedSize tells the RecyclerView that adapter content changes do not change its own
     * size, which lets it skip a full relayout; up to 20 off-screen item views are then kept for
     * reuse without rebinding.
     */
    public static void setRecyclerViewEnhancements(RecyclerView view)
    {
        view.setHasFixedSize(true);
        view.setItemViewCacheSize(20);
        view.setDrawingCacheEnabled(true);
    }

    /**
     * id must be a colour resource; it is resolved through the view's own context, so the caller
     * needs no separate Context.
     */
    public static void changeBackground(View view, int id)
    {
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), id));
    }

    public static void changeBackgroundToAlmostWhite(View view)
    {
        changeBackground(view, ColorRes.almost_white);
    }

    public static void changeBackgroundToGrey(View view)
    {
        changeBackground(view, ColorRes.lightest_grey);
    }

    public static void changeBackgroundToWhite(View view)
    {
        changeBackground(view, ColorRes.white);
    }

    /**
     * Replaces all four compound drawables: anything set on the left, top or bottom is cleared,
     * and the drawable keeps its intrinsic size.
     */
    public static void setRightCompoundDrawables(Context context, TextView textView, int drawableId)
    {
        Drawable drawable;
        drawable = AppCompatResources.getDrawable(context, drawableId);

        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * mutate() gives this drawable its own state, so the colour filter does not tint other views
     * that load the same resource. SRC_ATOP paints the colour only over the icon's opaque pixels,
     * keeping its shape and transparency.
     */
    public static void setRightCompoundDrawables(Context context, TextView textView, int drawableId, int colorId)
    {
        Drawable drawable;

        drawable = AppCompatResources.getDrawable(context, drawableId);

        drawable = drawable.mutate();
        drawable.setColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_ATOP);

        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable.mutate(), null);
    }

    // Re-adds the view as the only child of its parent, dropping any badge attached next to it
    public static void clearBadgeIfNeeded(View view){

        // Precondition: the view is attached and its parent is a ViewGroup. removeAllViews also
        // detaches the view, so it is added straight back and keeps its existing layout params.
        ViewGroup parent = (ViewGroup) view.getParent();

        parent.removeAllViews();

        parent.addView(view);
    }

    /**
     * Green number badge at the view's top-end corner with no margin offsets. Number badges use
     * setNumber and, unlike the text badges below, do not call show().
     */
    public static void showTabNumberBadge(View view, int number) {

        Context context = view.getContext();

        BadgeView badge = new BadgeView(context);
        badge.attachTo(view);

        int color = ContextCompat.getColor(context, ColorRes.green);
        badge.setBadgeColor(color);
        // fixedSize is set as a field, so invalidate() is called to redraw with the new setting.
        badge.fixedSize = true;
        badge.invalidate();

        badge.setTextSize(10, true);
        badge.setGravity(Gravity.TOP | Gravity.END);
        badge.setBadgeMargins(0, 0, true);
        badge.setNumber(number);

    }

    /**
     * Red "$" text badge at top-end, offset by a first margin of 8; text badges set text and
     * badgeType directly, then call show() and invalidate again so the new text is drawn.
     */
    public static void showTabPriceBadge(View view) {

        Context context = view.getContext();

        BadgeView badge = new BadgeView(context);
        badge.attachTo(view);

        int color = ContextCompat.getColor(context, ColorRes.red);
        badge.setBadgeColor(color);
        badge.fixedSize = true;
        badge.invalidate();

        badge.setTextSize(10, true);
        badge.setGravity(Gravity.TOP | Gravity.END);
        badge.setBadgeMargins(8, 0, true);
        badge.text = "$";
        badge.badgeType = 1;
        badge.show();

        badge.invalidate();

    }

    /**
     * The bitmap takes the drawable's intrinsic width and height, so the drawable must report
     * positive sizes, or Bitmap.createBitmap throws. Below Lollipop the drawable is wrapped with
     * DrawableCompat and mutated before drawing.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (!VersionUtils.isLollipopAndHigher()) {
            drawable = (DrawableCompat.wrap(drawable)).mutate();
        }

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds equal to the canvas make the drawable fill the whole bitmap at its intrinsic
        // size.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Same colour, text, placement and margins as showTabPriceBadge.
     */
    public static void showNavigationBarPriceBadge(View view) {

        Context context = view.getContext();

        BadgeView badge = new BadgeView(context);
        badge.attachTo(view);

        int color = ContextCompat.getColor(context, ColorRes.red);
        badge.setBadgeColor(color);
        badge.fixedSize = true;
        badge.invalidate();

        badge.setTextSize(10, true);
        badge.setGravity(Gravity.TOP | Gravity.END);
        badge.setBadgeMargins(8, 0, true);
        badge.text = "$";
        badge.badgeType = 1;
        badge.show();

        badge.invalidate();

    }

    /**
     * Red "!" badge at top-end; with no setBadgeMargins call it keeps whatever margins BadgeView
     * uses by default.
     */
    public static void showDropDownItemBadge(View view) {

        Context context = view.getContext();

        BadgeView badge = new BadgeView(context);
        badge.attachTo(view);

        int color = ContextCompat.getColor(context, ColorRes.red);
        badge.setBadgeColor(color);
        badge.fixedSize = true;
        badge.invalidate();

        badge.setTextSize(10, true);
        badge.setGravity(Gravity.TOP | Gravity.END);
        badge.text = "!";
        badge.badgeType = 1;
        badge.show();

        badge.invalidate();

    }

    /**
     * Green number badge like showTabNumberBadge, but with a first margin of 8 instead of 0.
     */
    public static void showNavigationBarNumberBadge(View view, int number) {

        Context context = view.getContext();

        BadgeView badge = new BadgeView(context);
        badge.attachTo(view);

        int color = ContextCompat.getColor(context, ColorRes.green);
        badge.setBadgeColor(color);
        badge.fixedSize = true;
        badge.invalidate();

        badge.setTextSize(10, true);
        badge.setGravity(Gravity.TOP | Gravity.END);
        badge.setBadgeMargins(8, 0, true);
        badge.setNumber(number);

    }

    /**
     * Dark number badge centred vertically on the end edge instead of the top corner, with no
     * margins set.
     */
    public static void showSelectedServicesCountBadge(View view, int number) {

        Context context = view.getContext();

        BadgeView badge = new BadgeView(context);
        badge.attachTo(view);

        int color = ContextCompat.getColor(context, ColorRes.light_black);
        badge.setBadgeColor(color);
        badge.fixedSize = true;
        badge.invalidate();

        badge.setTextSize(10, true);
        badge.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        badge.setNumber(number);

    }
    /**
     * profileStatus is an int mapped through ProfileStatus.valueOf: PARTIALLY_COMPLETE gives
     * orange and every other status gives red. First margin is 4.
     */
    public static void showNavigationBarWarningBadge(View view, int profileStatus) {

        Context context = view.getContext();

        BadgeView badge = new BadgeView(context);
        badge.attachTo(view);

        int color;

        if(ProfileStatus.valueOf(profileStatus) == ProfileStatus.PARTIALLY_COMPLETE)
        {
            color = ContextCompat.getColor(context, ColorRes.orange);
        }
        else
        {
            color = ContextCompat.getColor(context, ColorRes.red);
        }

        badge.setBadgeColor(color);
        badge.fixedSize = true;
        badge.invalidate();

        badge.setTextSize(10, true);
        badge.setGravity(Gravity.TOP | Gravity.END);
        badge.setBadgeMargins(4, 0, true);
        badge.text = "!";
        badge.badgeType = 1;
        badge.show();

        badge.invalidate();

    }

    /**
     * Same colour choice as showNavigationBarWarningBadge, with a first margin of 0 instead of 4.
     */
    public static void showProfileTabWarningBadge(View view, int profileStatus) {

        Context context = view.getContext();

        BadgeView badge = new BadgeView(context);
        badge.attachTo(view);

        int color;

        if(ProfileStatus.valueOf(profileStatus) == ProfileStatus.PARTIALLY_COMPLETE)
        {
            color = ContextCompat.getColor(context, ColorRes.orange);
        }
        else
        {
            color = ContextCompat.getColor(context, ColorRes.red);
        }

        badge.setBadgeColor(color);
        badge.fixedSize = true;
        badge.invalidate();

        badge.setTextSize(10, true);
        badge.setGravity(Gravity.TOP | Gravity.END);
        badge.setBadgeMargins(0, 0, true);
        badge.text = "!";
        badge.badgeType = 1;
        badge.show();

        badge.invalidate();

    }

    /**
     * Blue number badge at top-end with a first margin of 8.
     */
    public static void showEducationFilterNumberBadge(View view, int number) {

        Context context = view.getContext();

        BadgeView badge = new BadgeView(context);
        badge.attachTo(view);

        int color = ContextCompat.getColor(context, ColorRes.color_blue);
        badge.setBadgeColor(color);
        badge.fixedSize = true;
        badge.invalidate();

        badge.setTextSize(10, true);
        badge.setGravity(Gravity.TOP | Gravity.END);
        badge.setBadgeMargins(8, 0, true);
        badge.setNumber(number);

    }

    /**
     * Always red "!"; the only badge here with both margins set to 8.
     */
    public static void showArtistWarningBadge(View view) {

        Context context = view.getContext();

        BadgeView badge = new BadgeView(context);
        badge.attachTo(view);

        int color;

        color = ContextCompat.getColor(context, ColorRes.red);

        badge.setBadgeColor(color);
        badge.fixedSize = true;
        badge.invalidate();

        badge.setTextSize(10, true);
        badge.setGravity(Gravity.TOP | Gravity.END);
        badge.setBadgeMargins(8, 8, true);
        badge.text = "!";
        badge.badgeType = 1;
        badge.show();

        badge.invalidate();

    }

    /**
     * Always orange "!"; isSmall picks a first margin of 4 instead of 8, e.g. true gives
     * setBadgeMargins(4, 0, true).
     */
    public static void showOrangeNavigationBarWarningBadge(View view, boolean isSmall) {

        Context context = view.getContext();

        BadgeView badge = new BadgeView(context);
        badge.attachTo(view);

        int color;

        color = ContextCompat.getColor(context, ColorRes.orange);

        badge.setBadgeColor(color);
        badge.fixedSize = true;
        badge.invalidate();

        badge.setTextSize(10, true);
        badge.setGravity(Gravity.TOP | Gravity.END);
        badge.setBadgeMargins(isSmall ? 4 : 8, 0, true);
        badge.text = "!";
        badge.badgeType = 1;
        badge.show();

        badge.invalidate();

    }

    /**
     * The only badge anchored at the top-start corner, with the offset given in the second margin
     * (0, 4) instead of the first.
     */
    public static void showToolbarPriceBadge(View view) {

        Context context = view.getContext();

        BadgeView badge = new BadgeView(context);
        badge.attachTo(view);

        int color = ContextCompat.getColor(context, ColorRes.red);
        badge.setBadgeColor(color);
        badge.fixedSize = true;
        badge.invalidate();

        badge.setTextSize(10, true);
        badge.setGravity(Gravity.TOP | Gravity.START);
        badge.setBadgeMargins(0, 4, true);
        badge.text = "$";
        badge.badgeType = 1;
        badge.show();

        badge.invalidate();

    }

    /**
     * Red "!" at top-end with a small first margin of 2.
     */
    public static void showRedWarningBadge(View view) {

        Context context = view.getContext();

        BadgeView badge = new BadgeView(context);
        badge.attachTo(view);

        int color;

        color = ContextCompat.getColor(context, ColorRes.red);

        badge.setBadgeColor(color);
        badge.fixedSize = true;
        badge.invalidate();

        badge.setTextSize(10, true);
        badge.setGravity(Gravity.TOP | Gravity.END);
        badge.setBadgeMargins(2, 0, true);
        badge.text = "!";
        badge.badgeType = 1;
        badge.show();

        badge.invalidate();

    }

    /**
     * Colours are read through ResourcesCompat with a null theme, so the plain resource value is
     * used.
     */
    public static void showSuccess(View view, String text){
        int color = ResourcesCompat.getColor(view.getContext().getResources(), ColorRes.green, null);
        showSnackBar(view, color, text, null);
    }

    /**
     * Same as above, with a callback for the snackbar's show and dismiss events.
     */
    public static void showSuccess(View view, String text, TSnackbar.Callback callback){
        int color = ResourcesCompat.getColor(view.getContext().getResources(), ColorRes.green, null);
        showSnackBar(view, color, text, callback);
    }

    /**
     * Red snackbar without a callback; showNoInternet and showSomethingWrong route through here.
     */
    public static void showError(View view, String text){
        int color = ResourcesCompat.getColor(view.getContext().getResources(), ColorRes.red, null);
        showSnackBar(view, color, text, null);
    }

    /**
     * Reads the message from string resources through the view's context and shows it as an error.
     */
    public static void showNoInternet(View view){
        String text = view.getContext().getResources().getString(StringResources.common_no_internet);
        showError(view, text);
    }

    public static void showSomethingWrong(View view){
        String text = view.getContext().getResources().getString(StringResources.common_something_went_wrong);
        showError(view, text);
    }

    /**
     * TSnackbar.make runs first and show() runs last, so every style change is applied before the
     * bar appears. callback may be null, as the plain success and error helpers pass it that way.
     * The action text colour is set to white even though no action is added here.
     */
    public static void showSnackBar(View view, int backgroundColor,
                                     String text, TSnackbar.Callback callback){

        int textColor = ResourcesCompat.getColor(view.getContext().getResources(),
                ColorRes.white, null);

        TSnackbar snackbar = TSnackbar
                .make(view, text, TSnackbar.LENGTH_LONG)
                .setCallback(callback);

        snackbar.setActionTextColor(textColor);

        View view2 = snackbar.getView();

        view2.setBackgroundColor(backgroundColor);
        // The message TextView is looked up by the id from the top-snackbar library's own R class,
        // which owns the snackbar layout.
        TextView textView = (TextView) view2.findViewById(R.id.snackbar_text);
        textView.setTextColor(textColor);

        // The bundled Roboto font is loaded, then Typeface.create applies the NORMAL style to it.
        Typeface font = ResourcesCompat.getFont(view.getContext(), FontIds.roboto_regular);
        Typeface typeface = Typeface.create(font, Typeface.NORMAL);
        textView.setTypeface(typeface);

        // Text alignment and gravity are both set to centre the message horizontally inside the
        // bar.
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);

        snackbar.show();
    }
}
