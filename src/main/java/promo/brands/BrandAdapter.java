/*
 * Binds a list of Brand entities to grid cells, each showing one brand image loaded with Picasso.
 * Footer cells get a progress layout through the footer hooks of BaseFooterAdapter.
 */
package promo.brands;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseFooterAdapter;
import com.daltavik.core.entities.Brand;
import com.daltavik.daltavik.R;

import com.squareup.picasso.Picasso;

public class BrandAdapter extends BaseFooterAdapter<Brand> {

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView can attach the cell itself, and the parent is
        // passed so the layout's own params are resolved.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promo_brand, parent, false);
        return new BrandViewHolder(v);
    }

    @Override
    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_progress, parent, false);
        return new FooterViewHolder(v);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on item positions being bound to holders made by onCreateItemViewHolder
        // and not to footer holders.
        BrandViewHolder h = (BrandViewHolder) holder;

        // The image URL comes from the brand at this position. The null callback means load
        // success and failure are not reported back.
        Picasso.with(holder.itemView.getContext())
                .load(getItem(position).getImage().getUrl())
                .into(h.brandImage, null);
    }

    public class BrandViewHolder extends RecyclerView.ViewHolder {
        public ImageView brandImage;

        public BrandViewHolder(View itemView) {
            super(itemView);

            // The ImageView is looked up once per holder, so binding does not repeat findViewById.
            brandImage = itemView.findViewById(R.id.iv_brand);
        }
    }
}
