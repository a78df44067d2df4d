/*
 * Shows brands as a list of checkboxes whose checked state is worked out on each bind by matching
 * brand ids against selectedBrands. brands, selectedBrands and checkedStates are public fields set
 * from outside, and checkedStates needs a slot for every brand position. A row tap passes the
 * position to the click listener and then toggles the checkbox.
 */
package professional.brands;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.ListAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.daltavik.R;

import app.booking.model.LegacyItem;
import io.reactivex.internal.functions.Functions;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BrandCheckboxAdapter extends ListAdapter {

	public List<LegacyItem> brands;
	public boolean[] checkedStates;
	public List<LegacyItem> selectedBrands;
	public OnItemClickListener clickListener;

	public class CheckboxViewHolder extends RecyclerView.ViewHolder {
		public CheckBox checkBox;
		public View rootLayout;

		@SuppressLint("CheckResult")
		public CheckboxViewHolder(View itemView, OnItemClickListener listener) {
			super(itemView);

			checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_brands);
			rootLayout = itemView.findViewById(R.id.checkbox_root_layout);

			// throttleFirst lets the first tap through and drops any others within the next 1000
			// ms. Taps do nothing when the listener is null, and the box is toggled only after the
			// listener runs.
			RxView.clicks(rootLayout)
					.throttleFirst(1000L, TimeUnit.MILLISECONDS)
					.subscribe(v -> {
						if (listener != null) {
							listener.onClick(getAdapterPosition());
							checkBox.toggle();
						}
					}, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
		}
	}

	public BrandCheckboxAdapter(OnItemClickListener listener) {
		this.clickListener = listener;
	}

	@Override
	public int getItemCount() {
		// A null brand list counts as empty.
		return brands == null ? 0 : brands.size();
	}

	@Override
	public Object getItem(int position) {
		return brands.get(position);
	}

	public String getBrandName(int index) {
		// Returns the brand's id as a string, not its name; getItemString gives the name.
		return String.valueOf(brands.get(index).id);
	}

	@Override
	public String getItemString(int position) {
		return brands.get(position).name;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		CheckboxViewHolder viewHolder = (CheckboxViewHolder) holder;
		viewHolder.checkBox.setText(brands.get(position).name);

		boolean checked = false;

		// With no selections the row stays unchecked and checkedStates is left as it was.
		// Otherwise the loop stops at the first selected brand with the same id, and the slot
		// holds false when none match.
		if (selectedBrands.size() != 0) {
			for (int i = 0; i < selectedBrands.size(); i++) {
				checkedStates[position] = brands.get(position).id == selectedBrands.get(i).id;

				if (checkedStates[position]) {
					break;
				}
			}

			checked = checkedStates[position];
		}

		// The checkbox is reset from selectedBrands on every bind. A toggle made by a tap
		// therefore lasts only until the row rebinds, unless selectedBrands is updated too.
		viewHolder.checkBox.setChecked(checked);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_checkbox, parent, false);

		return new CheckboxViewHolder(view, clickListener);
	}

}
