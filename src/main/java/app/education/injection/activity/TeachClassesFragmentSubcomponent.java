/*
 * Abstract AndroidInjector.Builder typed to TeachClassesFragment, declaring no fields or methods
 * itself.
 */
package app.education.injection.activity;

import app.education.myclasses.teach.TeachClassesFragment;

import dagger.android.AndroidInjector;

public abstract class TeachClassesFragmentSubcomponent extends AndroidInjector.Builder<TeachClassesFragment> {

}
