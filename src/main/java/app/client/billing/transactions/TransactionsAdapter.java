/*
 * Shows a client's charge history as rows plus an optional progress footer, using
 * BaseFooterAdapter's split between item holders and the footer holder. Each bound row shows the
 * date, price, salon name, a card label and the upper-cased status, whose colour is chosen from
 * the status's ordinal.
 */
package app.client.billing.transactions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseFooterAdapter;
import com.daltavik.daltavik.R;

import app.ui.model.booking.TransactionRecord;

import java.util.Locale;

public class TransactionsAdapter extends BaseFooterAdapter<TransactionRecord> {

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_client_transaction, parent, false);
        return new TransactionViewHolder(view);
    }

    @Override
    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_progress, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        TransactionViewHolder viewHolder = (TransactionViewHolder) holder;
        TransactionRecord info = getItem(position);

        viewHolder.dateText.setText(info.date);
        viewHolder.priceText.setText(info.price);
        viewHolder.salonNameText.setText(info.salonName);

        // Fills the card template with the brand first and the last four digits second.
        String cardInfoLabel = holder.itemView.getResources().getString(R.string.common_card_info_template, info.cardBrand, info.cardLast4);
        viewHolder.cardInfoText.setText(cardInfoLabel);

        // Upper-cases the enum name with Locale.ROOT so the text does not depend on the device
        // locale, for example a Turkish dotless i.
        viewHolder.statusText.setText(info.status.name().toUpperCase(Locale.ROOT));
        // status colour is picked by the position of the status in TransactionStatus
        switch (info.status.ordinal()) {
            // Ordinals 0–1 are green, 2–3 orange and 4–5 red; for example, the third constant
            // (ordinal 2) turns orange. Reordering the enum changes the colours, and an ordinal
            // above 5 matches no case, so the view keeps whatever colour it last had.
            case 0:
            case 1:
                viewHolder.statusText.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.light_green));
                break;
            case 2:
            case 3:
                viewHolder.statusText.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.light_orange));
                break;
            case 4:
            case 5:
                viewHolder.statusText.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.light_red));
                break;
        }
    }

    /**
     * Looks up the five text views once for each inflated row, so binding does not search the
     * layout again.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView cardInfoText;
        public TextView priceText;
        public TextView salonNameText;
        public TextView statusText;

        public TransactionViewHolder(View view) {
            super(view);
            dateText = view.findViewById(R.id.tv_date);
            cardInfoText = view.findViewById(R.id.tv_card_info);
            priceText = view.findViewById(R.id.tv_price);
            salonNameText = view.findViewById(R.id.tv_salon_name);
            statusText = view.findViewById(R.id.tv_transaction_status);

        }
    }
}
