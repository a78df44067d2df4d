/*
 * Shows products as cards under sticky headers that group them by product line, and marks a card
 * selected when its id matches a product in selectedProducts. Tapping the image or preview reports
 * the position to itemClickListener. Tapping anywhere else on the card calls onAddClick or
 * onRemoveClick on SelectionListener and flips the card's selected state, except for sold-out
 * products. The adapter never changes selectedProducts itself: a later bind rebuilds each card's
 * state from that list, so the code that owns it must keep it in step with the callbacks.
 */
package app.recommendations.adapters;

import android.graphics.Color;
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

public class ProductLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter {

    /**
     * Item positions and header positions both index into this list, so headers and items always
     * refer to the same product.
     */
    public List<Product> products;
    /**
     * Matched against products only by id, with a linear scan on each bind.
     */
    public List<Product> selectedProducts;
    public SelectionListener selectionListener;
    public OnItemClickListener itemClickListener;

    public interface SelectionListener {
        void onAddClick(Product product);

        void onRemoveClick(Product product);
    }

    public class ProductLineViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView colorView;

        public ProductLineViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tv_product_line);
            colorView = itemView.findViewById(R.id.iv_product_line_color);
        }
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public ImageView preview;
        public TextView name;
        public TextView volume;
        public TextView price;
        public TextView soldOut;

        public ProductViewHolder(View itemView, SelectionListener selectionListener, OnItemClickListener itemClickListener) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_product_image);
            preview = itemView.findViewById(R.id.iv_product_preview);
            name = itemView.findViewById(R.id.tv_product_name);
            volume = itemView.findViewById(R.id.tv_product_volume);
            price = itemView.findViewById(R.id.tv_product_price);
            soldOut = itemView.findViewById(R.id.tv_product_sold_out);

            // Both images report the same adapter position, so they open the same item.
            image.setOnClickListener(v -> itemClickListener.onClick(getAdapterPosition()));
            preview.setOnClickListener(v -> itemClickListener.onClick(getAdapterPosition()));

            // A tap on a sold-out product does nothing: no callback fires and the selected state
            // does not change.
            itemView.setOnClickListener(view -> {
                if (!getProduct(getAdapterPosition()).isSoldOut()) {
                    // selectionListener must be a SelectionListener, or the casts below
                    // throw.
                    if (itemView.isSelected()) {
                        Product product = getProduct(getAdapterPosition());
                        selectionListener.onRemoveClick(product);
                    } else {
                        Product product = getProduct(getAdapterPosition());
                        selectionListener.onAddClick(product);
                    }
                    // The flip happens right after the callback; on the next bind the state is
                    // read again from selectedProducts.
                    itemView.setSelected(!itemView.isSelected());
                }
            });
        }
    }

    public ProductLineAdapter(SelectionListener selectionListener, OnItemClickListener itemClickListener) {
        this.products = new ArrayList<>();
        this.selectedProducts = new ArrayList<>();
        this.selectionListener = selectionListener;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View root = ViewUtils.inflate(parent, R.layout.item_product_line_header, parent, false);
        return new ProductLineViewHolder(root);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductLineViewHolder productLineViewHolder = (ProductLineViewHolder) holder;
        productLineViewHolder.title.setText(products.get(position).getProductLine().getName());
        // An empty color string skips Color.parseColor, which throws IllegalArgumentException for
        // text it cannot parse.
        if (!products.get(position).getProductLine().getColor().isEmpty())
            productLineViewHolder.colorView.setBackgroundColor(Color.parseColor(products.get(position).getProductLine().getColor()));
    }

    @Override
    public long getHeaderId(int position) {
        // The product line id is the header id, so a group header belongs to adjacent positions
        // that share the same line id.
        return products.get(position).getProductLine().getId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = ViewUtils.inflate(parent, R.layout.item_client_product, parent, false);
        return new ProductViewHolder(root, selectionListener, itemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;

        final View itemView = productViewHolder.itemView;

        long id = products.get(position).getId();

        boolean found = false;
        // A product counts as selected when any entry has the same id, even if it is a different
        // object.
        for (Product product : selectedProducts) {
            if (product.getId() == id) {
                found = true;
                break;
            }
        }

        itemView.setSelected(found);

        RequestCreator requestBuilder = Picasso.with(productViewHolder.itemView.getContext()).load(products.get(position).getImage().getUrl());
        ViewUtils.applyDrawable(productViewHolder.itemView, R.drawable.bg_rectangle_white, requestBuilder);
        // A white rectangle is shown if the image fails to load.
        requestBuilder.error(ContextCompat.getDrawable(productViewHolder.itemView.getContext(), R.drawable.bg_rectangle_white));
        // fit() waits until the ImageView is measured and resizes to that size; centerCrop() then
        // fills it and crops the overflow.
        requestBuilder.fit();
        requestBuilder.centerCrop();
        requestBuilder.into(productViewHolder.image, null);

        productViewHolder.name.setText(products.get(position).getName());
        productViewHolder.volume.setText(products.get(position).getShortDescription());
        ViewUtils.setTextResource(productViewHolder.itemView, R.string.recommendations_label_sold_out, productViewHolder.soldOut);
        // The sales price is in cents: 1299 becomes 12.99 and prints as "$ 12.99", with the
        // decimal separator taken from the default locale.
        productViewHolder.price.setText(String.format(Locale.getDefault(), "$ %.02f", products.get(position).getSalesPrice() / 100f));
        // The text views copy the card's selected state, which was set from selectedProducts
        // above.
        productViewHolder.name.setSelected(productViewHolder.itemView.isSelected());
        productViewHolder.volume.setSelected(productViewHolder.itemView.isSelected());
        productViewHolder.price.setSelected(productViewHolder.itemView.isSelected());

        if (products.get(position).isSoldOut()) {
            productViewHolder.soldOut.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the space the price takes up while the sold-out label is shown; in
            // the other branch the label is GONE.
            productViewHolder.price.setVisibility(View.INVISIBLE);
        } else {
            productViewHolder.soldOut.setVisibility(View.GONE);
            productViewHolder.price.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Positions come from getAdapterPosition; a position outside products, such as -1, throws
     * IndexOutOfBoundsException.
     */
    public Product getProduct(int adapterPosition) {
        return products.get(adapterPosition);
    }
}
