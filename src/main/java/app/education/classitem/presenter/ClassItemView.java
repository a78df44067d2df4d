/*
 * Screen contract the class presenter drives: it supplies form data and shows courses, sessions,
 * images, validation results, errors, loading and permission states.
 */
package app.education.classitem.presenter;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.education.EducationCourse;

import app.education.model.FilterSelection;

import java.util.List;

public interface ClassItemView extends DaltavikPresentationContract.DaltavikView {

    /**
     * Its text becomes the street error when the street is valid but the address parts are
     * incomplete.
     */
    String getCountry();

    void showEducationEnums(FilterSelection filterSelection);

    void showCourse(EducationCourse course, long ticketPriceDollar);

    void showLoading();

    void hideLoading();

    void showLoadError();

    ClassFormData getFormData();

    void showFormValidation(FormValidationResult formValidationResult);

    /**
     * fieldNumber is the first invalid section, from 0 for the title to 10 for images.
     */
    void showFieldError(int fieldNumber);

    void showMultipleSessions();

    void showSessionTimes(String date, String startTime, String endTime);

    void showErrorMessage(String message);

    void showNoNetwork();

    void showStoragePermissionGranted();

    void showStoragePermissionDenied();

    void showStorageRationale();

    void showImages(List<PhotoItem> course);

    void close();

    void showNoSessions();
}
