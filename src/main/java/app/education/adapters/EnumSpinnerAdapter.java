package app.education.adapters;

import com.daltavik.core.base.listeners.OnItemClickListener;

/**
 * Rows of the class type drop-down; the same rows as the activity drop-down.
 */
public class EnumSpinnerAdapter extends EnumDropDownAdapter {

    public EnumSpinnerAdapter(OnItemClickListener listener) {
        super(listener);
    }
}
