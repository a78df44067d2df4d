/*
 * Copies four R.anim animation ids into constants of the same names, assigned when the class is
 * initialized.
 */
package app.resources;

import com.daltavik.daltavik.R;

/**
 * Animation ids.
 */
public final class AnimRes {
    public static final int animation1 = R.anim.animation1;
    public static final int animation2 = R.anim.animation2;
    public static final int fade_in = R.anim.fade_in;
    public static final int fade_out = R.anim.fade_out;
}
