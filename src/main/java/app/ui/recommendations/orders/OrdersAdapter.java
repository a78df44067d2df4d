/*
 * Shows a client's orders as list rows with date, price and item count, brands and a colored
 * status, plus a buy-again link. The adapter inflates one row layout and creates an
 * OrderViewHolder for it, binding each RecommendationOrder through the holder's bind method. Taps
 * on the buy-again link reach the listener given to the constructor as the row's adapter position,
 * and looking up the item is left to that listener.
 */
package app.ui.recommendations.orders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.entities.recommendations.RecommendationOrder;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.utils.DateTimeUtils;
import com.daltavik.daltavik.R;

import java.text.ParseException;

public class OrdersAdapter extends BaseSimpleListAdapter<RecommendationOrder> {

    public OnItemClickListener listener;

    public OrdersAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_client_order, parent, false);
        return new OrderViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates OrderViewHolder.
        RecommendationOrder item = getItem(position);
        ((OrderViewHolder) holder).bind(item);
    }

    /**
     * Keeps the row's widgets once found, so binding does no view lookups.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText;
        public TextView priceText;
        public TextView brandsText;
        public TextView statusText;
        public TextView buyAgainButton;

        public OrderViewHolder(View view, OnItemClickListener listener) {
            super(view);
            dateText = (TextView) view.findViewById(R.id.tv_order_date);
            priceText = (TextView) view.findViewById(R.id.tv_order_price);
            brandsText = (TextView) view.findViewById(R.id.tv_order_brands);
            statusText = (TextView) view.findViewById(R.id.tv_order_status);
            buyAgainButton = (TextView) view.findViewById(R.id.tv_order_buy_again);
            // The position is read at tap time, not bind time, so it reflects the row's current
            // place in the list.
            buyAgainButton.setOnClickListener(v -> listener.onClick(getAdapterPosition()));

            UiHelper.setRightCompoundDrawables(view.getContext(), buyAgainButton,
                    R.drawable.ic_arrow_right_without_border,
                    R.color.frz_blue);
        }

        void bind(RecommendationOrder item) {
            // If the creation date cannot be parsed, the row shows a blank date rather than a
            // stale one.
            String date = "";
            try {
                date = DateTimeUtils.formatDate(item.getCreatedAt());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dateText.setText(date);

            // The item count both picks the plural form and fills the second placeholder, while
            // the total is divided by 100f, so a total of 12550 shows as 125.5 in the first.
            priceText.setText(
                    itemView.getResources().getQuantityString(
                            R.plurals.recommendations_label_order_price_count,
                            item.getItemsCount(),
                            item.getTotal() / 100f,
                            item.getItemsCount()
                    )
            );
            brandsText.setText(item.getProductsBrands());

            // order status codes
            switch (item.getStatus()) {
                // Codes 20, 30, 40 and 50 map to pending, canceled, done and returned, each with
                // its own text color.
                case 20: {
                    statusText.setText(R.string.payments_label_pending);
                    statusText.setTextColor(itemView.getResources().getColor(R.color.frz_orange));
                    break;
                }
                case 30: {
                    statusText.setText(R.string.payments_label_canceled);
                    statusText.setTextColor(itemView.getResources().getColor(R.color.frz_red));
                    break;
                }
                case 40: {
                    statusText.setText(R.string.payments_label_done);
                    statusText.setTextColor(itemView.getResources().getColor(R.color.frz_green));
                    break;
                }
                case 50: {
                    statusText.setText(R.string.payments_label_returned);
                    statusText.setTextColor(itemView.getResources().getColor(R.color.frz_purple));
                    break;
                }
                // Any other code clears the text and resets the color, since a recycled row would
                // otherwise keep the previous order's status.
                default: {
                    statusText.setText("");
                    statusText.setTextColor(itemView.getResources().getColor(R.color.frz_black));
                }
            }
        }
    }
}
