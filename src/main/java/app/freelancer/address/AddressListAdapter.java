/*
 * Adapts a list of address view models to an ExpandableListView, where each address is one group
 * with exactly one child. The group row shows a title built from the address kind and its header
 * index, or shows the full address with that title as a small hint, and colours the row by error
 * state. The child row holds an editor view and a remove button. Edits in the editor call
 * notifyDataSetChanged so group titles redraw, and the remove button reports the group position to
 * an AddressIndexListener. The owning screen changes or replaces the public addresses list and
 * must call notifyDataSetChanged afterwards.
 */
package app.freelancer.address;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daltavik.Daltavik.ui.professional.profile.info.freelancer.widgets.FreelancerAddressContentView;
import com.daltavik.core.ui.viewModels.FreelancerAddressViewModel;
import com.daltavik.daltavik.R;

import common.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AddressListAdapter extends BaseExpandableListAdapter {
    /**
     * Group positions are indexes into this list.
     */
    public List<FreelancerAddressViewModel> addresses;
    public AddressIndexListener listener;

    public AddressListAdapter(AddressIndexListener listener) {
        this.listener = listener;
        // Starting with an empty list keeps the group count at zero until data arrive.
        addresses = new ArrayList<>();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child is the same model as its group, because each group has a single child.
        return addresses.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // For example, group 3 child 0 gives the id 300. Ids stay distinct only while
        // childPosition is below 100, which holds because each group has one child.
        return groupPosition * 100L + childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        AddressItemHolder holder;
        if (convertView == null) {
            // The holder is created once for each inflated view and stored in its tag, so recycled
            // views reuse it.
            convertView = ViewUtils.inflate(parent, R.layout.item_address_details, parent, false);
            holder = new AddressItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AddressItemHolder)convertView.getTag();
        }

        FreelancerAddressViewModel model = addresses.get(groupPosition);
        holder.contentView.setViewModel(model);
        // Editing redraws the group headers. For example, a title switches from the hint to the
        // full address once one is entered.
        holder.contentView.setAddressChangeListener((freelancerAddress) -> {
            notifyDataSetChanged();
        });

        // The listener captures the position at bind time, and a recycled view gets a new listener
        // on its next bind.
        holder.removeButton.setOnClickListener((View view) -> {
            listener.onIndexSelected(groupPosition);
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return addresses.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return addresses.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and shift when an address is removed, which is why hasStableIds
        // returns false.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        GroupHeaderHolder holder;
        if (convertView == null) {
            convertView = ViewUtils.inflate(parent, R.layout.item_address_group_title, parent, false);
            holder = new GroupHeaderHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHeaderHolder)convertView.getTag();
        }

        FreelancerAddressViewModel model = addresses.get(groupPosition);
        String title;
        // An existing address with an unchanged type gets a numbered title, so header index 2
        // gives the hint followed by " 2". New or type-changed addresses get the hint alone.
        // Locale.ENGLISH keeps the digits ASCII.
        if (!model.isNewAddress() && !model.isTypeChanged()) {
            String hint = model.getAddress().isOnLocation()
                    ? holder.onLocationHint
                    : holder.addressHint;
            title = String.format(Locale.ENGLISH, "%s %d", hint, model.getHeaderIndex());
        } else {
            String hint = model.getAddress().isOnLocation()
                    ? holder.onLocationHint
                    : holder.addressHint;
            title = String.format(Locale.ENGLISH, "%s", hint);
        }

        // With no full address, the title view itself shows the hint text and the small hint view
        // is hidden. Otherwise the hint moves into the small view and the title shows the address.
        if (TextUtils.isEmpty(model.getFullAddress())) {
            holder.hintView.setVisibility(View.GONE);
            holder.titleView.setText(title);
        } else {
            holder.hintView.setText(title);
            holder.hintView.setVisibility(View.VISIBLE);
            holder.titleView.setText(model.getFullAddress());
        }

        // The error colour takes precedence, then the hint colour when there is no address, then
        // the normal colour.
        int titleColor = model.hasError()
                ? holder.errorColor
                : TextUtils.isEmpty(model.getFullAddress())
                        ? holder.hintColor
                        : holder.normalColor;
        holder.titleView.setTextColor(titleColor);

        // The arrow is flipped 180 degrees while its group is expanded.
        float arrowRotation = isExpanded ? 180 : 0;
        holder.arrowView.setRotation(arrowRotation);

        int iconColor = model.hasError() ? holder.errorColor : holder.normalColor;
        holder.arrowView.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP);

        int separatorColor = model.hasError() ? holder.errorColor : holder.separatorColor;
        // An error also tints the separator background with the error colour.
        holder.separatorView.getBackground().setColorFilter(separatorColor, PorterDuff.Mode.SRC_ATOP);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so interaction goes through the editor's own views and the
        // remove button.
        return false;
    }

    /**
     * Caches the row's views, two hint strings and four colours, resolved once per inflated row so
     * that binding does no resource lookups.
     */
    public static class GroupHeaderHolder {
        public TextView hintView;
        public TextView titleView;
        public ImageView arrowView;
        public View separatorView;

        public String addressHint;
        public String onLocationHint;

        public int errorColor;
        public int normalColor;
        public int hintColor;
        public int separatorColor;

        public GroupHeaderHolder(View itemView) {
            hintView = (TextView)itemView.findViewById(R.id.tv_hint);
            titleView = (TextView)itemView.findViewById(R.id.tv_title);
            arrowView = (ImageView)itemView.findViewById(R.id.iv_expand_arrow);
            separatorView = itemView.findViewById(R.id.view_header_separator);

            addressHint = itemView.getResources().getString(R.string.common_hint_address);
            onLocationHint = itemView.getResources().getString(R.string.common_hint_on_location);
            errorColor = ContextCompat.getColor(itemView.getContext(), R.color.red);
            normalColor = ContextCompat.getColor(itemView.getContext(), R.color.light_black);
            hintColor = ContextCompat.getColor(itemView.getContext(), R.color.frz_gray);
            separatorColor = ContextCompat.getColor(itemView.getContext(), R.color.medium_grey);
        }
    }

    /**
     * Caches the editor view and the remove button of a child row.
     */
    public static class AddressItemHolder {
        public FreelancerAddressContentView contentView;
        public Button removeButton;

        public AddressItemHolder(View itemView) {
            contentView = (FreelancerAddressContentView)itemView.findViewById(R.id.view_freelancer_address_content);
            removeButton = (Button)itemView.findViewById(R.id.btn_remove_address);
        }
    }
}
