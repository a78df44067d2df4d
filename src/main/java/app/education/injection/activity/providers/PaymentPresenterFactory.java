/*
 * Produces a new CourseDetailPresenterImpl on each get() from five dependencies: an otto Bus,
 * UserPreferences, a CourseDetailsRepository, a NetworkConnectionWrapper and a Scheduler. get()
 * reads each provider once, verifies the PresentersModule reference is non-null, then constructs
 * and returns the presenter. Nothing is cached between calls.
 */
package app.education.injection.activity.providers;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.UserPreferences;
import app.education.repository.details.CourseDetailsRepository;
import app.education.coursedetail.CourseDetailPresenterImpl;
import dagger.internal.Preconditions;
import com.squareup.otto.Bus;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class PaymentPresenterFactory implements Factory {

    /**
     * Only null-checked in get(); PresentersModule declares no members, so nothing else is read
     * from it.
     */
    public final PresentersModule module;
    public final Provider<Bus> sessionProvider;
    /**
     * Supplies the UserPreferences passed second to the presenter.
     */
    public final Provider<UserPreferences> validatorProvider;
    public final Provider<CourseDetailsRepository> cacheProvider;
    public final Provider<NetworkConnectionWrapper> connectionProvider;
    public final Provider<Scheduler> clientProvider;

    /**
     * Keeps the providers unread; each get() call asks them for fresh values.
     */
    public PaymentPresenterFactory(PresentersModule module,
                                   Provider<Bus> sessionProvider,
                                   Provider<UserPreferences> validatorProvider,
                                   Provider<CourseDetailsRepository> cacheProvider,
                                   Provider<NetworkConnectionWrapper> connectionProvider,
                                   Provider<Scheduler> clientProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.validatorProvider = validatorProvider;
        this.cacheProvider = cacheProvider;
        this.connectionProvider = connectionProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        PresentersModule instance = this.module;
        // Providers are read before the module check, so a null module still costs five lookups
        // before the NullPointerException.
        Bus session = this.sessionProvider.get();
        UserPreferences validator = this.validatorProvider.get();
        CourseDetailsRepository cache = this.cacheProvider.get();
        NetworkConnectionWrapper connection = this.connectionProvider.get();
        Scheduler client = this.clientProvider.get();
        // The module must be present although its instance is not used.
        if (instance == null) {
            // Throwing null makes the JVM throw a NullPointerException with no message.
            throw null;
        }
        // Arguments go in the order Bus, UserPreferences, CourseDetailsRepository,
        // NetworkConnectionWrapper, Scheduler, matching the provider fields.
        CourseDetailPresenterImpl courseDetailPresenter = new CourseDetailPresenterImpl(
                session,
                validator,
                cache,
                connection,
                client);
        Preconditions.checkNotNull(courseDetailPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return courseDetailPresenter;
    }
}
