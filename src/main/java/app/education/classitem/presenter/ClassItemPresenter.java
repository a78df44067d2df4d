/*
 * Operations the class screen calls on its presenter: load a course and lookup enums, create,
 * update or delete a class, track the edited sessions, request storage permissions, and compare
 * the form with a loaded or blank state.
 */
package app.education.classitem.presenter;

import com.daltavik.core.base.DaltavikPresentationContract;

import java.util.List;

public interface ClassItemPresenter extends DaltavikPresentationContract.DaltavikPresenter {

    void updateClass(long courseId, ClassFormData details);

    void loadCourse(long courseId);

    boolean hasChanges();

    void loadEducationEnums();

    List<ScheduleSlot> getSessions();

    void requestStoragePermissions();

    void deleteCourse(long courseId);

    void createClass(ClassFormData formData);

    void setSessions(List<ScheduleSlot> slots);

    boolean isEmptyForm();
}
