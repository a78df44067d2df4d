/*
 * Builds the payment card pages of a ViewPager: one page for each saved card, then one last page
 * that stands for having no card. A card page shows a masked number ending in the card's last four
 * digits, the expiry date, a brand icon and a background from a resource array. Backgrounds cycle
 * when there are more cards than backgrounds. getCard maps a pager position back to its card, or
 * to null for the extra page.
 */
package app.education.ticket.payment;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.daltavik.core.ui.helpers.CardHelper;

import app.resources.DrawableIds;
import app.resources.EditViewIds;
import app.resources.EducationLayouts;
import app.resources.ViewIds;

import java.util.List;

public class CardPagerAdapter extends PagerAdapter {

    /**
     * Positions index this list directly. The page count is its size plus one.
     */
    public List<PaymentCard> cards;

    public CardPagerAdapter(List<PaymentCard> cards) {
        this.cards = cards;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page view that instantiateItem added and returned as its key.
        container.removeView((View) object);
    }

    // One extra page after the cards for the "no card" entry
    @Override
    public int getCount() {
        return cards.size() + 1;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(EducationLayouts.item_education_payment_card, container, false);

        ImageView gradientView = view.findViewById(ViewIds.iv_gradient);
        ImageView cardIconView = view.findViewById(ViewIds.iv_card_icon);
        TextView cardNumberView = view.findViewById(ViewIds.tv_card_number);
        TextView cardExpiresView = view.findViewById(ViewIds.tv_card_expires);
        View cardDetailsContainer = view.findViewById(ViewIds.card_details_container);
        View noCardContainer = view.findViewById(ViewIds.tv_no_card);


        // The position equal to the card count is the extra no-card page. It hides the card
        // details and uses the red background.
        if (position == cards.size()) {
            cardDetailsContainer.setVisibility(View.GONE);
            noCardContainer.setVisibility(View.VISIBLE);
            gradientView.setImageDrawable(ContextCompat.getDrawable(container.getContext(), DrawableIds.bg_payment_card_rounded_red));
        } else {
            cardDetailsContainer.setVisibility(View.VISIBLE);
            noCardContainer.setVisibility(View.GONE);

            PaymentCard card = cards.get(position);
            TypedArray background = container.getContext().getResources().obtainTypedArray(EditViewIds.card_background_array);

            // Example: with 3 backgrounds, positions 0 to 2 use their own index and position 4
            // uses 4 % 3 = 1. The modulo would also give the same index for the first branch.
            if (position <= background.length() - 1) {
                gradientView.setImageDrawable(background.getDrawable(position));
            } else {
                int index = position % background.length();
                gradientView.setImageDrawable(background.getDrawable(index));
            }
            // A new typed array is obtained for each page, so it is recycled as soon as the
            // drawable is read.
            background.recycle();

            // Only the last four digits appear, after three masked groups.
            cardNumberView.setText(String.format("**** **** **** %s", card.lastFour));
            cardExpiresView.setText(card.expiry);

            // -1 means the brand has no icon, in which case the image is set to null.
            int iconResourceId = CardHelper.getIconResIdFromCardBrand(card.brand);
            cardIconView.setImageDrawable(iconResourceId == -1 ? null :
                    ContextCompat.getDrawable(cardIconView.getContext(), iconResourceId)
            );
        }
        // The page view itself is returned as the key, and isViewFromObject compares it by
        // identity.
        container.addView(view);
        return view;
    }


    /**
     * Returns null for -1, for the no-card page at index size, and for any position after it. Any
     * other position must be a valid index into cards.
     */
    public PaymentCard getCard(int currentPosition) {
        if (currentPosition >= cards.size() || currentPosition == -1) return null;
        return cards.get(currentPosition);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
