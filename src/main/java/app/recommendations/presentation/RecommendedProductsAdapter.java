/*
 * Read-only list of recommended products. Each row shows the brand, name, short description and
 * price, and rows have no click or selection handling. Items come from the base list adapter
 * through getItem.
 */
package app.recommendations.presentation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.daltavik.R;

import common.util.ViewUtils;

import java.util.Locale;

public class RecommendedProductsAdapter extends BaseSimpleListAdapter<Product> {

    public class RecommendedProductViewHolder extends RecyclerView.ViewHolder {

        public TextView brand;
        public TextView name;
        public TextView description;
        public TextView price;

        public RecommendedProductViewHolder(View itemView) {
            super(itemView);
            brand = itemView.findViewById(R.id.tv_product_brand);
            name = itemView.findViewById(R.id.tv_product_name);
            description = itemView.findViewById(R.id.tv_product_short_description);
            price = itemView.findViewById(R.id.tv_product_price);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = ViewUtils.inflate(parent, R.layout.item_product_recommendation, parent, false);
        return new RecommendedProductViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendedProductViewHolder recommendedProductViewHolder = (RecommendedProductViewHolder) holder;

        Product product = getItem(position);
        // Each product must have a brand, because its name is read with no null check.
        recommendedProductViewHolder.brand.setText(product.getBrand().getName());
        recommendedProductViewHolder.name.setText(product.getName());
        recommendedProductViewHolder.description.setText(product.getShortDescription());
        // The price is in cents divided by 100, so 450 shows as "$ 4.50", formatted the same way
        // as the product line cards.
        recommendedProductViewHolder.price.setText(String.format(Locale.getDefault(), "$ %.02f", product.getSalesPrice() / 100f));
    }
}
