/*
 * Abstract AndroidInjector.Builder typed to EducationPhotoViewerActivity; the class body declares
 * no fields or methods.
 */
package app.education.injection.activity;

import com.daltavik.education.ui.photoViewer.EducationPhotoViewerActivity;

import dagger.android.AndroidInjector;

public abstract class EducationPhotoViewerActivitySubcomponent extends AndroidInjector.Builder<EducationPhotoViewerActivity> {

}
