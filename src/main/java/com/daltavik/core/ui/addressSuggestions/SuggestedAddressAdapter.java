/*
 * List adapter for the address autocomplete dropdown that shows each place's description, plus one
 * trailing footer row whenever there is at least one place. Its contents come only from setPlaces;
 * the filter does no matching and only turns a chosen place into the text the field shows. getItem
 * returns null for the footer, which callers use to ignore footer taps.
 */
package com.daltavik.core.ui.addressSuggestions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.daltavik.core.R;
import com.daltavik.core.entities.google.GooglePlace;

import java.util.ArrayList;
import java.util.List;

public class SuggestedAddressAdapter extends BaseAdapter implements Filterable {

    public static final int VIEW_TYPE_ITEM = 1;
    public static final int VIEW_TYPE_FOOTER = 2;

    /**
     * Owned by the adapter; setPlaces copies into it instead of keeping the caller's list.
     */
    public List<GooglePlace> mPlaces = new ArrayList<>();

    /**
     * Created lazily on the first getView, from the parent's context.
     */
    public LayoutInflater mInflater;
    public boolean isDarkTheme;

    public SuggestedAddressAdapter(boolean isDarkTheme) {
        this.isDarkTheme = isDarkTheme;
    }

    @Override
    public int getCount() {
        // For example, 3 places give 4 rows: positions 0 to 2 are places and 3 is the footer. An
        // empty list gives 0 rows, so the footer never appears alone.
        return mPlaces.isEmpty() ? 0 : mPlaces.size() + 1;
    }

    @Override
    public int getViewTypeCount() {
        // View types must lie below this count, so it covers the highest type in use.
        return VIEW_TYPE_FOOTER + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Stays -1 only when the list is empty, where no rows exist.
        int viewType = -1;
        if (getCount() != 0) {
            if (position == getFooterPosition()) {
                viewType = VIEW_TYPE_FOOTER;
            } else {
                viewType = VIEW_TYPE_ITEM;
            }
        }
        return viewType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if (mInflater == null) {
            mInflater = LayoutInflater.from(parent.getContext());
        }
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_ITEM) {
            ItemViewHolder holder = null;
            // A fresh view is inflated without attaching to the parent; a recycled one brings its
            // holder in its tag.
            if (convertView == null) {
                view = mInflater
                        .inflate(isDarkTheme ? R.layout.item_suggested_address_dark
                                : R.layout.item_suggested_address, parent, false);
            } else {
                view = convertView;
                holder = (ItemViewHolder) view.getTag();
            }
            // Covers both a freshly inflated view and a recycled view that has no holder tag.
            if (holder == null) {
                holder = new ItemViewHolder(view);
                view.setTag(holder);
            }
            holder.bind(getItem(position));
        } else if (viewType == VIEW_TYPE_FOOTER) {
            // The footer view is reused as-is, since it has nothing to bind.
            view = convertView;
            if (view == null) {
                view = mInflater
                        .inflate(isDarkTheme ? R.layout.item_suggested_address_footer_dark
                                : R.layout.item_suggested_address_footer, parent, false);
            }
        }

        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                return null;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {

            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // The footer maps to null and so yields "".
                return resultValue == null ? ""
                        : ((GooglePlace) resultValue).getMainText();
            }
        };
    }

    @Override
    public GooglePlace getItem(int position) {
        // With an empty list the footer position is -1, so getItem(-1) also returns null instead
        // of indexing the list.
        return position == getFooterPosition() ? null : mPlaces.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row position doubles as the id, so ids change when the list is replaced.
        return position;
    }

    public void setPlaces(List<GooglePlace> places) {
        // places must be non-null; the old contents are dropped before the new ones are added and
        // the dropdown is refreshed.
        mPlaces.clear();
        mPlaces.addAll(places);
        notifyDataSetChanged();
    }

    private int getFooterPosition() {
        return getCount() - 1;
    }

    public static class ItemViewHolder {
        public TextView mTextView;

        public ItemViewHolder(View view) {
            // Only a TextView root is bound; with any other layout root, bind does nothing.
            if (view instanceof TextView) {
                mTextView = (TextView) view;
            }
        }

        public void bind(GooglePlace googlePlace) {
            if (mTextView != null) {
                mTextView.setText(googlePlace.getDescription());
            }
        }
    }
}
