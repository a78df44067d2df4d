/*
 * Abstract AndroidInjector.Builder for ShareClassFragment; it declares no members of its own.
 */
package app.education.injection.activity;

import education.share.ShareClassFragment;

import dagger.android.AndroidInjector;

public abstract class ShareClassFragmentSubcomponent extends AndroidInjector.Builder<ShareClassFragment> {
}
