/*
 * Handles the time zone lookup for an existing class, identified by courseId. On success, it
 * writes the zone id into the form and calls updateCourse. The presenter receives that stream: the
 * response in onClassUpdated, errors in onUpdateError, completion in onUpdateComplete and the
 * subscription in onUpdateSubscribed. A failed lookup shows the exception message when a view is
 * attached.
 */
package app.education.classitem.presenter;

import com.daltavik.core.entities.google.GoogleTimeZone;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class ClassUpdateObserver implements SingleObserver<GoogleTimeZone> {

    public final ClassItemPresenterImpl presenter;
    public final ClassFormData params;
    public final long courseId;

    public ClassUpdateObserver(ClassItemPresenterImpl presenter, ClassFormData params, long courseId) {
        this.presenter = presenter;
        this.params = params;
        this.courseId = courseId;
    }

    @Override
    public void onSubscribe(Disposable sub) {
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.getView() != null) {
            ((ClassItemView) presenter.getView()).showErrorMessage(e.getMessage());
        }
    }

    @Override
    public void onSuccess(GoogleTimeZone value) {
        // The zone id is set before updateCourse, so the update sends it with the form.
        params.setTimeZone(value.getTimeZoneId());
        presenter.dataManager.updateCourse(courseId, params)
                .observeOn(presenter.scheduler)
                .subscribe(response -> presenter.onClassUpdated(response),
                        throwable -> presenter.onUpdateError(throwable),
                        () -> presenter.onUpdateComplete(),
                        subscription -> presenter.onUpdateSubscribed(subscription));
    }
}
