/*
 * An expandable-list adapter that shows each booking as a group with one child, which draws the
 * booking through an AppointmentView. Callers set appointments, errorMessages and
 * selectedAppointment directly. Binding a child copies a matching error message into that
 * booking's cancelReason and, once the selected booking's progress is complete, its start time;
 * the group title then reads cancelReason to pick a red or normal color. Each child's remove
 * button reports the booking to presenterListener, and the adapter then drops it from the list.
 */
package app.ui.booking.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daltavik.Daltavik.ui.professional.book.widgets.AppointmentView;
import com.daltavik.core.entities.ErrorData;
import com.daltavik.daltavik.R;

import app.booking.model.BookingDetails;
import app.booking.appointment.AppointmentViewListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AppointmentListAdapter extends BaseExpandableListAdapter {

    /**
     * Each entry is one group; getGroup and getChild both return the entry at the group position.
     */
    public List<BookingDetails> appointments = new ArrayList<>();
    public BookingDetails selectedAppointment;
    /**
     * Starts as NOOP_LISTENER rather than null, so holders and remove buttons always have a
     * listener object to call.
     */
    public AppointmentViewListener presenterListener = AppointmentViewListener.NOOP_LISTENER;

    /**
     * Matched against groups by getAppNo, which counts from 1: appNo 3 belongs to group position
     * 2, and appNo 0 never matches.
     */
    public List<ErrorData> errorMessages = new ArrayList<>();

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return appointments.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child id is groupPosition times 100 plus the child index; with one child per group,
        // group 4 gets id 400.
        return groupPosition * 100L + childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        AppointmentChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_professional_appointment, parent, false);
            // The holder takes presenterListener when the row is inflated, so giving
            // presenterListener a new value later does not reach recycled rows.
            holder = new AppointmentChildHolder(convertView, presenterListener);
            convertView.setTag(holder);
        } else {
            holder = (AppointmentChildHolder) convertView.getTag();
        }

        if (errorMessages.size() != 0) {
            // Entries are scanned in order. Each non-matching entry clears cancelReason, and the
            // first match sets it and stops, so with no match the reason ends null. With entries
            // for appNo 1 and 3, group position 2 is first cleared and then gets the second
            // message.
            for (int i = 0; i< errorMessages.size(); i++){
                if ((errorMessages.get(i).getAppNo()!=0) && (errorMessages.get(i).getAppNo() == groupPosition +1)){
                    appointments.get(groupPosition).cancelReason = errorMessages.get(i).getMessage();
                    break;
                }
                else {
                    appointments.get(groupPosition).cancelReason = null;
                }
            }
        }

        if (appointments.size() != 0) {
            // This runs for whichever group is bound, so every child bound while the selected
            // booking is complete takes its start time.
            if (selectedAppointment!= null && selectedAppointment.progress.isComplete()){
                 // salonUpdate must be computed before professional is overwritten, or it would
                 // always be false.
                 appointments.get(groupPosition).cancelled = selectedAppointment.startTime != appointments.get(groupPosition).startTime;
                 appointments.get(groupPosition).startTime = selectedAppointment.startTime;
            }
        }
        holder.appointmentView.setViewModel(appointments.get(groupPosition));
        // The click listener is set again on every bind so that a recycled button removes the
        // booking now at this position.
        holder.removeButton.setOnClickListener(view -> removeAppointment(groupPosition, view));

        return convertView;
    }

    public void removeAppointment(int index, View view) {
        // The listener gets the booking before it is removed; later groups then shift down one
        // place, and the appNo matching follows the new order.
        presenterListener.onAppointmentAdded(appointments.get(index));
        appointments.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child, the booking itself.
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
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupTitleHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_group_title, parent, false);
            holder = new GroupTitleHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupTitleHolder) convertView.getTag();
        }

        // cancelReason is assigned in getChildView, so the title color follows the most recent
        // child bind.
        holder.titleView.setTextColor(TextUtils.isEmpty(appointments.get(groupPosition).cancelReason) ? holder.normalColor : holder.errorColor);


        holder.titleView.setText(String.format(Locale.ENGLISH, "%s %d",
                parent.getContext().getResources().getString(R.string.common_appointment), groupPosition + 2));

        // The arrow points the other way while the group is expanded.
        holder.expandArrow.setRotation(isExpanded ? 180 : 0);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids come from positions, which change when a booking is removed.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public static class GroupTitleHolder {
        public TextView titleView;
        public ImageView expandArrow;
        public int normalColor;
        public int errorColor;

        public GroupTitleHolder(View view) {
            // Both title colors are looked up once, when the row is inflated, and reused on every
            // bind.
            errorColor = ContextCompat.getColor(view.getContext(), R.color.red);
            normalColor = ContextCompat.getColor(view.getContext(), R.color.light_black);

            titleView = (TextView) view.findViewById(R.id.tv_title);

            expandArrow = (ImageView) view.findViewById(R.id.iv_expand_arrow);
        }
    }

    public static class AppointmentChildHolder {

        public AppointmentView appointmentView;
        public Button removeButton;

        public AppointmentChildHolder(View view, AppointmentViewListener presenterListener) {
            appointmentView = (AppointmentView) view.findViewById(R.id.appointment_view);
            removeButton = (Button) view.findViewById(R.id.btn_remove_appt);

            appointmentView.setOnAppointmentDataSelectionListener(presenterListener);
        }
    }

}
