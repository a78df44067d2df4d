/*
 * Shows recommended products as display-only rows of brand name, product name, short description
 * and price; this adapter attaches no click handling.
 */
package app.ui.recommendations.products;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.daltavik.R;

import java.util.Locale;

import common.util.ViewUtils;

public class ProductRecommendationAdapter extends BaseSimpleListAdapter<Product> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendationViewHolder recommendationViewHolder = (RecommendationViewHolder) holder;
        Product product = getItem(position);

        // Each product must have a brand, since its name is read without a null check.
        recommendationViewHolder.brandName.setText(product.getBrand().getName());
        recommendationViewHolder.productName.setText(product.getName());
        recommendationViewHolder.description.setText(product.getShortDescription());
        // The stored price is divided by 100 as a float; for example, 2450 shows as "$24.50" with
        // no space after the sign, unlike the chooser list, and uses the default locale's decimal
        // separator.
        recommendationViewHolder.price.setText(String.format(Locale.getDefault(), "$%.2f",
            product.getSalesPrice() / 100f));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows come from a layout that must contain the four text views the holder looks up.
        View rootView = ViewUtils.inflate(parent, R.layout.item_recommendation_product, parent, false);
        return new RecommendationViewHolder(rootView);
    }

    public class RecommendationViewHolder extends RecyclerView.ViewHolder {

        public TextView brandName;
        public TextView productName;
        public TextView description;
        public TextView price;

        public RecommendationViewHolder(View itemView) {
            super(itemView);

            brandName = itemView.findViewById(R.id.tv_brand_name);
            productName = itemView.findViewById(R.id.tv_product_name);
            description = itemView.findViewById(R.id.tv_description);
            price = itemView.findViewById(R.id.tv_price);
        }
    }
}
