/*
 * Shows a receipt's service names as a simple list. Each String item becomes the text of one
 * inflated row, and the holder looks up the row's TextView once so rebinding only sets text.
 */
package app.client.payment.approval.receipt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.daltavik.R;

public class ReceiptServiceAdapter extends BaseSimpleListAdapter<String> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receipt_service, parent, false);
        return new ReceiptServiceViewHolder(view);
    }

    /**
     * Rows get no click handling and are display only. Binding sets nothing but text, so a
     * recycled row keeps no other state to reset.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReceiptServiceViewHolder viewHolder = (ReceiptServiceViewHolder) holder;
        String service = getItem(position);

        viewHolder.serviceName.setText(service);
    }

    public class ReceiptServiceViewHolder extends RecyclerView.ViewHolder {

        public TextView serviceName;

        public ReceiptServiceViewHolder(View v) {
            super(v);
            serviceName = v.findViewById(R.id.tv_service_name);
        }
    }
}
