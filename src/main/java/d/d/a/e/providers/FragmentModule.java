/*
 * Holds the Fragment whose host activity some factories here read.
 */
package d.d.a.e.providers;

import androidx.fragment.app.Fragment;

public class FragmentModule {

    public Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }
}
