/*
 * Expand listener that collapses the previously expanded group and hides the keyboard when a
 * different group expands.
 */
package com.daltavik.core.base.adapters;

import android.widget.ExpandableListView;

import com.daltavik.core.utils.DeviceUtils;

public class CategoryExpandListener implements ExpandableListView.OnGroupExpandListener {

    public ExpandableListView mListView;
    public int mLastExpandedGroupPosition;

    public CategoryExpandListener(ExpandableListView listView) {
        mListView = listView;
        mLastExpandedGroupPosition = -1;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // -1 means no group has been expanded yet. Re-expanding the same group collapses nothing,
        // and a manual collapse does not reset the stored position.
        if (mLastExpandedGroupPosition != -1
                && groupPosition != mLastExpandedGroupPosition) {
            mListView.collapseGroup(mLastExpandedGroupPosition);
            DeviceUtils.hideKeyboard(mListView.getContext());
        }
        mLastExpandedGroupPosition = groupPosition;
    }
}
