/*
 * Abstract AndroidInjector.Builder typed to LearnClassesFragment, declaring no fields or methods
 * itself.
 */
package app.education.injection.activity;

import app.education.myclasses.learn.LearnClassesFragment;

import dagger.android.AndroidInjector;

public abstract class LearnClassesFragmentSubcomponent extends AndroidInjector.Builder<LearnClassesFragment> {

}
