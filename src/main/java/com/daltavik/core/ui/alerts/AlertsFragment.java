package com.daltavik.core.ui.alerts;

import androidx.fragment.app.Fragment;

/**
 * Named only as a key of the booking time screen's fragment injectors; no screen of the app shows
 * it.
 */
public class AlertsFragment extends Fragment {
}
