/*
 * Contract that turns a seek bar value and an optional hint into the text shown for a given thumb.
 */
package com.daltavik.core.ui.widgets.seekbar;

import android.content.Context;

public interface HintTextFormatter {
    CharSequence format(Context context, RangeSeekBar.SeekBar seekBar, String hint, float value);
}
