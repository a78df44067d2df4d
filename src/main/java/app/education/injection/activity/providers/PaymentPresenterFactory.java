package app.education.injection.activity.providers;

import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.UserPreferences;
import app.education.repository.details.CourseDetailsRepository;
import app.education.coursedetail.CourseDetailPresenterImpl;
import b.t.a_2.a_3;
import d.l.a.b_2;
import dagger.internal.Factory;
import f.a.q;
import javax.inject.Provider;

/**
 * Builds a new CourseDetailPresenterImpl on each get() call from five providers. It is returned as
 * Object since the Factory has no type argument.
 */
public final class PaymentPresenterFactory implements Factory {

    public final PresentersModule module;
    public final Provider<b_2> sessionProvider;
    public final Provider<UserPreferences> validatorProvider;
    public final Provider<CourseDetailsRepository> cacheProvider;
    public final Provider<NetworkConnectionWrapper> connectionProvider;
    public final Provider<q> clientProvider;

    public PaymentPresenterFactory(PresentersModule module,
                                   Provider<b_2> sessionProvider,
                                   Provider<UserPreferences> validatorProvider,
                                   Provider<CourseDetailsRepository> cacheProvider,
                                   Provider<NetworkConnectionWrapper> connectionProvider,
                                   Provider<q> clientProvider) {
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
        // All five providers are resolved in field order before the module check. A null module
        // throws only after those calls.
        b_2 session = this.sessionProvider.get();
        UserPreferences validator = this.validatorProvider.get();
        CourseDetailsRepository cache = this.cacheProvider.get();
        NetworkConnectionWrapper connection = this.connectionProvider.get();
        q client = this.clientProvider.get();
        // The module must be present although its instance is not used.
        if (instance == null) {
            throw null;
        }
        // Arguments go in the order b_2, UserPreferences, CourseDetailsRepository,
        // NetworkConnectionWrapper, q, matching the provider fields.
        CourseDetailPresenterImpl courseDetailPresenter = new CourseDetailPresenterImpl(
                session,
                validator,
                cache,
                connection,
                client);
        a_3.a(courseDetailPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return courseDetailPresenter;
    }
}
