/*
 * Shows a category's products as rows with an image, name, short description and a price built
 * from the stored amount divided by 100. A row is marked selected when its id appears in
 * selectedProducts. Tapping a row flips its selected state locally and reports the change through
 * SelectionListener. Taps on the image or preview instead go to the click listener with the row
 * position. Sticky headers show each product's brand, keyed per position by brand id.
 */
package app.ui.recommendations.chooseproducts;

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

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Products grouped under brand headers. getHeaderId gives the header id, onCreateHeaderViewHolder inflates a header and onBindHeaderViewHolder binds its
 * brand name.
 */
public class ProductsAdapter extends RecyclerView.Adapter implements com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter {

    /**
     * Both lists start empty; callers fill them and must notify the adapter for changes to appear.
     */
    public List<Product> products;
    /**
     * Matched by product id rather than equality, so a different instance with the same id still
     * counts as selected.
     */
    public List<Product> selectedProducts;

    public SelectionListener selectionListener;
    public OnItemClickListener clickListener;

    public ProductsAdapter(SelectionListener selectionListener, OnItemClickListener clickListener) {
        this.products = new ArrayList<>();
        this.selectedProducts = new ArrayList<>();

        this.selectionListener = selectionListener;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public Product getProduct(int position) {
        return products.get(position);
    }

    // Header id: products are grouped by brand
    @Override
    public long getHeaderId(int position) {
        // Every product needs a brand here, since the brand id is read without a null check.
        return this.products.get(position).getBrand().getId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View rootView = ViewUtils.inflate(parent, R.layout.item_product_brand_header, parent, false);
        return new BrandViewHolder(rootView);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrandViewHolder headerView = (BrandViewHolder) holder;

        headerView.brandName.setText(this.products.get(position).getBrand().getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = ViewUtils.inflate(parent, R.layout.item_pro_product, parent, false);
        return new ProductViewHolder(rootView, selectionListener, clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;

        View holderView = productViewHolder.itemView;
        long productId = products.get(position).getId();
        boolean selected = false;

        // Linear search of the selection on every bind; stops at the first matching id.
        for (Product selectedProduct : selectedProducts) {
            if (selectedProduct.getId() == productId) {
                selected = true;
                break;
            }
        }

        // Set on every bind because recycled row views keep the selected state of their previous
        // product.
        holderView.setSelected(selected);

        RequestCreator imageRequest = Picasso.with(productViewHolder.itemView.getContext())
                .load(products.get(position).getImage().getUrl());
        ViewUtils.loadInto(productViewHolder.itemView, R.drawable.bg_rectangle_white, imageRequest);

        // On a failed load the white rectangle drawable is shown; fit plus centerCrop scale the
        // image to the ImageView's measured size and crop the overflow.
        imageRequest.error(ContextCompat.getDrawable(
                            productViewHolder.itemView.getContext(),
                            R.drawable.bg_rectangle_white));
        imageRequest.fit();
        imageRequest.centerCrop();
        imageRequest.into(productViewHolder.image, null);

        productViewHolder.name.setText(products.get(position).getName());
        productViewHolder.description.setText(products.get(position).getShortDescription());
        // The stored price is cast to float and divided by 100; for example, 1999 becomes 19.99
        // and shows as "$ 19.99", with a decimal comma in locales that use one.
        productViewHolder.price.setText(String.format(Locale.getDefault(), "$ %.02f",
            (float) products.get(position).getSalesPrice() / 100));

        // A sold-out row hides the price with INVISIBLE, so the price keeps its space while the
        // label shows; in the other case the label is GONE and takes no space.
        if (products.get(position).isSoldOut()) {
            productViewHolder.soldOutLabel.setVisibility(View.VISIBLE);
            productViewHolder.price.setVisibility(View.INVISIBLE);
        } else {
            productViewHolder.soldOutLabel.setVisibility(View.GONE);
            productViewHolder.price.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the product whose row was tapped, before the row's selected flag is flipped.
     */
    public interface SelectionListener {
        void onProductSelected(Product product);
        void onProductDeselected(Product product);
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public ImageView preview;
        public TextView name;
        public TextView description;
        public TextView price;
        public TextView soldOutLabel;

        public ProductViewHolder(View itemView,
                                 SelectionListener selectionListener,
                                 OnItemClickListener clickListener) {
            super(itemView);

            image = itemView.findViewById(R.id.iv_product_image);
            preview = itemView.findViewById(R.id.iv_product_preview);
            name = itemView.findViewById(R.id.tv_product_name);
            description = itemView.findViewById(R.id.tv_product_description);
            price = itemView.findViewById(R.id.tv_product_price);
            soldOutLabel = itemView.findViewById(R.id.tv_product_sold_out);

            // Image and preview taps pass the current adapter position straight to the click
            // listener.
            image.setOnClickListener(view -> clickListener.onClick(getAdapterPosition()));
            preview.setOnClickListener(view -> clickListener.onClick(getAdapterPosition()));

            itemView.setOnClickListener(view -> {
                // NO_POSITION means the row has no current data position, so the tap is ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                if (getProduct(getAdapterPosition()).isSoldOut()) return;
                // The choice reads the view's selected flag, which matches selectedProducts only
                // because onBindViewHolder sets it on every bind.
                if (itemView.isSelected()) {
                    selectionListener.onProductDeselected(getProduct(getAdapterPosition()));
                } else {
                    selectionListener.onProductSelected(getProduct(getAdapterPosition()));
                }

                // Only the view flag flips here; selectedProducts itself is not changed by this
                // handler.
                itemView.setSelected(!itemView.isSelected());
            });
        }
    }

    public class BrandViewHolder extends RecyclerView.ViewHolder {

        public TextView brandName;

        public BrandViewHolder(View itemView) {
            super(itemView);

            brandName = itemView.findViewById(R.id.tv_product_brand);
        }
    }
}
