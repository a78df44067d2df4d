package app.education.repository.education;

import com.daltavik.core.entities.education.EducationCourse;
import com.daltavik.core.entities.google.GoogleTimeZone;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.education.classitem.presenter.EducationDetails2;
import app.education.model.FilterSelection;

import f.a.l_2;
import f.a.r;

/**
 * Course create, read, update and delete keyed by courseId, plus enum and time-zone lookups.
 */
public interface CourseManagementRepository {

    l_2<String> removeCourse(long courseId);

    l_2<EducationCourse> getCourse(long courseId);

    l_2<ErrorViewModel> createCourse(EducationDetails2 details);

    l_2<ErrorViewModel> updateCourse(long courseId, EducationDetails2 details);

    l_2<FilterSelection> getEducationEnums();

    /**
     * Unlike the other methods, this one returns type r rather than l_2.
     */
    r<GoogleTimeZone> getTimeZone(String location, String time);
}
