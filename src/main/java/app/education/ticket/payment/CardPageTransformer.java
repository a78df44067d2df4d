/*
 * Scales and shifts each payment card page according to how far its centre lies from the pager's
 * centre. Cards away from the middle shrink and move back toward it.
 */
package app.education.ticket.payment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class CardPageTransformer implements ViewPager.PageTransformer {

    public int pagerWidth;

    public CardPageTransformer(int pagerWidth) {
        this.pagerWidth = pagerWidth;
    }

    public ViewPager parent;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // The parent pager is taken from the first page seen and reused on later calls.
        if (parent == null) parent = (ViewPager) page.getParent();

        int itemWidth = page.getMeasuredWidth();
        int left = page.getLeft() - parent.getScrollX();
        int center = left + itemWidth / 2;
        int pagerCenter = parent.getMeasuredWidth() / 2;
        int offset = center - pagerCenter;

        // Example: a pager 1000 px wide with a card centred 500 px to the right gives offsetRate
        // 0.1. That yields a scale of 0.9 and a translation of -0.1 × pagerWidth.
        float offsetRate = (0.2f * offset / parent.getMeasuredWidth());
        float scaleFactor = 1 - Math.abs(offsetRate);
        // Scale stays positive only while the offset is under five pager widths. Farther pages
        // keep their previous transform.
        if (scaleFactor > 0) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setTranslationX(-pagerWidth * offsetRate);
        }
    }
}
