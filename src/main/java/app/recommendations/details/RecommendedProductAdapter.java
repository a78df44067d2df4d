/*
 * Shows recommended products in a RecyclerView with sticky brand headers, and lets the user change
 * each product's quantity from 0 to 9 with remove and add buttons. The buttons change the Product
 * objects in place, rebind the row and report the new count to OnCountChangedListener. Rows for
 * discontinued or sold-out products hide the count, price and buttons, and a status label reflects
 * the product's supply state. Image taps go to a separate item listener. The products list is read
 * by position in every bind and header method.
 */
package app.recommendations.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.daltavik.R;

import androidx.core.content.ContextCompat;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import common.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecommendedProductAdapter extends RecyclerView.Adapter implements StickyRecyclerHeadersAdapter {
    /**
     * Starts empty; callers fill or replace it, and every position-based method reads it directly.
     */
    public List<Product> products;
    public OnCountChangedListener onCountChangedListener;
    public OnItemClickListener listener;

    public RecommendedProductAdapter(OnCountChangedListener onCountChangedListener, OnItemClickListener listener) {
        this.onCountChangedListener = onCountChangedListener;
        this.listener = listener;
        products = new ArrayList<>();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public ImageView productImage, productPreview, removeButton, addButton;
        public TextView nameText, descriptionText, statusText, priceText, countText;

        public ProductViewHolder(@NonNull View itemView, OnCountChangedListener onCountChangedListener, OnItemClickListener listener) {
            super(itemView);
            productImage = itemView.findViewById(R.id.iv_product_image);
            productPreview = itemView.findViewById(R.id.iv_product_preview);
            nameText = itemView.findViewById(R.id.tv_product_name);
            descriptionText = itemView.findViewById(R.id.tv_product_short_description);
            statusText = itemView.findViewById(R.id.tv_product_status);
            priceText = itemView.findViewById(R.id.tv_product_price);
            countText = itemView.findViewById(R.id.tv_product_count);
            removeButton = itemView.findViewById(R.id.iv_product_remove);
            addButton = itemView.findViewById(R.id.iv_product_add);

            // The image and the preview both report the current adapter position to the same
            // listener.
            productImage.setOnClickListener(v -> listener.onClick(getAdapterPosition()));

            productPreview.setOnClickListener(v -> listener.onClick(getAdapterPosition()));

            removeButton.setOnClickListener(v -> {
                Product product = getProduct(getAdapterPosition());
                // The count never goes below 0; a tap at 0 does nothing and reports nothing.
                if ((product.getCount() > 0)) {
                    product.setCount(product.getCount() - 1);
                    // The row is rebound so that its count text and price show the new count
                    // before the listener hears of it.
                    notifyItemChanged(getAdapterPosition());
                    onCountChangedListener.onCountChanged(getAdapterPosition(), product.getCount());
                }
            });

            // At most 9 items of a product can be added
            addButton.setOnClickListener(v -> {
                Product product = getProduct(getAdapterPosition());
                if (product.getCount() < 9) {
                    product.setCount(product.getCount() + 1);
                    notifyItemChanged(getAdapterPosition());
                    onCountChangedListener.onCountChanged(getAdapterPosition(), product.getCount());
                }
            });
        }
    }

    // Creates the brand header view holder
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = ViewUtils.inflate(parent, R.layout.item_client_product_brand_header, parent, false);
        return new BrandViewHolder(view);
    }

    public class BrandViewHolder extends RecyclerView.ViewHolder {
        public TextView brandText;

        public BrandViewHolder(@NonNull View itemView) {
            super(itemView);
            brandText = itemView.findViewById(R.id.tv_product_brand);
        }
    }

    // Binds the brand name to the header
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        BrandViewHolder brandHolder = (BrandViewHolder) viewholder;
        // Reads the brand of the product at the given position, so every product needs a brand,
        // just as getHeaderId does.
        brandHolder.brandText.setText(products.get(position).getBrand().getName());
    }

    // Products are grouped under headers by brand id
    @Override
    public long getHeaderId(int position) {
        return products.get(position).getBrand().getId();
    }

    public Product getProduct(int position) {
        return products.get(position);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder productHolder = (ProductViewHolder) holder;
        Product product = products.get(position);
        // Both the placeholder and the error image are the white rectangle, and fit with
        // centerCrop scales the image to fill the ImageView before the request is started into it.
        RequestCreator request = Picasso
                .with(productHolder.itemView.getContext())
                .load(product.getImage().getUrl());
        ViewUtils.setRequestDrawable(productHolder.itemView, R.drawable.bg_rectangle_white, request);
        request.error(ContextCompat.getDrawable(productHolder.itemView.getContext(), R.drawable.bg_rectangle_white));
        request.fit();
        request.centerCrop();
        request.into(productHolder.productImage, null);
        productHolder.nameText.setText(product.getName());
        productHolder.descriptionText.setText(product.getShortDescription());
        // The count text and the price set next both follow the current count. The price
        // multiplies in integer cents before dividing by 100f, so 1250 cents times 2 shows "$
        // 25.00".
        productHolder.countText.setText(String.valueOf(product.getCount()));
        // Prices are in cents
        productHolder.priceText.setText(String.format(Locale.getDefault(),
                "$ %.02f", product.getSalesPrice() * product.getCount() / 100f));

        // Discontinued takes precedence, so its label shows whatever the supply status is.
        if (product.isDiscontinued()) {
            productHolder.statusText.setVisibility(View.VISIBLE);
            productHolder.statusText.setBackgroundResource(R.drawable.bg_border_rounded_corners_product_red);
            ViewUtils.setTextColor(productHolder.itemView, R.color.frz_red, productHolder.statusText);
            ViewUtils.setText(productHolder.itemView, R.string.recommendations_label_discontinued, productHolder.statusText);
        } else {
            // Supply status codes 20, 30 and 40 map to the backorder, preorder and sold-out
            // labels. Any other code hides the label, which also clears a label left on a recycled
            // holder.
            switch (product.getSupplyStatus()) {
                case 20:
                    productHolder.statusText.setVisibility(View.VISIBLE);
                    productHolder.statusText.setBackgroundResource(R.drawable.bg_border_rounded_corners_product_orange);
                    ViewUtils.setTextColor(productHolder.itemView, R.color.frz_orange, productHolder.statusText);
                    ViewUtils.setText(productHolder.itemView, R.string.recommendations_label_backorder, productHolder.statusText);
                    break;
                case 30:
                    productHolder.statusText.setVisibility(View.VISIBLE);
                    productHolder.statusText.setBackgroundResource(R.drawable.bg_border_rounded_corners_product_green);
                    ViewUtils.setTextColor(productHolder.itemView, R.color.frz_green, productHolder.statusText);
                    ViewUtils.setText(productHolder.itemView, R.string.recommendations_label_preorder, productHolder.statusText);
                    break;
                case 40:
                    productHolder.statusText.setVisibility(View.VISIBLE);
                    productHolder.statusText.setBackgroundResource(R.drawable.bg_border_rounded_corners_product_red);
                    ViewUtils.setTextColor(productHolder.itemView, R.color.frz_red, productHolder.statusText);
                    ViewUtils.setText(productHolder.itemView, R.string.recommendations_label_sold_out, productHolder.statusText);
                    break;
                default:
                    productHolder.statusText.setVisibility(View.GONE);
                    break;
            }
        }

        // Both branches set visibility explicitly because holders are recycled; otherwise a row
        // reused from an unavailable product would keep its controls hidden.
        if (product.isDiscontinued() || product.isSoldOut()) {
            productHolder.countText.setVisibility(View.GONE);
            productHolder.removeButton.setVisibility(View.GONE);
            productHolder.addButton.setVisibility(View.GONE);
            productHolder.priceText.setVisibility(View.GONE);
        } else {
            productHolder.countText.setVisibility(View.VISIBLE);
            productHolder.removeButton.setVisibility(View.VISIBLE);
            productHolder.addButton.setVisibility(View.VISIBLE);
            productHolder.priceText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.item_product_recommendation_details, parent, false);
        return new ProductViewHolder(view, onCountChangedListener, listener);
    }

    /**
     * Receives the row position and the count after a change, which is always between 0 and 9.
     */
    public interface OnCountChangedListener {
        void onCountChanged(int position, int newCount);
    }
}
