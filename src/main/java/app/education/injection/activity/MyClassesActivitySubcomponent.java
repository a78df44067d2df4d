/*
 * Abstract AndroidInjector.Builder for MyClassesActivity; it declares no members of its own.
 */
package app.education.injection.activity;

import com.daltavik.education.ui.myclasses.MyClassesActivity;

import dagger.android.AndroidInjector;

public abstract class MyClassesActivitySubcomponent extends AndroidInjector.Builder<MyClassesActivity> {

}
