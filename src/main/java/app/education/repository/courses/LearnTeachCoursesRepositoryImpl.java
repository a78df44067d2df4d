package app.education.repository.courses;

import com.daltavik.core.entities.education.EducationCourse;

import education.data.EducationRepository;
import education.mapping.CourseToListItemMapper;

import app.education.courselist.EducationCardItem;

import f.a.l_2;
import f.a.q;

import java.util.List;

/**
 * Learn and teach lists share toCourseItems and the injected scheduler, so both produce the same
 * card shape.
 */
public class LearnTeachCoursesRepositoryImpl implements LearnTeachCoursesRepository {

    public EducationRepository api;
    public q scheduler;

    public LearnTeachCoursesRepositoryImpl(EducationRepository api, q scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }

    @Override
    public l_2<List<EducationCardItem>> getLearnCourses() {
        return api.getLearnCourses()
                .m(this::toCourseItems)
                .r(scheduler);

    }

    @Override
    public l_2<List<EducationCardItem>> getTeachCourses() {
        return api.getTeachCourses()
                .m(this::toCourseItems)
                .r(scheduler);
    }

    /**
     * Builds a new CourseToListItemMapper per call rather than keeping one as a field.
     */
    public final List<EducationCardItem> toCourseItems(List<EducationCourse> item) {
        CourseToListItemMapper mapper = new CourseToListItemMapper();
        return mapper.mapList(item);
    }
}
