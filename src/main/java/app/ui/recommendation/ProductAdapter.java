/*
 * Binds a list of recommended products to recycled RecyclerView rows and groups the rows under
 * sticky brand headers. Each row shows image, name, description, quantity, line price and a
 * supply-status badge. Its add and remove buttons change the Product's count in place, redraw just
 * that row and report the new count through QuantityChangeListener. Item and header methods both
 * read the products list by position, so rows and headers come from one list. setItems swaps the
 * whole list and redraws everything.
 */
package app.ui.recommendation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.daltavik.R;

import common.util.ViewUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductAdapter extends RecyclerView.Adapter implements StickyRecyclerHeadersAdapter {

    /**
     * Receives the position and new count after each add or remove tap that actually changes the
     * count.
     */
    public QuantityChangeListener quantityChangeListener;
    /**
     * Receives the adapter position when the product image or the preview image is tapped.
     */
    public OnItemClickListener itemClickListener;
    /**
     * setItems stores the caller's list reference as is, so the rows and anyone else holding that
     * list see the same Product objects, including counts changed by the buttons.
     */
    public List<Product> products;

//  Make a call back interface
    public interface QuantityChangeListener {
        void onQuantityChanged(int posititon, int qty);
    }

    /**
     * Starts with an empty list so getItemCount returns 0 until setItems is called.
     */
    public ProductAdapter(QuantityChangeListener quantityChangeListener, OnItemClickListener itemClickListener) {
        this.quantityChangeListener = quantityChangeListener;
        this.itemClickListener = itemClickListener;
        this.products = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflate(parent, R.layout.item_product_order_details, parent, false);
        // Each holder captures the listeners once, at creation; reassigning the adapter's listener
        // fields later does not reach holders that already exist.
        return new ProductViewHolder(itemView, quantityChangeListener, itemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        Product product = this.products.get(position);

//      Set image
        if (product.getImage() != null) {
            // Picasso loads the URL asynchronously into the row's ImageView; the error drawable is
            // the same white rectangle used for products with no image.
            RequestCreator request = Picasso.with(productViewHolder.itemView.getContext()).load(product.getImage().getUrl());
            ViewUtils.setPlaceholder(productViewHolder.itemView, R.drawable.bg_rectangle_white, request);
            request.error(ContextCompat.getDrawable(productViewHolder.itemView.getContext(), R.drawable.bg_rectangle_white));
            // fit waits until the ImageView is measured and resizes to it, and centerCrop fills
            // the view and crops the overflow; Picasso needs centerCrop or centerInside alongside
            // a resize such as fit.
            request.fit();
            request.centerCrop();
            request.into(productViewHolder.productImage, null);
        } else {
            // The view is reset explicitly because a recycled holder may still display the
            // previous product's bitmap.
            productViewHolder.productImage.setImageDrawable(ContextCompat.getDrawable(productViewHolder.itemView.getContext(), R.drawable.bg_rectangle_white));
        }

//      Set product's name, description and price
        productViewHolder.nameText.setText(product.getName());
        productViewHolder.descriptionText.setText(product.getShortDescription());
        productViewHolder.countText.setText(String.valueOf(product.getCount()));
        // Line total is count times sales price, divided by 100f so the division is done in float.
        // Example: count 3 and sales price 1250 give 3750 / 100f = 37.5, shown as "$ 37.50"; the
        // decimal separator follows the device's default locale.
        productViewHolder.priceText.setText(String.format(Locale.getDefault(), "$ %.02f", (product.getCount() * product.getSalesPrice())/100f));

//      Set status
        switch (product.getSupplyStatus()) {
            // Statuses other than 20, 30 and 40 hide the badge; setting GONE matters because a
            // recycled row may still show its previous product's badge.
            default:
                productViewHolder.statusText.setVisibility(View.GONE);
                break;
            // Each shown case sets visibility, background, text color and text together, so no
            // badge property carries over from a recycled row.
            case 20:
                productViewHolder.statusText.setVisibility(View.VISIBLE);
                productViewHolder.statusText.setBackgroundResource(R.drawable.bg_border_rounded_corners_product_orange);
                ViewUtils.setTextColor(productViewHolder.itemView, R.color.frz_orange, productViewHolder.statusText);
                ViewUtils.setText(productViewHolder.itemView, R.string.recommendations_label_backorder, productViewHolder.statusText);
                break;
            case 30:
                productViewHolder.statusText.setVisibility(View.VISIBLE);
                productViewHolder.statusText.setBackgroundResource(R.drawable.bg_border_rounded_corners_product_green);
                ViewUtils.setTextColor(productViewHolder.itemView, R.color.frz_green, productViewHolder.statusText);
                ViewUtils.setText(productViewHolder.itemView, R.string.recommendations_label_preorder, productViewHolder.statusText);
                break;
            case 40:
                productViewHolder.statusText.setVisibility(View.VISIBLE);
                productViewHolder.statusText.setBackgroundResource(R.drawable.bg_border_rounded_corners_product_red);
                ViewUtils.setTextColor(productViewHolder.itemView, R.color.frz_red, productViewHolder.statusText);
                ViewUtils.setText(productViewHolder.itemView, R.string.recommendations_label_sold_out, productViewHolder.statusText);
                break;
        }

        // Runs after the switch, so for a discontinued product the red badge replaces whatever the
        // switch set, and it is shown even when the switch hid it.
        if (product.isDiscontinued()) {
            productViewHolder.statusText.setVisibility(View.VISIBLE);
            productViewHolder.statusText.setBackgroundResource(R.drawable.bg_border_rounded_corners_product_red);
            ViewUtils.setTextColor(productViewHolder.itemView, R.color.frz_red, productViewHolder.statusText);
            ViewUtils.setText(productViewHolder.itemView, R.string.recommendations_label_discontinued, productViewHolder.statusText);
        }

        // Discontinued or sold-out rows hide quantity, both buttons and price; the else branch
        // restores them because holders are reused across products.
        if (product.isDiscontinued() || product.isSoldOut()) {
            productViewHolder.countText.setVisibility(View.GONE);
            productViewHolder.removeButton.setVisibility(View.GONE);
            productViewHolder.addButton.setVisibility(View.GONE);
            productViewHolder.priceText.setVisibility(View.GONE);
        } else {
            productViewHolder.countText.setVisibility(View.VISIBLE);
            productViewHolder.removeButton.setVisibility(View.VISIBLE);
            productViewHolder.addButton.setVisibility(View.VISIBLE);
            productViewHolder.priceText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    /**
     * Replaces the list reference without copying and redraws every row; passing null makes the
     * next getItemCount call throw.
     */
    public void setItems(List<Product> products) {
        this.products = products;
//        updating the UI
        notifyDataSetChanged();
    }

    /**
     * Lets holders reach the Product behind their current adapter position; an out-of-range index
     * throws.
     */
    public Product getProduct(int index) {
        return this.products.get(index);
    }

    /**
     * Non-static inner class so its click handlers can call the enclosing adapter's getProduct and
     * notifyItemChanged.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public ImageView productImage;
        public ImageView previewImage;
        public TextView nameText;
        public TextView descriptionText;
        public TextView statusText;
        public TextView priceText;
        public TextView countText;
        public ImageView removeButton;
        public ImageView addButton;

        /**
         * Looks up child views once and wires the click handlers. The handlers read
         * getAdapterPosition at tap time, so they act on the row's current position, not the one
         * it had when created.
         */
        public ProductViewHolder(View itemView, QuantityChangeListener quantityChangeListener,
                          OnItemClickListener itemClickListener) {
            super(itemView);
//          Serve as a reference to view objects within a layout resource.
            productImage = itemView.findViewById(R.id.iv_product_image);
            previewImage = itemView.findViewById(R.id.iv_product_preview);
            nameText = itemView.findViewById(R.id.tv_product_name);
            descriptionText = itemView.findViewById(R.id.tv_product_description);
            statusText = itemView.findViewById(R.id.tv_product_status);
            priceText = itemView.findViewById(R.id.tv_product_price);
            countText = itemView.findViewById(R.id.tv_product_count);
            removeButton = itemView.findViewById(R.id.iv_product_remove);
            addButton = itemView.findViewById(R.id.iv_product_add);

//          React on the onClick
            productImage.setOnClickListener(v -> itemClickListener.onClick(getAdapterPosition()));
            // Both image views report the same position to itemClickListener.
            previewImage.setOnClickListener(v -> itemClickListener.onClick(getAdapterPosition()));

            removeButton.setOnClickListener(v -> {
                // A row being removed or not yet laid out reports NO_POSITION (-1); returning
                // early keeps the list from being indexed with it.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Product product = getProduct(getAdapterPosition());

                // The count never goes below 0: a tap at 0 changes nothing and notifies no one.
                // Example: count 1 becomes 0, the row is rebound showing "$ 0.00", and the
                // listener gets (position, 0).
                if (product.getCount() > 0) {
                    // Mutates the Product in place, so the change is visible through every
                    // reference to the same list.
                    product.setCount(product.getCount() - 1);

//                  Notify that only one content has changed
                    notifyItemChanged(getAdapterPosition());

//                  Pass the adapter position and the new count to the quantityChangeListener
                    quantityChangeListener.onQuantityChanged(getAdapterPosition(), product.getCount());
                }
            });
            
            addButton.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Product product = getProduct(getAdapterPosition());

                // Quantity is capped at 9: a tap at 9 is ignored, while a tap at 8 sets 9, redraws
                // the row and passes 9 to the listener.
                if (product.getCount() < 9) {
                    product.setCount(product.getCount() + 1);
                    
//                  Update specific item in UI
                    notifyItemChanged(getAdapterPosition());

//                  Update infos in the UI
                    quantityChangeListener.onQuantityChanged(getAdapterPosition(), product.getCount());
                }
            });
        }
    }


//  Find the itemView child and then set the current text to a specific view element
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Header rows use their own layout and holder type, created separately from product rows.
        View itemView = ViewUtils.inflate(parent, R.layout.item_product_brand_header, parent, false);
        return new BrandViewHolder(itemView);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrandViewHolder brandViewHolder = (BrandViewHolder) holder;
        // Reads the brand name from the product at the given position, the same entry getHeaderId
        // takes its id from.
        brandViewHolder.brandText.setText(this.products.get(position).getBrand().getName());
    }

    @Override
    public long getHeaderId(int position) {
        // Adjacent rows with equal brand ids share one sticky header, so a brand whose products
        // are split by another brand gets a second header. A product with a null brand throws
        // here.
        return this.products.get(position).getBrand().getId();
    }

    public class BrandViewHolder extends RecyclerView.ViewHolder {
        public TextView brandText;

        public BrandViewHolder(View itembView) {
            super(itembView);
            brandText = itembView.findViewById(R.id.tv_product_brand);
        }

    }

}
