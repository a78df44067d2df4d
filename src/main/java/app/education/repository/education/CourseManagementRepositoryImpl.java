package app.education.repository.education;

import com.daltavik.core.entities.education.EducationCourse;
import com.daltavik.core.entities.google.GoogleTimeZone;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import education.data.EducationRepository;

import app.education.classitem.presenter.EducationDetails2;
import app.education.model.FilterSelection;
import app.payments.repository.PlacesDataSource;

import f.a.l_2;
import f.a.r;

/**
 * Every call goes straight to api or googleApi, with no mapping and no scheduler of its own,
 * unlike the other repositories here.
 */
public class CourseManagementRepositoryImpl implements CourseManagementRepository {

    public EducationRepository api;
    public PlacesDataSource googleApi;

    public CourseManagementRepositoryImpl(EducationRepository api, PlacesDataSource googleApi) {
        this.api = api;
        this.googleApi = googleApi;
    }

    @Override
    public l_2<String> removeCourse(long courseId) {
        return api.removeCourse(courseId);
    }

    @Override
    public l_2<EducationCourse> getCourse(long courseId) {
        return api.getTeachCourse(courseId);
    }

    @Override
    public l_2<ErrorViewModel> createCourse(EducationDetails2 details) {
        return api.createCourse(details);
    }

    @Override
    public l_2<ErrorViewModel> updateCourse(long courseId, EducationDetails2 details) {
        return api.updateCourse(courseId, details);
    }

    @Override
    public l_2<FilterSelection> getEducationEnums() {
        return api.getEducationEnums();
    }

    @Override
    public r<GoogleTimeZone> getTimeZone(String location, String timeStamp) {
        // The interface names the second argument time; it is passed on as timeStamp unchanged.
        return googleApi.getTimeZone(location, timeStamp);
    }
}
