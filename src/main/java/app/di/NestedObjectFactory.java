/*
 * Hands out a new ClassItemActivitySubcomponentImpl on every get(), created as an inner instance
 * of the AppComponentImpl held in moduleHolder.
 */
package app.di;

import app.education.injection.activity.ClassItemActivitySubcomponent;
import javax.inject.Provider;

public class NestedObjectFactory implements Provider<ClassItemActivitySubcomponent> {

    public final AppComponentImpl moduleHolder;

    public NestedObjectFactory(AppComponentImpl moduleHolder) {
        this.moduleHolder = moduleHolder;
    }

    @Override
    public ClassItemActivitySubcomponent get() {
        return moduleHolder.new ClassItemActivitySubcomponentImpl();
    }
}
