package app.data.repository;

import f.a.l_2;

public interface FeedbackRepository {

    /**
     * Emits whether the server reported the feedback request as successful.
     */
    l_2<Boolean> sendFeedback(String text);
}
