/*
 * Shows brand logos in swipeable rows, each with a revealed remove text that reports the brand's
 * id to a BrandRemoveListener. The brands list starts empty and is filled or replaced from
 * outside; the adapter only reads it. Images load through Picasso, and the swipe library's item
 * manager keeps each row's open or closed state by position.
 */
package professional.brands;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daltavik.daltavik.R;

import app.booking.model.LegacyItem;
import io.reactivex.internal.functions.Functions;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.squareup.picasso.Picasso;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProfessionalBrandAdapter extends RecyclerSwipeAdapter {

	public List<LegacyItem> brands;

	public interface BrandRemoveListener {
		void onBrandRemoved(String brandId);
	}

	public class BrandViewHolder extends RecyclerView.ViewHolder {
		public ImageView brandImage;
		public TextView removeText;
		public SwipeLayout swipeLayout;

		@SuppressLint("CheckResult")
		public BrandViewHolder(View itemView, BrandRemoveListener listener) {
			super(itemView);

			brandImage = (ImageView) itemView.findViewById(R.id.iv_brand);
			removeText = (TextView) itemView.findViewById(R.id.tv_remove_brand);
			swipeLayout = (SwipeLayout) itemView.findViewById(R.id.salon_brands_swipe_layout);

			// The first tap on remove passes and further taps within 3000 ms are dropped, so one
			// row sends at most one removal in that window.
			RxView.clicks(removeText)
					.throttleFirst(3000L, TimeUnit.MILLISECONDS)
					.subscribe(old -> removeBrand(listener, old), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
		}

		public void removeBrand(BrandRemoveListener listener, Object old) throws Exception {
			int position = getAdapterPosition();
			// Skips the call when there is no listener, the row has no position, or the position
			// lies past the end of the list, as after the list has shrunk.
			if (listener != null && position != RecyclerView.NO_POSITION && position < brands.size()) {
				listener.onBrandRemoved(String.valueOf(brands.get(position).id));
				// The row is closed after reporting. The adapter does not remove the brand from
				// its own list.
				swipeLayout.close(true, true);
			}
		}
	}

	public BrandRemoveListener listener;

	public ProfessionalBrandAdapter(BrandRemoveListener listener) {
		brands = new ArrayList<>();
		this.listener = listener;
	}

	@Override
	public int getSwipeLayoutResourceId(int position) {
		// Every row uses the same swipe layout id.
		return R.id.salon_brands_swipe_layout;
	}

	@Override
	public int getItemCount() {
		return brands.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		BrandViewHolder viewHolder = (BrandViewHolder) holder;

		LegacyItem brand = position < brands.size()
				? brands.get(position)
				: null;

		Picasso.with(viewHolder.itemView.getContext())
				.load(brand.imageUrl)
				.into(viewHolder.brandImage, null);

		// Lets the item manager restore this position's open or closed swipe state on the recycled
		// view.
		mItemManger.bindView(viewHolder.itemView, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_professional_brand, parent, false);

		return new BrandViewHolder(view, listener);
	}
}
