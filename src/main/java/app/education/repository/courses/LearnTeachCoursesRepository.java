package app.education.repository.courses;

import app.education.courselist.EducationCardItem;

import f.a.l_2;

import java.util.List;

/**
 * Course lists for learning and for teaching, both as EducationCardItem lists.
 */
public interface LearnTeachCoursesRepository {

    l_2<List<EducationCardItem>> getLearnCourses();

    l_2<List<EducationCardItem>> getTeachCourses();
}
