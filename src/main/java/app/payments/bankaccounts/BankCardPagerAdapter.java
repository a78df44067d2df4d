/*
 * Renders bank cards and bank accounts as ViewPager pages, one page per BankViewModel in the list.
 * Each page is inflated, filled from its model and added to the container in instantiateItem, then
 * removed in destroyItem. The returned view is the key ViewPager stores, which is why
 * isViewFromObject compares by identity. A click on a page reports its position to the listener,
 * and getBankAt maps a position back to its model.
 */
package app.payments.bankaccounts;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.ui.helpers.CardHelper;
import com.daltavik.core.ui.viewModels.payments.BankViewModel;

import app.resources.EditViewIds;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.EducationLayouts;
import app.resources.StringResources;

import androidx.core.content.ContextCompat;

import java.util.List;

public class BankCardPagerAdapter extends PagerAdapter{

    public OnItemClickListener clickListener;
    /**
     * Held by reference, not copied; getCount reads its current size, so whoever changes it must
     * call notifyDataSetChanged for ViewPager to notice.
     */
    public List<BankViewModel> banks;

    public BankCardPagerAdapter(List<BankViewModel> banks, OnItemClickListener clickListener) {
        this.banks = banks;
        this.clickListener = clickListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(EducationLayouts.item_education_payment_card, container, false);

        View cardRootView = view.findViewById(ViewIds.card_root_view);
        ImageView ivGradient = (ImageView) view.findViewById(ViewIds.iv_gradient);
        ImageView ivCardIcon = (ImageView) view.findViewById(ViewIds.iv_card_icon);
        ImageView ivDefaultIcon = (ImageView) view.findViewById(ViewIds.iv_default_label);

        TextView tvCardNumber = (TextView) view.findViewById(ViewIds.tv_card_number);
        TextView tvCardExpires = (TextView) view.findViewById(ViewIds.tv_card_expires);
        TextView tvCardExpiresLabel = (TextView) view.findViewById(ViewIds.tv_card_expires_label);
        TextView tvBankName = (TextView) view.findViewById(ViewIds.tv_bank_name);

        TextView tvCardNumberLabel = (TextView) view.findViewById(ViewIds.tv_card_number_label);
        TextView tvCardHolderLabel = (TextView) view.findViewById(ViewIds.tv_card_holder_label);
        TextView tvCardHolder = (TextView) view.findViewById(ViewIds.tv_card_holder);

        BankViewModel bankViewModel = banks.get(position);

        TypedArray drawablesArray = container.getContext().getResources().obtainTypedArray(EditViewIds.card_background_array);
        // Backgrounds cycle through the typed array: with 4 drawables, position 5 uses 5 % 4 = 1,
        // and positions 0 to 3 use their own index.
        ivGradient.setImageDrawable(position <= (drawablesArray.length() - 1) ? drawablesArray.getDrawable(position) : drawablesArray.getDrawable(position % drawablesArray.length()));
        // The TypedArray must be recycled once the drawable is taken, or its resources stay held.
        drawablesArray.recycle();

        ivDefaultIcon.setVisibility(bankViewModel.isDefault() ? View.VISIBLE : View.GONE);

        // The lambda captures this page's position, so the page keeps reporting the index it was
        // created for.
        cardRootView.setOnClickListener(v -> clickListener.onClick(position));

        // Cards show expiry, brand icon and a number masked in groups of four. Other entries are
        // shown as bank accounts: expiry hidden, bank name shown, labels switched and the holder
        // masked.
        if(bankViewModel.isCard()) {
            tvCardExpires.setText(bankViewModel.getExpiryDate());
            int iconId = CardHelper.getIconResIdFromCardBrand(bankViewModel.getBrand());
            // A result of -1 from CardHelper clears the icon instead of loading a drawable.
            ivCardIcon.setImageDrawable(iconId != -1 ? ContextCompat.getDrawable(ivCardIcon.getContext(), iconId) : null);

            // Last numbers "4242" become "**** **** **** 4242".
            tvCardNumber.setText(String.format("**** **** **** %s", bankViewModel.getLastNumbers()));
        } else {
            tvCardExpires.setVisibility(View.GONE);
            tvCardExpiresLabel.setVisibility(View.GONE);
            tvBankName.setVisibility(View.VISIBLE);
            tvBankName.setText(bankViewModel.getBankName());

            tvCardNumberLabel.setText(StringResources.common_hint_account_number);
            tvCardNumber.setText(String.format("************%s", bankViewModel.getLastNumbers()));

            tvCardHolderLabel.setText(StringResources.common_hint_account_name);
            tvCardHolder.setText("****");

            ivCardIcon.setImageDrawable(ContextCompat.getDrawable(ivCardIcon.getContext(), DrawableIds.ic_bank_account));
        }

        // PagerAdapter requires the page to be added to the container here; ViewPager does not add
        // it itself.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return banks.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Returns null for -1 and for any position at or past the end, e.g. position 3 of a 3-item
     * list.
     */
    public BankViewModel getBankAt(int position) {
        return position < banks.size() && position != -1 ? banks.get(position) : null;
    }
}
