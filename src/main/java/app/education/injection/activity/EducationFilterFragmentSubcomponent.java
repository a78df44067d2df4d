/*
 * Abstract AndroidInjector.Builder typed to EducationFilterFragment, adding no members of its own.
 */
package app.education.injection.activity;

import education.filter.EducationFilterFragment;

import dagger.android.AndroidInjector;

public abstract class EducationFilterFragmentSubcomponent extends AndroidInjector.Builder<EducationFilterFragment> {

}
