/*
 * Gives out a new EducationPhotoViewerActivitySubcomponentImpl for every get(). Each one is
 * created through the stored AppComponentImpl, so it belongs to that component.
 */
package app.di;

import javax.inject.Provider;

import app.education.injection.activity.EducationPhotoViewerActivitySubcomponent;

/**
 * Provides {@link EducationPhotoViewerActivitySubcomponent} instances created by {@link AppComponentImpl}
 */
public class EducationPhotoViewerActivitySubcomponentProvider implements Provider<EducationPhotoViewerActivitySubcomponent> {

    public final AppComponentImpl subcomponentProvider;

    public EducationPhotoViewerActivitySubcomponentProvider(final AppComponentImpl subcomponentProvider) {
        this.subcomponentProvider = subcomponentProvider;
    }

    @Override
    public EducationPhotoViewerActivitySubcomponent get() {
        // The qualified inner-class creation throws NullPointerException if the component field is
        // null. The null argument passes to the constructor untouched.
        return subcomponentProvider.new EducationPhotoViewerActivitySubcomponentImpl(null);
    }
}
