/*
 * Declares sending a feedback text, with success reported as a Boolean.
 */
package app.data.repository;

import io.reactivex.Observable;

public interface FeedbackRepository {

    Observable<Boolean> sendFeedback(String text);
}
