package app.data.repository;

import com.daltavik.core.data.network.DaltavikApi;

import app.data.UserPreferences;

import f.a.l_2;
import f.a.q;

import m.r.a.e_2;

public class FeedbackRepositoryImpl implements FeedbackRepository {

    public DaltavikApi daltavikApi;
    public UserPreferences session;

    public q scheduler;

    public FeedbackRepositoryImpl(DaltavikApi daltavikApi, UserPreferences session, q scheduler) {
        this.daltavikApi = daltavikApi;
        this.session = session;
        this.scheduler = scheduler;
    }

    /**
     * Used as the mapper so sendFeedback emits a Boolean instead of the raw response.
     */
    public static Boolean isSuccessful(e_2 o) throws Exception {
        return o.a.a();
    }

    @Override
    public l_2<Boolean> sendFeedback(String text) {
        // The sender's username and phone are read from the cached session profile, which must be
        // present.
        return daltavikApi.sendFeedback(
                session.getUserProfile().getUsername(),
                session.getUserProfile().getPhone(),
                text
        ).m(FeedbackRepositoryImpl::isSuccessful)
                .r(scheduler);
    }
}
