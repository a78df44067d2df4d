/*
 * Provides CourseDetail view data for a course id, with EducationRepository as the source and
 * DetailsToViewModelMapper doing the conversion.
 */
package app.education.repository.details;

import com.daltavik.core.entities.education.EducationDetails;

import education.data.EducationRepository;
import education.mapping.DetailsToViewModelMapper;

import app.education.coursedetail.CourseDetail;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * Each EducationDetails from api goes through toCourseDetail, and the injected scheduler is passed
 * to subscribeOn.
 */
public class CourseDetailsRepositoryImpl implements CourseDetailsRepository {

    public EducationRepository api;
    public Scheduler scheduler;

    public CourseDetailsRepositoryImpl(EducationRepository api, Scheduler scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<CourseDetail> getCourseDetails(long courseId) {

        // courseId is passed through unchanged, and errors from the api call reach the subscriber
        // untouched because no error handling is added.
        return api.getCourseDetails(courseId)
                .map(this::toCourseDetail)
                .subscribeOn(scheduler);
    }

    public final CourseDetail toCourseDetail(EducationDetails item) {
        // A fresh mapper is built for each emitted EducationDetails, so nothing carries over
        // between items.
        DetailsToViewModelMapper mapper = new DetailsToViewModelMapper();
        return mapper.map(item);
    }
}
