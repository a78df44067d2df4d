/*
 * Shows a list of recommendation orders in two row layouts, chosen per item by isPro().
 * Professional rows show brands, a price with an item count, a status label and a buy-again button
 * that reports the row position to the listener. Client rows show the client name, an order
 * reference and a compensation amount. getItemViewType, onCreateViewHolder and onBindViewHolder
 * all branch on the same flag, so each row is bound by the holder class created for it.
 */
package app.ui.professional.recommendations.orders;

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

import common.util.ViewUtils;

import java.text.ParseException;
import java.util.Locale;

public class OrdersAdapter extends BaseSimpleListAdapter<RecommendationOrder> {

    private static final int TYPE_CLIENT = 0;
    private static final int TYPE_PRO = 1;

    /**
     * Passed to every professional row holder; it receives the adapter position of the row whose
     * buy-again button was tapped.
     */
    public OnItemClickListener listener;

    public OrdersAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an order whose isPro() is true gets TYPE_PRO, which onCreateViewHolder
        // turns into a ProOrderViewHolder.
        return getItem(position).isPro() ? TYPE_PRO : TYPE_CLIENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PRO) {
            View view = ViewUtils.inflate(parent, R.layout.item_professional_pro_order, parent, false);
            return new ProOrderViewHolder(view, listener);
        } else {
            View view = ViewUtils.inflate(parent, R.layout.item_professional_client_order, parent, false);
            return new ClientOrderViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because this test matches getItemViewType, so the holder passed in was
        // created for the same type.
        if (getItem(position).isPro()) {
            ((ProOrderViewHolder) holder).bind(getItem(position));
        } else {
            ((ClientOrderViewHolder) holder).bind(getItem(position));
        }
    }

    public class ClientOrderViewHolder extends RecyclerView.ViewHolder {

        public TextView dateView;
        public TextView artistView;
        public TextView refView;
        public TextView priceView;

        public ClientOrderViewHolder(View itemView) {
            super(itemView);

            dateView = itemView.findViewById(R.id.tv_order_date);
            artistView = itemView.findViewById(R.id.tv_order_artist);
            refView = itemView.findViewById(R.id.tv_order_ref);
            priceView = itemView.findViewById(R.id.tv_order_price);
        }

        void bind(RecommendationOrder order) {
            String date;
            // A date that fails to parse leaves the date text empty instead of stopping the bind.
            try {
                date = DateTimeUtils.formatDate(order.getCreatedAt());
            } catch (ParseException e) {
                date = "";
                e.printStackTrace();
            }
            dateView.setText(date);
            artistView.setText(order.getClientName());
            refView.setText(itemView.getResources().getString(R.string.recommendations_label_order_ref, order.getHash()));
            // The amount is divided by 100 and printed with two decimals in the default locale, so
            // 1250 shows as "$ 12.50".
            priceView.setText(String.format(Locale.getDefault(), "$ %.02f", order.getArtistCompensation() / 100f));
        }
    }

    public class ProOrderViewHolder extends RecyclerView.ViewHolder {

        public TextView dateView;
        public TextView brandsView;
        public TextView priceView;
        public TextView statusView;
        public TextView buyAgainButton;

        public ProOrderViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);

            dateView = itemView.findViewById(R.id.tv_order_date);
            brandsView = itemView.findViewById(R.id.tv_order_brands);
            priceView = itemView.findViewById(R.id.tv_order_price);
            statusView = itemView.findViewById(R.id.tv_order_status);
            buyAgainButton = itemView.findViewById(R.id.tv_order_buy_again);

            // The position is read when the tap happens, not at bind time, so it follows rows that
            // have moved since they were bound.
            buyAgainButton.setOnClickListener(v -> listener.onClick(getAdapterPosition()));

            UiHelper.setRightCompoundDrawables(itemView.getContext(), buyAgainButton, R.drawable.ic_arrow_right_without_border, R.color.frz_blue);
        }

        void bind(RecommendationOrder order) {
            String date;
            try {
                date = DateTimeUtils.formatDate(order.getCreatedAt());
            } catch (ParseException e) {
                date = "";
                e.printStackTrace();
            }
            dateView.setText(date);

            brandsView.setText(order.getProductsBrands());

            // The item count picks the plural form and is also the second format argument. The
            // total is divided by 100 first, so a total of 4599 with 3 items passes 45.99 and 3.
            priceView.setText(itemView.getResources().getQuantityString(R.plurals.recommendations_label_order_price_count, order.getItemsCount(), order.getTotal() / 100f, order.getItemsCount()));

            // Each known status code sets its own label and color. Any other code clears the label
            // and resets the color to black; without that, a reused holder would keep the previous
            // row's status.
            switch (order.getStatus()) {
                case 20:
                    statusView.setText(R.string.payments_label_pending);
                    ViewUtils.setTextColor(itemView, R.color.frz_orange, statusView);
                    break;
                case 40:
                    statusView.setText(R.string.payments_label_done);
                    ViewUtils.setTextColor(itemView, R.color.frz_green, statusView);
                    break;
                case 50:
                    statusView.setText(R.string.payments_label_returned);
                    ViewUtils.setTextColor(itemView, R.color.frz_purple, statusView);
                    break;
                case 30:
                    statusView.setText(R.string.payments_label_canceled);
                    ViewUtils.setTextColor(itemView, R.color.frz_red, statusView);
                    break;
                default:
                    statusView.setText("");
                    ViewUtils.setTextColor(itemView, R.color.frz_black, statusView);
                    break;
            }
        }
    }
}
