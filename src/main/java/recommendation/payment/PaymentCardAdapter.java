/*
 * Shows a customer's payment cards as a single-selection RecyclerView list with one text row per
 * card. Each row's label is built from the card's brand and last four digits through a string
 * template, and cards flagged as expired are drawn in a different text color. Tapping a row passes
 * that row's adapter position to the listener given to the adapter.
 */
package recommendation.payment;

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

    /**
     * Used only to resolve the label template in getItemString. Row colors come from each row
     * view's own context instead.
     */
    public Context context;
    public OnItemClickListener itemClickListener;

    public PaymentCardAdapter(Context context, OnItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public Object getItem(int index) {
        return mItems.get(index);
    }

    @Override
    public String getItemString(int index) {
        // mItems must hold CardSource objects, or the cast fails. The label's wording and ordering
        // come from the common_card_info_template string resource.
        return context.getResources().getString(R.string.common_card_info_template, ((CardSource) mItems.get(index)).brand, ((CardSource) mItems.get(index)).last4);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaymentCardViewHolder viewHolder = (PaymentCardViewHolder) holder;
        viewHolder.cardInfoView.setText(getItemString(position));
        // Expired cards use the light_red color, stored as selectedColor. Every other card uses
        // light_black.
        int color = ((CardSource) mItems.get(position)).expired ? viewHolder.selectedColor : viewHolder.unselectedColor;
        viewHolder.cardInfoView.setTextColor(color);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_card, parent, false);
        return new PaymentCardViewHolder(view, itemClickListener);
    }

    public class PaymentCardViewHolder extends RecyclerView.ViewHolder {
        public TextView cardInfoView;
        public int unselectedColor;
        public int selectedColor;

        public PaymentCardViewHolder(View v, OnItemClickListener itemClickListener) {
            super(v);
            cardInfoView = (TextView) v.findViewById(R.id.tv_card_info);

            // Both colors are resolved once per view holder, when it is created, and reused on
            // every bind.
            unselectedColor = ContextCompat.getColor(v.getContext(), R.color.light_black);
            selectedColor = ContextCompat.getColor(v.getContext(), R.color.light_red);
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is not
            // currently bound, and that value is passed on unchanged.
            v.setOnClickListener(view -> itemClickListener.onClick(getAdapterPosition()));
        }
    }
}
