package app.di.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

/**
 * Builds the permission requester for the clients list from the activity the wrapped view returns
 * at call time.
 */
public final class ProfessionalClientPermissionRequesterFactory implements Factory<RxPermissions> {
    public final ProfessionalClientActivityWrapper wrapper;

    public ProfessionalClientPermissionRequesterFactory(ProfessionalClientActivityWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public RxPermissions get() {
        RxPermissions requester = new RxPermissions(wrapper.view.getActivity());
        dagger.internal.Preconditions.checkNotNull(requester, "Cannot return null from a non-@Nullable @Provides method");
        return requester;
    }
}
