package app.education.common;

import com.daltavik.daltavik.R;

/**
 * Array ids of the education payment screens.
 */
public final class ArrayResources {
    public static final int profile_get_paid = R.array.profile_get_paid;
}
