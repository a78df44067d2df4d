package d.d.a.e.providers;

/**
 * Creates a new com.tbruyelle.rxpermissions2.RxPermissions from the fragment's host activity on every call.
 */
public final class ActivityDialogFactory implements dagger.internal.Factory {
    public final FragmentModule module;

    public ActivityDialogFactory(FragmentModule fragmentModule) {
        this.module = fragmentModule;
    }

    @Override
    public Object get() {
        FragmentModule fragmentModule = this.module;
        // Fails fast when the module is missing.
        if (fragmentModule == null) {
            throw null;
        }
        // The activity is read at call time; getActivity() returns null while the fragment is
        // detached.
        com.tbruyelle.rxpermissions2.RxPermissions permissions = new com.tbruyelle.rxpermissions2.RxPermissions(fragmentModule.fragment.getActivity());
        dagger.internal.Preconditions.checkNotNull(permissions, "Cannot return null from a non-@Nullable @Provides method");
        return permissions;
    }
}
