/*
 * Fetches learn and teach course lists from EducationRepository and maps each emitted list to
 * EducationCardItems through toCourseItems, subscribing on the injected scheduler.
 */
package app.education.repository.courses;

import com.daltavik.core.entities.education.EducationCourse;

import education.data.EducationRepository;
import education.mapping.CourseToListItemMapper;

import app.education.courselist.EducationCardItem;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

public class LearnTeachCoursesRepositoryImpl implements LearnTeachCoursesRepository {

    public EducationRepository api;
    public Scheduler scheduler;

    public LearnTeachCoursesRepositoryImpl(EducationRepository api, Scheduler scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<List<EducationCardItem>> getLearnCourses() {
        // subscribeOn comes last but still moves the upstream fetch and mapping onto the
        // scheduler.
        return api.getLearnCourses()
                .map(this::toCourseItems)
                .subscribeOn(scheduler);

    }

    @Override
    public Observable<List<EducationCardItem>> getTeachCourses() {
        return api.getTeachCourses()
                .map(this::toCourseItems)
                .subscribeOn(scheduler);
    }

    /**
     * A new CourseToListItemMapper is made for each emitted list, so no mapper state is shared
     * between calls or streams.
     */
    public final List<EducationCardItem> toCourseItems(List<EducationCourse> item) {
        CourseToListItemMapper mapper = new CourseToListItemMapper();
        return mapper.mapList(item);
    }
}
