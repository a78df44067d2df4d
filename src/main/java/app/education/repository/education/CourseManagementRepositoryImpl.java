/*
 * Implements course management as direct delegation. Course calls go to EducationRepository and
 * the time-zone lookup goes to PlacesDataSource, each returning the source's stream unchanged with
 * no mapping or scheduler.
 */
package app.education.repository.education;

import com.daltavik.core.entities.education.EducationCourse;
import com.daltavik.core.entities.google.GoogleTimeZone;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import education.data.EducationRepository;

import app.education.classitem.presenter.ClassFormData;
import app.education.model.FilterSelection;
import app.payments.repository.PlacesDataSource;

import io.reactivex.Observable;
import io.reactivex.Single;

public class CourseManagementRepositoryImpl implements CourseManagementRepository {

    public EducationRepository api;
    public PlacesDataSource googleApi;

    public CourseManagementRepositoryImpl(EducationRepository api, PlacesDataSource googleApi) {
        this.api = api;
        this.googleApi = googleApi;
    }

    @Override
    public Observable<String> removeCourse(long courseId) {
        return api.removeCourse(courseId);
    }

    @Override
    public Observable<EducationCourse> getCourse(long courseId) {
        // The api's teach-course lookup serves this call, and the EducationCourse comes back
        // without further mapping.
        return api.getTeachCourse(courseId);
    }

    @Override
    public Observable<ErrorViewModel> createCourse(ClassFormData details) {
        return api.createCourse(details);
    }

    @Override
    public Observable<ErrorViewModel> updateCourse(long courseId, ClassFormData details) {
        return api.updateCourse(courseId, details);
    }

    @Override
    public Observable<FilterSelection> getEducationEnums() {
        return api.getEducationEnums();
    }

    @Override
    public Single<GoogleTimeZone> getTimeZone(String location, String timeStamp) {
        // location and timeStamp reach PlacesDataSource as given; no formatting or validation
        // happens here.
        return googleApi.getTimeZone(location, timeStamp);
    }
}
