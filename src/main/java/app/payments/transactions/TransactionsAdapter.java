/*
 * Binds transaction records to rows of a RecyclerView, with a progress row from BaseFooterAdapter
 * as the footer. Each row shows a date, two amount fields, the payment method and a status label
 * coloured by its enum position.
 */
package app.payments.transactions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseFooterAdapter;
import com.daltavik.core.entities.payments.GetPaidTransaction;
import com.daltavik.daltavik.R;

import app.booking.model.TransactionRecord;

import common.util.ViewUtils;

import java.util.Locale;

public class TransactionsAdapter extends BaseFooterAdapter<TransactionRecord> {

    @Override
    public BaseFooterAdapter<TransactionRecord>.FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // The footer is a progress row, and the fragment removes it through removeFooter once no
        // more pages are expected.
        View contentView = ViewUtils.inflate(parent, R.layout.item_list_progress, parent, false);
        return new FooterViewHolder(contentView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View contentView = ViewUtils.inflate(parent, R.layout.item_get_paid_transaction, parent, false);
        return new TransactionViewHolder(contentView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TransactionViewHolder holder = (TransactionViewHolder)viewHolder;

        TransactionRecord model = getItem(position);
        // Record fields are shown as given, with no formatting in this method.
        holder.dateView.setText(model.date);
        holder.amountStatusView.setText(model.amountOrigin);
        holder.priceView.setText(model.amount);

        String paymentInfo;
        // Cash records show the cash label. All others fill the card template with method,
        // then lastNumbers, in that order.
        if (model.cash) {
            paymentInfo = holder.itemView.getResources().getString(R.string.payments_label_cash);
        } else {
            paymentInfo = holder.itemView.getResources().getString(R.string.common_card_info_template,
                    model.method, model.lastNumbers);
        }
        holder.cardInfoView.setText(paymentInfo);

        GetPaidTransaction.Status status = model.status;
        // A constant named A_B is shown as "A B". Locale.ROOT keeps upper-casing independent of
        // the device locale.
        String formattedStatus = status.name().toUpperCase(Locale.ROOT).replace("_", " ");
        holder.statusView.setText(formattedStatus);

        // Status colour by its position in the enum: first two green, next two orange, last two red
        int ordinal = status.ordinal();
        // For any ordinal above five, this method sets no colour.
        if (ordinal == 0 || ordinal == 1) {
            ViewUtils.setTextColor(holder.itemView, R.color.green, holder.statusView);
        } else if (ordinal == 2 || ordinal == 3) {
            ViewUtils.setTextColor(holder.itemView, R.color.light_orange, holder.statusView);
        } else if (ordinal == 4 || ordinal == 5) {
            ViewUtils.setTextColor(holder.itemView, R.color.light_red, holder.statusView);
        }
    }

    /**
     * Caches the five text views of a transaction row. Being an inner class, it holds a reference
     * to the adapter.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView cardInfoView;
        public TextView amountStatusView;
        public TextView statusView;
        public TextView priceView;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            dateView = (TextView)itemView.findViewById(R.id.tv_date);
            amountStatusView = (TextView)itemView.findViewById(R.id.tv_amount_status);
            cardInfoView = (TextView)itemView.findViewById(R.id.tv_card_info);
            priceView = (TextView)itemView.findViewById(R.id.tv_price);
            statusView = (TextView)itemView.findViewById(R.id.tv_transaction_status);
        }
    }
}
