/*
 * A RecyclerView holder for a swipeable payment card. The constructor looks up the card views
 * once, resolves eight colours from resources, and routes taps to the listener by adapter
 * position. Taps on remove and on the label always reach the listener. A tap on the row itself
 * reaches onClick only while the swipe layout is closed, so tapping a row that is swiped open does
 * nothing.
 */
package app.ui.payment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daltavik.core.base.listeners.OnPaymentSourceItemClickListener;
import com.daltavik.daltavik.R;

public class PaymentCardViewHolder extends RecyclerView.ViewHolder {
    public SwipeLayout swipeLayout;
    public View removeButton;
    public TextView cardName;
    public TextView cardNumber;
    public ImageView cardIcon;
    public TextView expiryDate;
    public TextView cardLabel;


    /**
     * These are resolved once in the constructor from the item view's context, not on each use.
     */
    public int colorGreen;
    public int colorBlack;
    public int colorGray;
    public int colorBlue;
    public int colorRed;
    public int colorLightestGrey;
    public int colorLightestGreen;
    public int colorLightestRed;

    public PaymentCardViewHolder(View itemView, OnPaymentSourceItemClickListener onClickListener) {
        super(itemView);
        swipeLayout = itemView.findViewById(R.id.swipe_card);
        removeButton = itemView.findViewById(R.id.remove);

        cardName = itemView.findViewById(R.id.tv_card_name);
        cardNumber = itemView.findViewById(R.id.tv_card_number);
        cardIcon = itemView.findViewById(R.id.iv_card);
        expiryDate = itemView.findViewById(R.id.tv_expired_date);
        cardLabel = itemView.findViewById(R.id.tv_card_label);

        final Context context = itemView.getContext();
        colorGreen = ContextCompat.getColor(context, R.color.green);
        colorBlack = ContextCompat.getColor(context, R.color.black);
        colorGray = ContextCompat.getColor(context, R.color.frz_gray);
        colorBlue = ContextCompat.getColor(context, R.color.blue);
        colorRed = ContextCompat.getColor(context, R.color.red);
        colorLightestGrey = ContextCompat.getColor(context, R.color.lightest_grey);
        colorLightestGreen = ContextCompat.getColor(context, R.color.lightest_green);
        colorLightestRed = ContextCompat.getColor(context, R.color.lightest_red);

        // The position is read when the tap happens rather than when the holder is built, so it
        // follows the row through reuse. getAdapterPosition returns RecyclerView.NO_POSITION (-1)
        // during a pending layout change, and that value is passed on unchanged.
        removeButton.setOnClickListener(v -> {
            onClickListener.onRemove(getAdapterPosition());
        });
        // A tap on the label reports the row's position to onSetDefault.
        cardLabel.setOnClickListener(v -> onClickListener.onSetDefault(getAdapterPosition()));
        itemView.setOnClickListener(v -> {
            // Checking for Close stops a tap on a swiped-open row from also counting as a row
            // click.
            if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Close) {
                onClickListener.onClick(getAdapterPosition());
            }
        });
    }
}
