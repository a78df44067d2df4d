/*
 * Drop-down adapter for address suggestions that inflates this app's own row and footer layouts.
 * Row views are recycled through a view holder stored in the view's tag.
 */
package app.core.network;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltavik.core.ui.addressSuggestions.SuggestedAddressAdapter;

import app.resources.EducationLayouts;

public class SuggestedAddressListAdapter extends SuggestedAddressAdapter {

    public SuggestedAddressListAdapter() {
        super(false);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is created lazily from the first parent's context.
        if (mInflater == null) {
            mInflater = LayoutInflater.from(parent.getContext());
        }

        int viewType = getItemViewType(position);

        SuggestedAddressAdapter.ItemViewHolder holder = null;

        // Type 1 is a place row bound to its item, type 2 is the footer with nothing to bind, and
        // any other type returns null.
        switch (viewType) {
            case 1:
                if (convertView == null) {
                    convertView = mInflater.inflate(EducationLayouts.item_education_suggested_address, parent, false);
                } else {
                    // A recycled row reuses its holder, and a view without a tag gets a new holder
                    // below.
                    holder = (SuggestedAddressAdapter.ItemViewHolder) convertView.getTag();
                }
                if (holder == null) {
                    holder = new SuggestedAddressAdapter.ItemViewHolder(convertView);
                    convertView.setTag(holder);
                }

                holder.bind(getItem(position));
                break;
            case 2:
                if (convertView == null) {
                    convertView = mInflater.inflate(EducationLayouts.item_education_suggested_address_footer, parent, false);
                }
                break;
            default:
                convertView = null;
        }

        return convertView;
    }
}
