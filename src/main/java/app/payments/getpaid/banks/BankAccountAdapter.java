/*
 * Binds BankViewModel entries, both cards and bank accounts, into swipeable rows. Each holder
 * resolves its colors once and forwards remove, set-default and row clicks to the listener as
 * adapter positions. Binding applies styling in layers: card expiry text, then the icon, then
 * default or non-default styling, and last an expired-card override that repaints over the earlier
 * choices. The owner replaces or mutates the public list directly and must issue the matching
 * notify call.
 */
package app.payments.getpaid.banks;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daltavik.core.base.listeners.OnPaymentSourceItemClickListener;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.viewModels.payments.BankViewModel;
import com.daltavik.daltavik.R;

import androidx.core.content.ContextCompat;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.List;

public class BankAccountAdapter extends RecyclerSwipeAdapter {

    /**
     * Starts empty. The fragment swaps in new lists and removes entries in place, so getItemCount
     * follows whichever list is current.
     */
    public List<BankViewModel> bankAccounts;
    public OnPaymentSourceItemClickListener listener;

    public BankAccountAdapter(OnPaymentSourceItemClickListener listener) {
        this.listener = listener;
        bankAccounts = new ArrayList<>();
    }

    /**
     * Returns null for any position at or past the end instead of throwing. For example, pos 3 on
     * a 3-item list gives null.
     */
    public BankViewModel getBankAt(int pos) {
        if(pos < bankAccounts.size()) {
            return bankAccounts.get(pos);
        }
        return null;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_item;
    }

    @Override
    public int getItemCount() {
        return bankAccounts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BankViewHolder(inflater.inflate(R.layout.item_bank_account, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BankViewHolder bankHolder = (BankViewHolder) holder;

        BankViewModel bank = getBankAt(position);
        bankHolder.bankNameText.setText(bank.getBankName());

        // Only cards show an expiry line. Bank accounts hide it with GONE so it takes no space.
        if(bank.isCard()) {
            Resources res = bankHolder.itemView.getContext().getResources();
            // The chosen string takes the expiry date as its format argument, with either the
            // expired or the expires wording.
            int labelRes = bank.isDateExpired() ?
                    R.string.profile_label_expired : R.string.profile_label_expires;
            bankHolder.expirationText.setText(res.getString(labelRes, bank.getExpiryDate()));
            // Resets to the colors captured when the holder was created, because a recycled holder
            // may still carry the red set by the expired branch below.
            bankHolder.expirationText.setTextColor(bankHolder.expirationTextColors);
            bankHolder.expirationText.setVisibility(View.VISIBLE);
        } else {
            bankHolder.expirationText.setVisibility(View.GONE);
        }

        int drawableIconRes = bank.isCard() ? R.drawable.ic_credit_card : R.drawable.ic_bank;
        bankHolder.bankIconView.setBackgroundResource(drawableIconRes);

        bankHolder.lastNumbersText.setText(bank.getLastNumbers());
        // Lets the swipe library track the open or closed state for this position, so a recycled
        // row does not show another row's swipe state.
        mItemManger.bindView(holder.itemView, position);

        // Default rows are green and cannot be swiped, so the remove action behind the swipe is
        // out of reach. Their label drops the arrow drawable that the non-default branch adds to a
        // recycled holder.
        if(bank.isDefault()) {
            bankHolder.bankIconView.getBackground().setColorFilter(bankHolder.greenColor, PorterDuff.Mode.SRC_ATOP);
            bankHolder.defaultLabel.setText(holder.itemView.getContext().getResources().getString(R.string.profile_label_default));
            bankHolder.defaultLabel.setTextColor(bankHolder.greenColor);
            bankHolder.defaultLabel.setVisibility(View.VISIBLE);
            bankHolder.defaultLabel.setCompoundDrawablesWithIntrinsicBounds(null, null ,null, null);
            bankHolder.swipeLayout.setBackgroundColor(bankHolder.lightGreenColor);
            bankHolder.swipeLayout.setSwipeEnabled(false);
        } else {
            bankHolder.bankIconView.getBackground().setColorFilter(bankHolder.blackColor, PorterDuff.Mode.SRC_ATOP);
            bankHolder.defaultLabel.setText(holder.itemView.getContext().getResources().getString(R.string.payments_label_set_default));
            bankHolder.defaultLabel.setTextColor(bankHolder.blueColor);
            bankHolder.defaultLabel.setVisibility(View.VISIBLE);
            bankHolder.swipeLayout.setBackgroundColor(bankHolder.lightGreyColor);
            // Swiping is turned back on, since a recycled holder may have been a default row
            // before.
            bankHolder.swipeLayout.setSwipeEnabled(true);
            UiHelper.setRightCompoundDrawables(holder.itemView.getContext(),
                                               bankHolder.defaultLabel,
                                               R.drawable.ic_arrow_right_without_border_small,
                                               R.color.blue);
        }

        // Runs last, so it overrides the default or non-default colors. An expired card gets a red
        // icon, red expiry text and a light red row. Its label is made INVISIBLE, so it keeps its
        // space but cannot be seen.
        if(bank.isCard() && bank.isDateExpired()) {
            bankHolder.bankIconView.getBackground().setColorFilter(bankHolder.redColor, PorterDuff.Mode.SRC_ATOP);
            bankHolder.defaultLabel.setVisibility(View.INVISIBLE);
            bankHolder.defaultLabel.setCompoundDrawablesWithIntrinsicBounds(null, null ,null, null);
            bankHolder.expirationText.setTextColor(bankHolder.redColor);
            bankHolder.swipeLayout.setBackgroundColor(bankHolder.lightRedColor);
        }
    }

    /**
     * Holds a row's views and resolves every color once per holder, so binding only applies stored
     * ints.
     */
    public class BankViewHolder extends RecyclerView.ViewHolder {
        public SwipeLayout swipeLayout;

        public TextView bankNameText;
        public TextView expirationText;
        public TextView lastNumbersText;
        public ImageView bankIconView;
        public TextView defaultLabel;

        public View removeButton;
        public int greenColor, blackColor, blueColor, redColor;
        public int lightGreyColor, lightGreenColor, lightRedColor;
        /**
         * The expiry text's original colors, kept so binding can undo the red applied to expired
         * cards.
         */
        private ColorStateList expirationTextColors;

        public BankViewHolder(View view, OnPaymentSourceItemClickListener listener) {
            super(view);
            swipeLayout = view.findViewById(R.id.swipe_item);
            removeButton = view.findViewById(R.id.remove);

            bankNameText = view.findViewById(R.id.tv_bank_name);
            expirationText = view.findViewById(R.id.tv_expiration_date);
            expirationTextColors = expirationText.getTextColors();
            lastNumbersText = view.findViewById(R.id.tv_account_number);
            bankIconView = view.findViewById(R.id.iv_bank);
            defaultLabel = view.findViewById(R.id.tv_bank_label);

            Context context = view.getContext();
            greenColor = ContextCompat.getColor(context, R.color.green);
            blackColor = ContextCompat.getColor(context, R.color.black);
            blueColor = ContextCompat.getColor(context, R.color.blue);
            redColor = ContextCompat.getColor(context, R.color.red);
            lightGreyColor = ContextCompat.getColor(context, R.color.lightest_grey);
            lightGreenColor = ContextCompat.getColor(context, R.color.lightest_green);
            lightRedColor = ContextCompat.getColor(context, R.color.lightest_red);

            // Each click reports getAdapterPosition at the moment of the click, not the position
            // the row was bound with.
            removeButton.setOnClickListener(v ->
                    listener.onRemove(getAdapterPosition()));

            defaultLabel.setOnClickListener(v ->
                    listener.onSetDefault(getAdapterPosition()));

            view.setOnClickListener(v -> {
                // A tap counts as a row click only while the swipe layer is closed, so tapping a
                // swiped-open row does not trigger onClick.
                if(swipeLayout.getOpenStatus() == SwipeLayout.Status.Close) {
                    listener.onClick(getAdapterPosition());
                }
            });
        }
    }
}
