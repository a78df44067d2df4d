package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new PhotoCropBaseSubcomponentBuilder bound to the given AppComponentImpl.
 */
public class PhotoCropBaseSubcomponentProvider implements Provider<app.main.imaging.drawable.PhotoCropBaseSubcomponent> {
    public final AppComponentImpl component;

    public PhotoCropBaseSubcomponentProvider(AppComponentImpl component) {
        this.component = component;
    }
    @Override
    public app.main.imaging.drawable.PhotoCropBaseSubcomponent get() {
        return this.component.new PhotoCropBaseSubcomponentBuilder(null);
    }
}
