/*
 * Abstract AndroidInjector.Builder for ClassItemActivity; it declares no fields or methods itself.
 */
package app.education.injection.activity;

import com.daltavik.education.ui.classitem.ClassItemActivity;

import dagger.android.AndroidInjector;

public abstract class ClassItemActivitySubcomponent extends AndroidInjector.Builder<ClassItemActivity> {
}
