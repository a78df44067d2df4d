/*
 * Supplies two course lists, learn and teach, as Observables of EducationCardItem lists.
 */
package app.education.repository.courses;

import app.education.courselist.EducationCardItem;

import io.reactivex.Observable;

import java.util.List;

public interface LearnTeachCoursesRepository {

    Observable<List<EducationCardItem>> getLearnCourses();

    Observable<List<EducationCardItem>> getTeachCourses();
}
