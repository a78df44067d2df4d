package app.di.activity;

import d.n.a.d_2;

import dagger.internal.Factory;

/**
 * Creates a new d_2 from the wrapped view's activity on each get().
 */
public final class ProfessionalClientRouterFactory implements Factory<d_2> {
    public final ProfessionalClientActivityWrapper wrapper;

    public ProfessionalClientRouterFactory(ProfessionalClientActivityWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public d_2 get() {
        // A null wrapper throws before the view is touched. A null view throws at
        // wrapper.view.getActivity().
        ProfessionalClientActivityWrapper wrapper = this.wrapper;
        if (wrapper == null) {
            throw new NullPointerException();
        }
        d_2 permissionRequester = new d_2(wrapper.view.getActivity());
        // not-null check on the provided instance
        dagger.internal.Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable @Provides method");
        return permissionRequester;
    }
}
