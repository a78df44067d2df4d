/*
 * RecyclerView adapter that renders each Recommendation as one row: creation date, client name,
 * brands, a pluralised item count and a coloured days-left badge. The item list and getItem come
 * from BaseSimpleListAdapter; RecommendationsFragment feeds it through setItems. All rows use one
 * layout and one view type.
 */
package app.ui.professional.recommendations2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.entities.recommendations.Recommendation;
import com.daltavik.core.utils.DateTimeUtils;
import com.daltavik.daltavik.R;

import common.util.ViewUtils;

import java.text.ParseException;

public class RecommendationsAdapter extends BaseSimpleListAdapter<Recommendation> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.item_professional_recommendation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Recommendation recommendation = getItem(position);
        String date;
        // A createdAt that fails to parse is logged and shown as a blank date instead of failing
        // the whole bind.
        try {
            date = DateTimeUtils.formatDate(recommendation.getCreatedAt());
        } catch (ParseException e) {
            e.printStackTrace();
            // Setting an empty string, rather than skipping setText, clears the date a recycled
            // row still shows from its previous item.
            date = "";
        }
        viewHolder.dateView.setText(date);
        viewHolder.clientNameView.setText(recommendation.getSalonClient().getFullName());
        viewHolder.brandsView.setText(recommendation.getProductsBrands());
        // The count is passed twice: once to choose the plural form and once as the format
        // argument, so 1 picks the singular form and 3 a plural form with "3" filled in.
        viewHolder.itemCountView.setText(viewHolder.itemView.getResources()
                .getQuantityString(R.plurals.recommendations_label_item_count,
                        recommendation.getItemsCount(),
                        recommendation.getItemsCount()));
        // Both branches set colour, text and caps, because holders are recycled and a row must not
        // keep the previous item's styling. A validDays of 4 gives green text with the pluralised
        // count; 0 or any negative value gives red, all-caps expired text.
        if (recommendation.getValidDays() > 0) {
            ViewUtils.setTextColor(viewHolder.itemView, R.color.frz_green, viewHolder.daysLeftView);
            viewHolder.daysLeftView.setText(viewHolder.itemView.getResources()
                    .getQuantityString(R.plurals.recommendations_label_days_left,
                            recommendation.getValidDays(),
                            recommendation.getValidDays()));
            viewHolder.daysLeftView.setAllCaps(false);
        } else {
            ViewUtils.setTextColor(viewHolder.itemView, R.color.frz_red, viewHolder.daysLeftView);
            viewHolder.daysLeftView.setText(R.string.common_expired);
            viewHolder.daysLeftView.setAllCaps(true);
        }
    }

    /**
     * Looks up the row's child views once per inflated row so each later bind reuses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView, clientNameView, brandsView, daysLeftView, itemCountView;

        public ViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_recommendation_date);
            clientNameView = itemView.findViewById(R.id.tv_recommendation_client_name);
            brandsView = itemView.findViewById(R.id.tv_recommendation_brands);
            daysLeftView = itemView.findViewById(R.id.tv_recommendation_days_left);
            itemCountView = itemView.findViewById(R.id.tv_recommendation_item_count);
        }
    }
}
