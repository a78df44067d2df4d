/*
 * Sends feedback text with the session user's username and phone, and reduces the Retrofit Result
 * to a Boolean success flag on the injected scheduler.
 */
package app.data.repository;

import com.daltavik.core.data.network.DaltavikApi;

import app.data.UserPreferences;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import retrofit2.adapter.rxjava2.Result;

public class FeedbackRepositoryImpl implements FeedbackRepository {

    public DaltavikApi daltavikApi;
    public UserPreferences session;

    public Scheduler scheduler;

    public FeedbackRepositoryImpl(DaltavikApi daltavikApi, UserPreferences session, Scheduler scheduler) {
        this.daltavikApi = daltavikApi;
        this.session = session;
        this.scheduler = scheduler;
    }

    /**
     * A Result that carries a transport error has no response, so it maps to false instead of an
     * error signal; a non-2xx response also maps to false.
     */
    public static Boolean isSuccessful(Result o) throws Exception {
        return o.response() != null && o.response().isSuccessful();
    }

    @Override
    public Observable<Boolean> sendFeedback(String text) {
        // The user profile is read twice at call time, before subscription, to supply the username
        // and phone.
        return daltavikApi.sendFeedback(
                session.getUserProfile().getUsername(),
                session.getUserProfile().getPhone(),
                text
        ).map(FeedbackRepositoryImpl::isSuccessful)
                .subscribeOn(scheduler);
    }
}
