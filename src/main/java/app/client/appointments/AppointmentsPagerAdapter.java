/*
 * Supplies the three appointment pages to a ViewPager and creates a new list fragment whenever a
 * position is requested. The page count follows the length of tabTitles. FragmentStatePagerAdapter
 * may destroy and recreate these fragments, keeping only their saved state.
 */
package app.client.appointments;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.daltavik.daltavik.R;

import app.appointments.history.AppointmentHistoryFragment;
import app.appointments.pending.PendingAppointmentsFragment;
import app.appointments.upcoming.UpcomingAppointmentsFragment;

public class AppointmentsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Order must match getItem(): index 0 pending, 1 upcoming, 2 history; the fragment finds tab badges
     * by these indices.
     */
    public int[] tabTitles = {R.string.appointments_pending_tab_name, R.string.appointments_upcoming_tab_name,
            R.string.appointments_history_tab_name};

    public AppointmentsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 yields the history page, so a longer tabTitles array
        // would add extra history pages.
        if (position == 0) {
            return new PendingAppointmentsFragment();
        } else if (position == 1) {
            return new UpcomingAppointmentsFragment();
        } else {
            return new AppointmentHistoryFragment();
        }
    }

}
