/*
 * Abstract AndroidInjector.Builder typed to ScheduleSelectionActivity; the class body declares no
 * fields or methods.
 */
package app.education.injection.activity;

import com.daltavik.education.ui.classitem.ScheduleSelectionActivity;

import dagger.android.AndroidInjector;

public abstract class ScheduleSelectionActivitySubcomponent extends AndroidInjector.Builder<ScheduleSelectionActivity> {

}
