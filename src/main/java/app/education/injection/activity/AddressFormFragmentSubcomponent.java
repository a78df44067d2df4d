/*
 * Abstract AndroidInjector.Builder typed to AddressFormFragment, adding no members of its own.
 */
package app.education.injection.activity;

import app.core.network.AddressFormFragment;

import dagger.android.AndroidInjector;

public abstract class AddressFormFragmentSubcomponent extends AndroidInjector.Builder<AddressFormFragment> {

}
