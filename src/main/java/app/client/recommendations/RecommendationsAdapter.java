/*
 * Binds Recommendation items to rows of a RecyclerView. Each row shows a creation date, the artist
 * and salon line in bold, and the product brands. It also shows either a days-left count with a
 * buy-now link or a status label. Row views are looked up once in the view holder. Taps on the
 * buy-now text pass the row's adapter position to the listener, which resolves the item itself.
 */
package app.client.recommendations;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.entities.recommendations.Recommendation;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.utils.DateTimeUtils;
import com.daltavik.daltavik.R;

import java.text.ParseException;

public class RecommendationsAdapter extends BaseSimpleListAdapter<Recommendation> {

    /**
     * Receives the adapter position of a tapped buy-now link, and is handed to every holder that
     * onCreateViewHolder creates.
     */
    public OnItemClickListener itemClickListener;

    public RecommendationsAdapter(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class RecommendationViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText;
        public TextView artistNameText;
        public TextView brandsText;
        public TextView buyNowButton;
        public TextView daysLeftText;
        public TextView statusText;

        public RecommendationViewHolder(View itemView, final OnItemClickListener listener) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.tv_recommendation_date);
            artistNameText = (TextView) itemView.findViewById(R.id.tv_recommendation_artist_name);
            brandsText = (TextView) itemView.findViewById(R.id.tv_recommendation_brands);
            buyNowButton = (TextView) itemView.findViewById(R.id.tv_recommendation_buy_now);
            daysLeftText = (TextView) itemView.findViewById(R.id.tv_recommendation_days_left);
            statusText = (TextView) itemView.findViewById(R.id.tv_order_status);

            // The position is read at click time and not captured at construction, because holders
            // are recycled across positions. It can be RecyclerView.NO_POSITION while a row is
            // being removed or before a layout pass.
            buyNowButton.setOnClickListener(v -> listener.onClick(getAdapterPosition()));

            UiHelper.setRightCompoundDrawables(itemView.getContext(), buyNowButton, R.drawable.ic_arrow_right_without_border, R.color.frz_blue);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the row itself while the parent's
        // layout params still apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_client_recommendation, parent, false);
        return new RecommendationViewHolder(itemView, itemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendationViewHolder viewHolder = (RecommendationViewHolder) holder;
        Recommendation item = getItem(position);

        // Starts empty, so a date that fails to parse leaves the text blank instead of aborting
        // the bind.
        String date = "";
        try {
            date = DateTimeUtils.formatDate(item.getCreatedAt());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        viewHolder.dateText.setText(date);

        //  set artist name and salon name
        setArtistFullNameAndSalonName(viewHolder.artistNameText,
                viewHolder.itemView.getResources().getString(R.string.recommendations_label_artist_from_template),
                item.getArtist().getFullname(),
                item.getSalon().getName());

        viewHolder.brandsText.setText(item.getProductsBrands());

        // getItem(position).getValidDays() picks the plural form and also fills the number in. For
        // example, 1 gives the singular wording and 5 the plural wording, each with its count.
        String daysLeft = viewHolder.itemView.getResources().getQuantityString(R.plurals.recommendations_label_days_left, item.getValidDays(), item.getValidDays());
        viewHolder.daysLeftText.setText(daysLeft);

        // Each branch sets all three views, because a recycled holder may still carry the other
        // branch's visibility. Expired items keep the days-left text INVISIBLE so it still takes
        // up layout space, while the buy-now link is GONE.
        if (item.getValidDays() > 0) {
            viewHolder.buyNowButton.setVisibility(View.VISIBLE);
            viewHolder.daysLeftText.setVisibility(View.VISIBLE);
            viewHolder.statusText.setVisibility(View.GONE);
        } else {
            viewHolder.buyNowButton.setVisibility(View.GONE);
            viewHolder.daysLeftText.setVisibility(View.INVISIBLE);
            viewHolder.statusText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The bold span positions come from the template's text around its % signs and from the name
     * lengths. Changing the template wording or its placeholder form moves where the bold ranges
     * start and end.
     */
    private void setArtistFullNameAndSalonName(TextView target, String templateLine, String artistFullName, String salonName) {
        String formattedLine = String.format(templateLine, artistFullName, salonName);

        int artistNameStartIndex = templateLine.split("%")[0].length();
        int artistNameEndIndex = artistFullName.length();

        int salonNameStartIndex = templateLine.split("%")[1].length() + artistFullName.length() - 3;
        int salonNameEndIndex = salonName.length() + salonNameStartIndex;

        SpannableString spannableString = new SpannableString(formattedLine);

        spannableString.setSpan(new StyleSpan(Typeface.BOLD), artistNameStartIndex, artistNameEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new StyleSpan(Typeface.BOLD), salonNameStartIndex, salonNameEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        target.setText(spannableString);
    }
}
