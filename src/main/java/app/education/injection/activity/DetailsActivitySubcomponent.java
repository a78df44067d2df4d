/*
 * Abstract AndroidInjector.Builder typed to DetailsActivity, with no members of its own.
 */
package app.education.injection.activity;

import com.daltavik.education.ui.details.DetailsActivity;

import dagger.android.AndroidInjector;

public abstract class DetailsActivitySubcomponent extends AndroidInjector.Builder<DetailsActivity> {
}
