package app.di.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

/**
 * Creates a new RxPermissions from the wrapped view's activity on each get().
 */
public final class ProfessionalClientRouterFactory implements Factory<RxPermissions> {
    public final ProfessionalClientActivityWrapper wrapper;

    public ProfessionalClientRouterFactory(ProfessionalClientActivityWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public RxPermissions get() {
        // A null wrapper throws before the view is touched. A null view throws at
        // wrapper.view.getActivity().
        ProfessionalClientActivityWrapper wrapper = this.wrapper;
        if (wrapper == null) {
            throw new NullPointerException();
        }
        RxPermissions permissionRequester = new RxPermissions(wrapper.view.getActivity());
        // not-null check on the provided instance
        dagger.internal.Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable @Provides method");
        return permissionRequester;
    }
}
