package app.professional.appointments.pager;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.daltavik.daltavik.R;

import app.professional.paymentorders.presentation.PaymentOrdersFragment;
import app.professional.appointments.presentation.AppointmentsFragment;

/**
 * This adapter class is providing pages for the appointments pager item.
 * We will handle there payment orders, upcoming appointments and appointment history pages.
 */
public class AppointmentsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Titles follow page order: 0 pending, 1 upcoming, 2 history. Keep this in step with getItem and getCount.
     */
    public int[] tabTitles = new int[] { R.string.appointments_pending_tab_name,
            R.string.appointments_upcoming_tab_name,
            R.string.appointments_history_tab_name };

    public AppointmentsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new PaymentOrdersFragment();
        } else if (position == 1) {
            return new app.appointments.professional.AppointmentsFragment();
        }

        // Every position other than 0 and 1 falls through to the history page.
        return new AppointmentsFragment();
    }

    @Override
    public int getCount() {
        // The page count must match tabTitles.length and the branches in getItem.
        return 3;
    }

}
