package com.daltavik.core.ui.media;

import androidx.fragment.app.Fragment;

/**
 * Named only as a key of the booking time screen's fragment injectors; no screen of the app shows
 * it.
 */
public class MediaFragment extends Fragment {
}
