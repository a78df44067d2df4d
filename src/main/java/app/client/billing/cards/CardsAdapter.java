/*
 * Binds the list of saved payment cards to swipeable rows, inflating one item_card layout per row
 * and giving each PaymentCardViewHolder the click listener. Binding first styles a row as default
 * or non-default, then overrides the icon, label, expiry colour and background in red for an
 * expired card. The expiry check must therefore stay after the default branch.
 */
package app.client.billing.cards;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daltavik.core.base.listeners.OnPaymentSourceItemClickListener;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.daltavik.R;

import app.ui.model.booking.CardSource;
import app.ui.payment.PaymentCardViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CardsAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {
    /**
     * Rows are read from this list on every bind, and the fragment replaces or edits it directly
     * before notifying the adapter.
     */
    public List<CardSource> items;
    public OnPaymentSourceItemClickListener listener;

    public CardsAdapter(OnPaymentSourceItemClickListener listener) {
        this.listener = listener;
        items = new ArrayList<>();
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        return R.id.swipe_card;
    }

    /**
     * Returns null for any index at or beyond the list size instead of throwing; a negative index
     * still reaches List.get.
     */
    public CardSource getItem(int i) {
        return i < items.size() ? items.get(i) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PaymentCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        return new PaymentCardViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final CardSource info = getItem(position);
        final PaymentCardViewHolder viewHolder = (PaymentCardViewHolder) holder;

        viewHolder.cardName.setText(info.brand);
        viewHolder.cardNumber.setText(info.last4);

        // Chooses the expired or the expires template by the card's flag and fills either one with
        // the same expiryLabel.
        String expiryDate = holder.itemView.getContext().getResources().getString(info.expired ? R.string.profile_label_expired : R.string.profile_label_expires, info.expiryLabel);
        viewHolder.expiryDate.setText(expiryDate);
        // Lets the swipe adapter's item manager track this row's swipe state by position; views
        // are recycled, so this has to run on every bind.
        mItemManger.bindView(holder.itemView, position);

        // A default card shows a green icon and a plain default label, and its row cannot be
        // swiped.
        if (info.isDefault) {
            viewHolder.cardIcon.setColorFilter(viewHolder.colorGreen, PorterDuff.Mode.SRC_ATOP);

            String cardLabel = holder.itemView.getContext().getResources().getString(R.string.profile_label_default);
            viewHolder.cardLabel.setText(cardLabel);
            viewHolder.cardLabel.setTextColor(viewHolder.colorGreen);

            viewHolder.cardLabel.setVisibility(View.VISIBLE);
            // Clears any arrow that a recycled non-default row left on the label.
            viewHolder.cardLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            //Status with same color for added and showed card
            viewHolder.expiryDate.setTextColor(viewHolder.colorGray);

            viewHolder.swipeLayout.setBackgroundColor(viewHolder.colorLightestGreen);
            viewHolder.swipeLayout.setSwipeEnabled(false);
        } else {
            // Non-default rows get a blue set-default label with a right arrow, and swiping is
            // enabled.
            viewHolder.cardIcon.setColorFilter(viewHolder.colorBlack, PorterDuff.Mode.SRC_ATOP);

            String cardLabel = holder.itemView.getContext().getResources().getString(R.string.payments_label_set_default);
            viewHolder.cardLabel.setText(cardLabel);
            viewHolder.cardLabel.setTextColor(viewHolder.colorBlue);
            viewHolder.cardLabel.setVisibility(View.VISIBLE);

            //Status with same color for added and showed card
            viewHolder.expiryDate.setTextColor(viewHolder.colorGray);

            viewHolder.swipeLayout.setBackgroundColor(viewHolder.colorLightestGrey);
            viewHolder.swipeLayout.setSwipeEnabled(true);
            UiHelper.setRightCompoundDrawables(holder.itemView.getContext(), viewHolder.cardLabel, R.drawable.ic_arrow_right_without_border, R.color.blue);
        }

        // Runs after the default styling so that red wins. For example, an expired non-default
        // card ends with a red icon, a hidden label, red expiry text and a red background, while
        // swiping stays enabled from the branch above.
        if (info.expired) {
            viewHolder.cardIcon.setColorFilter(viewHolder.colorRed, PorterDuff.Mode.SRC_ATOP);

            viewHolder.cardLabel.setVisibility(View.INVISIBLE);
            viewHolder.cardLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            viewHolder.expiryDate.setTextColor(viewHolder.colorRed);

            viewHolder.swipeLayout.setBackgroundColor(viewHolder.colorLightestRed);
        }
    }
}
