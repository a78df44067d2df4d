/*
 * Feeds an ExpandableListView with one group per BookingDetails in appointments, and each group
 * holds exactly one child that shows the booking in a ClientAppointmentView. Binding a child
 * writes into the shared booking objects. A matching entry in errors copies its message into
 * reference, and a set selectedAppointment pushes its staffId onto the item. getGroupView reads
 * that reference to pick the title color, so group and child views stay linked through the model
 * rather than through their holders. The remove button reports the booking to selectionListener
 * and then drops it from the list.
 */
package client.book.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daltavik.Daltavik.ui.client.book.widgets.ClientAppointmentView;
import com.daltavik.core.entities.ErrorData;
import com.daltavik.daltavik.R;

import app.ui.model.booking.BookingDetails;
import client.book.listeners.AppointmentSelectionListener;
import client.book.listeners.ServiceTotalListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AppointmentListAdapter extends BaseExpandableListAdapter {

    /**
     * Group position n maps to appointments.get(n); the adapter both mutates these objects while
     * binding and removes from this list directly.
     */
    public List<BookingDetails> appointments = new ArrayList<>();
    /**
     * Defaults to a no-op so binding and removal can call it without a null check; it is handed to
     * each child view holder at inflation, so reassigning it only reaches child views inflated
     * afterwards.
     */
    public AppointmentSelectionListener selectionListener = AppointmentSelectionListener.EMPTY;
    public ServiceTotalListener updateListener = ServiceTotalListener.EMPTY;
    /**
     * appNo is matched against groupPosition + 1, so appNo 1 belongs to group position 0; an appNo
     * of 0 never matches any group.
     */
    public List<ErrorData> errors = new ArrayList<>();
    public BookingDetails selectedAppointment;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Every group has one child, so the child is the group's own booking and childPosition is
        // ignored.
        return appointments.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Packs both positions into one id; with one child per group childPosition is 0, so group
        // 3 gives 300.
        return groupPosition * 100L + childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View childView = convertView;
        AppointmentChildViewHolder vh;

        if (childView == null) {
            childView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_client_appointment, parent, false);
            vh = new AppointmentChildViewHolder(childView, selectionListener, updateListener);
            childView.setTag(vh);
        } else {
            vh = (AppointmentChildViewHolder) childView.getTag();
        }

        // Scans errors for an entry matching this group: a match copies its message into reference
        // and stops, while each non-matching entry seen before it clears reference. Example:
        // errors with appNo 2 then 1, group 0 looks for 1, clears on the first entry and sets on
        // the second. With an empty errors list the existing reference is left untouched.
        if (errors.size() != 0) {
            for (int i=0; i < errors.size(); i++) {
                if (errors.get(i).getAppNo() != 0 && errors.get(i).getAppNo() == (groupPosition + 1)) {
                    appointments.get(groupPosition).reference = errors.get(i).getMessage();
                    break;
                } else {
                    appointments.get(groupPosition).reference = null;
                }
            }
        }

        // When a booking is selected, any item whose staffId differs has its deleted flag set and
        // takes the selected staffId; this runs on every bind of the child.
        if (selectedAppointment != null) {
            if (selectedAppointment.staffId != appointments.get(groupPosition).staffId) {
                appointments.get(groupPosition).deleted = (selectedAppointment.staffId == appointments.get(groupPosition).staffId ? false:true );
                appointments.get(groupPosition).staffId = selectedAppointment.staffId;
            }
        }

        vh.appointmentView.setViewModel(appointments.get(groupPosition));

        // The listener is replaced on every bind because a recycled view would otherwise keep the
        // groupPosition captured for its previous group.
        vh.removeButton.setOnClickListener(v -> {
                    removeAppointment(groupPosition,v);
                 }
        );

        return childView;
    }

    /**
     * The listener receives the booking before it is removed, so the callback still sees the item;
     * notifyDataSetChanged then rebinds every group, renumbering titles and matching errors
     * against the new positions.
     */
    public void removeAppointment(int groupPosition, View v) {
        if (selectionListener != null) {
            selectionListener.onAppointmentDataSelected(appointments.get(groupPosition));
        }
        appointments.remove(groupPosition);
        notifyDataSetChanged();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return appointments.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return appointments.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which shift after removeAppointment; that is why hasStableIds
        // reports false.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View groupView = convertView;
        AppointmentGroupViewHolder vh;

        if (groupView == null) {
            groupView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_group_title, parent, false);
            vh = new AppointmentGroupViewHolder(groupView);
            groupView.setTag(vh);
        } else {
            vh = (AppointmentGroupViewHolder) groupView.getTag();
        }

        // Red when the booking carries a non-empty reference, black otherwise; TextUtils.isEmpty
        // treats null as empty.
        vh.titleView.setTextColor(TextUtils.isEmpty(appointments.get(groupPosition).reference) ? vh.blackColor : vh.redColor);
        // Numbers groups from 2: position 0 shows the appointment label followed by 2, position 1
        // by 3. Locale.ENGLISH fixes the digit format regardless of device locale.
        vh.titleView.setText(String.format(Locale.ENGLISH, "%s %d", parent.getContext().getResources().getString(R.string.common_appointment), groupPosition + 2));
        // The arrow is turned 180 degrees while the group is expanded and reset to 0 when
        // collapsed.
        vh.expandArrow.setRotation(isExpanded ? 180f : 0f);
        return groupView;
    }
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable; interaction goes through the remove button and the
        // embedded appointment view.
        return false;
    }

    public static class AppointmentGroupViewHolder {

        public int blackColor;
        public int redColor;

        public TextView titleView;
        public ImageView expandArrow;

        public AppointmentGroupViewHolder(View groupView) {
            titleView = groupView.findViewById(R.id.tv_title);
            expandArrow = groupView.findViewById(R.id.iv_expand_arrow);
            // Colors are resolved once per inflated group view and reused on every later rebind of
            // that view.
            blackColor = ContextCompat.getColor(groupView.getContext(), R.color.light_black);
            redColor = ContextCompat.getColor(groupView.getContext(), R.color.red);
        }
    }

    public static class AppointmentChildViewHolder {

        public Button removeButton;
        public ClientAppointmentView appointmentView;

        public AppointmentChildViewHolder(View childView, AppointmentSelectionListener selectionListener, ServiceTotalListener updateListener) {
            appointmentView = childView.findViewById(R.id.client_appointment_view);
            removeButton = childView.findViewById(R.id.btn_remove_appt);
            // Listeners are wired once per inflated child, using whatever the adapter held at that
            // moment.
            appointmentView.setOnAppointmentDataSelectionListener(selectionListener);
            appointmentView.setOnUpdateServiceTotalListener(updateListener);
        }
    }
}
