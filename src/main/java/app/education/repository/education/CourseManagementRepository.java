/*
 * Course management: remove, fetch, create and update a course by id or form data, load the
 * education enums, and look up a time zone for a location and time.
 */
package app.education.repository.education;

import com.daltavik.core.entities.education.EducationCourse;
import com.daltavik.core.entities.google.GoogleTimeZone;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.education.classitem.presenter.ClassFormData;
import app.education.model.FilterSelection;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface CourseManagementRepository {

    /**
     * Removal emits a String result rather than the ErrorViewModel that create and update emit.
     */
    Observable<String> removeCourse(long courseId);

    Observable<EducationCourse> getCourse(long courseId);

    Observable<ErrorViewModel> createCourse(ClassFormData details);

    Observable<ErrorViewModel> updateCourse(long courseId, ClassFormData details);

    Observable<FilterSelection> getEducationEnums();

    /**
     * Unlike the other methods, this one returns type Single rather than Observable.
     */
    Single<GoogleTimeZone> getTimeZone(String location, String time);
}
