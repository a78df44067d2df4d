package lib.snackbar.core;

import com.daltavik.daltavik.R;

/**
 * View id of the top snackbar text.
 */
public final class SnackbarIds {
    public static final int snackbar_text = R.id.snackbar_text;
}
