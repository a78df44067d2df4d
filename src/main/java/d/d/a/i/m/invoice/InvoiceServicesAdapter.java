/*
 * Shows an invoice's LineItem entries in a RecyclerView, one row per item with its description and
 * a dollar-formatted price. Rows come from the base list adapter through getItem.
 * onCreateViewHolder builds the holder that onBindViewHolder then fills.
 */
package d.d.a.i.m.invoice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.daltavik.R;

import app.booking.model.LineItem;
import common.util.ViewUtils;

import java.util.Locale;

/**
 * Invoice services adapter
 */
public class InvoiceServicesAdapter extends BaseSimpleListAdapter<LineItem> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.item_invoice_service, parent, false);
        return new InvoiceServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        InvoiceServiceViewHolder viewHolder = (InvoiceServiceViewHolder) holder;
        LineItem service = getItem(position);

        viewHolder.nameView.setText(service.description);
        // %d needs an integral price and prints it after a dollar sign, e.g. 25 becomes "$25".
        // Locale.getDefault chooses the digits, so some locales print non-ASCII digits.
        viewHolder.priceView.setText(String.format(Locale.getDefault(), "$%d", service.price));
    }

    public class InvoiceServiceViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView priceView;

        public InvoiceServiceViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_service_name);
            priceView = itemView.findViewById(R.id.tv_price);
        }
    }
}
