package com.daltavik.features.ui;

import androidx.fragment.app.Fragment;

/**
 * Named only as a key of the client booking time screen's fragment injectors; no screen of the app
 * shows it.
 */
public class FeatureFragment extends Fragment {
}
