/*
 * Lists the service charges of a payment order. For each ServiceOption a row shows its code as the
 * service name, the artist name placed into a localized template, and the price after a dollar
 * sign. The template is read from resources once per holder, so binding only formats and sets
 * text.
 */
package app.client.payment.approval.tip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.daltavik.R;

import app.ui.model.booking.ServiceOption;

import java.util.Locale;

public class ServiceChargeAdapter extends BaseSimpleListAdapter<ServiceOption> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_client_payment_order_service, parent, false);
        return new ServiceChargeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceChargeViewHolder viewHolder = (ServiceChargeViewHolder) holder;
        ServiceOption option = getItem(position);

        // The row title comes from option.code.
        viewHolder.serviceName.setText(option.code);
        // artistName fills the artist-name template that was read when the holder was created.
        viewHolder.artistName.setText(String.format(Locale.getDefault(),
                                        viewHolder.artistNameFormat,
                                            option.artistName)
        );
        // %d accepts only integral values, so price must stay an integer type, because a
        // floating value would throw IllegalFormatConversionException.
        viewHolder.price.setText(String.format(Locale.getDefault(),
                                        "$%d",
                                            option.price)
        );
    }

    /**
     * Caches the three TextViews and the template so that rebinding a recycled row only sets text.
     */
    public class ServiceChargeViewHolder extends RecyclerView.ViewHolder {

        public TextView serviceName, artistName, price;
        public String artistNameFormat;

        public ServiceChargeViewHolder(View v) {
            super(v);
            serviceName = v.findViewById(R.id.tv_service_name);
            artistName = v.findViewById(R.id.tv_by_artist_name);
            price = v.findViewById(R.id.tv_price);

            // Reading the template here instead of in onBindViewHolder avoids a resource lookup on
            // every bind. Its placeholder receives option.artistName.
            artistNameFormat = v.getResources().getString(R.string.gallery_by_artist_name);
        }
    }
}
