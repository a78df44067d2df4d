/*
 * Handles the time zone lookup that validateAndSave starts for a new class. On success, it writes
 * the zone id into the form and calls createCourse. The presenter receives that stream: the
 * response in onClassSaved, errors in onLoadError, completion in onLoadComplete and the
 * subscription in onLoadSubscribed. A failed lookup shows the exception message when a view is
 * attached.
 */
package app.education.classitem.presenter;

import com.daltavik.core.entities.google.GoogleTimeZone;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class ClassSaveObserver implements SingleObserver<GoogleTimeZone> {

    public final ClassItemPresenterImpl presenter;
    public final ClassFormData params;

    public ClassSaveObserver(ClassItemPresenterImpl presenter, ClassFormData params) {
        this.presenter = presenter;
        this.params = params;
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
        // The zone id is set before createCourse, so the created course carries it.
        params.setTimeZone(value.getTimeZoneId());
        presenter.dataManager.createCourse(params)
                .observeOn(presenter.scheduler)
                .subscribe(response -> presenter.onClassSaved(params, response),
                        throwable -> presenter.onLoadError(throwable),
                        () -> presenter.onLoadComplete(),
                        subscription -> presenter.onLoadSubscribed(subscription));
    }
}
