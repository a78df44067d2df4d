/*
 * Lists saved payment cards as single-selection rows. Each row shows brand and last-four text
 * built from a string template, drawn in a highlight colour when the card is expired. Clicks are
 * reported by adapter position to the injected listener. Items sit as plain objects in the base
 * adapter's mItems and are cast to CardSource on each access.
 */
package app.client.payment.approval;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.SingleSelectionListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.daltavik.R;

import app.ui.model.booking.CardSource;

public class PaymentCardAdapter extends SingleSelectionListAdapter {

    public OnItemClickListener itemClickListener;
    public Context context;

    public PaymentCardAdapter(Context context, OnItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_card, parent, false);
        return new CardViewHolder(view, itemClickListener);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        viewHolder.cardInfoText.setText(getItemString(position));

        // Expired cards use light red and other cards light black; both colours are resolved once
        // per holder rather than on each bind.
        viewHolder.cardInfoText.setTextColor( ((CardSource) mItems.get(position)).expired ?
                                                viewHolder.highlightColor : viewHolder.defaultColor
                                            );
    }

    @Override
    public Object getItem(int position) {
        // The cast does not narrow the declared return type, but it throws ClassCastException at
        // once if a non-card item was added.
        return (CardSource) mItems.get(position);
    }

    @Override
    public String getItemString(int position) {
        return context.getResources()
                .getString(R.string.common_card_info_template,
                        ((CardSource) mItems.get(position)).brand,
                        ((CardSource) mItems.get(position)).last4);
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        public TextView cardInfoText;

        public int defaultColor, highlightColor;

        public CardViewHolder(View v, final OnItemClickListener itemClickListener) {
            super(v);
            cardInfoText = v.findViewById(R.id.tv_card_info);

            defaultColor = ContextCompat.getColor(v.getContext(), R.color.light_black);
            highlightColor = ContextCompat.getColor(v.getContext(), R.color.light_red);

            // getAdapterPosition is read at click time, so the listener gets the row's current
            // position even after items shift. It can be RecyclerView.NO_POSITION while layout is
            // changing.
            v.setOnClickListener( view -> itemClickListener.onClick(getAdapterPosition()) );
        }
    }
}
