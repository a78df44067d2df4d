/*
 * Creates a new ShareReferralPresenterImpl on each get() call from a ProfileSource,
 * UserPreferences, a NetworkConnectionWrapper and a Scheduler; ShareAppModule only has to be
 * non-null. get() reads each provider once in constructor-parameter order, checks the module, then
 * builds and returns the presenter as Object.
 */
package app.injection.share;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.UserPreferences;
import app.profile.overview.ProfileSource;
import app.share.referral.ShareReferralPresenterImpl;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a {@link ShareReferralPresenterImpl} for {@link ShareAppModule}.
 */
public final class ShareAppFactory implements Factory {
  public final ShareAppModule module;
  public final Provider<NetworkConnectionWrapper> networkProvider;
  public final Provider<ProfileSource> dataProvider;
  /**
   * handlerProvider supplies the UserPreferences that is passed as the presenter's second
   * argument.
   */
  public final Provider<UserPreferences> handlerProvider;
  public final Provider<Scheduler> authProvider;

  /**
   * Parameter order is source, preferences, network, Scheduler. This matches how get() reads and
   * forwards the values rather than the field order.
   */
  public ShareAppFactory(ShareAppModule module,
                         Provider<ProfileSource> dataProvider,
                         Provider<UserPreferences> handlerProvider,
                         Provider<NetworkConnectionWrapper> networkProvider,
                         Provider<Scheduler> authProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.handlerProvider = handlerProvider;
    this.networkProvider = networkProvider;
    this.authProvider = authProvider;
  }

  @Override
  public Object get() {
    ProfileSource source = dataProvider.get();
    UserPreferences handler = handlerProvider.get();
    NetworkConnectionWrapper network = networkProvider.get();
    Scheduler scheduler = authProvider.get();
    // throws a NullPointerException when no module was supplied
    if (module == null) {
      throw null;
    }
    // Argument order is source, handler, network, then the Scheduler instance.
    ShareReferralPresenterImpl presenter = new ShareReferralPresenterImpl(source, handler, network, scheduler);
    // checkNotNull throws a NullPointerException with this message on null, and otherwise returns
    // its argument.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
