/*
 * Lists SlotEntry rows with a price field. Each row shows the entry's startTime, an artist line
 * built from endTime, and its capacity in a ClearableEditText. Edits are parsed to an int and
 * reported, together with the row's adapter position, to the PriceChangeListener. The watcher is
 * detached while binding, so filling a recycled row is not reported as a change. The editable
 * flag, set at construction, decides whether price fields take focus.
 */
package d.d.a.i.m.payment;

import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseSimpleListAdapter;
import com.daltavik.core.base.listeners.OnTextChangeListener;
import com.daltavik.core.ui.widgets.ClearableEditText;
import com.daltavik.daltavik.R;
import com.google.android.material.textfield.TextInputLayout;

import app.booking.model.SlotEntry;

import common.util.ViewUtils;

public class PaymentServicesAdapter extends BaseSimpleListAdapter<SlotEntry> {

    /**
     * Read only in onCreateViewHolder, so changing it later affects only holders created
     * afterwards.
     */
    public boolean editable;
    public PriceChangeListener listener;

    public PaymentServicesAdapter(PriceChangeListener listener, ClearableEditText.ClearActionListener clearActionListener, boolean editable) {
        this.listener = listener;
        this.clearActionListener = clearActionListener;
        this.editable = editable;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.item_payment_order_service, parent, false);
        return new PaymentServiceViewHolder(view, editable, listener, clearActionListener);
    }

    /**
     * Given to each new holder, which sets it on the price field at every bind.
     */
    public ClearableEditText.ClearActionListener clearActionListener;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaymentServiceViewHolder viewHolder = (PaymentServiceViewHolder) holder;
        SlotEntry service = getItem(position);

        viewHolder.nameView.setText(service.startTime);
        viewHolder.artistView.setText(viewHolder.itemView.getResources().getString(R.string.gallery_by_artist_name, service.endTime));
        // Removing the watcher before setText keeps the entry's own value, written by the code,
        // from being reported as a user price change; the watcher is added back right after.
        viewHolder.priceEdit.removeTextChangedListener(viewHolder.textWatcher);
        viewHolder.priceEdit.setText(String.valueOf(service.capacity));
        viewHolder.priceEdit.addTextChangedListener(viewHolder.textWatcher);
        viewHolder.priceEdit.setSimpleFocusClearAction(viewHolder.clearActionListener);
        viewHolder.priceEdit.setDefaultValue("0");
        // Puts the cursor after the last character, e.g. at index 3 for "120", so typing appends
        // to the value.
        Selection.setSelection(viewHolder.priceEdit.getText(), viewHolder.priceEdit.getText().toString().length());
    }

    public class PaymentServiceViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView artistView;
        public TextInputLayout priceLayout;
        public ClearableEditText priceEdit;

        public PriceChangeListener listener;
        public ClearableEditText.ClearActionListener clearActionListener;

        public PaymentServiceViewHolder(View itemView, boolean editable, PriceChangeListener listener, ClearableEditText.ClearActionListener clearActionListener) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_service_name);
            artistView = itemView.findViewById(R.id.tv_by_artist_name);
            priceLayout = itemView.findViewById(R.id.til_price);
            priceEdit = itemView.findViewById(R.id.et_price);

            this.listener = listener;
            this.clearActionListener = clearActionListener;
            priceEdit.setEnabledInputLayout(priceLayout);
            // Read-only rows cannot take focus, so they cannot be typed into, but they stay
            // clickable and use grey text.
            if (!editable) {
                priceEdit.setFocusable(false);
                priceEdit.setClickable(true);
                priceEdit.setTextColor(androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.frz_gray));
            }
        }

        /**
         * listener is read when the text changes, not when this initializer runs, so the value
         * assigned later in the constructor is the one used.
         */
        public OnTextChangeListener textWatcher = new OnTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int price;
                try {
                    // Empty text counts as 0. Text that Integer.parseInt rejects, such as "12a" or
                    // a value above 2147483647, is dropped without calling the listener. Example:
                    // "45" reports 45.
                    price = !TextUtils.isEmpty(s.toString()) ? Integer.parseInt(s.toString()) : 0;
                } catch (NumberFormatException e) {
                    return;
                }
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder has no
                // settled position, and that value is passed on unchanged.
                listener.onPriceChanged(price, getAdapterPosition());
            }
        };
    }
}
