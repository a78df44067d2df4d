/*
 * Dagger module created from the splash activity, which its constructor does not keep.
 */
package app.di.splash;

import com.daltavik.Daltavik.ui.splash.SplashActivity;

import dagger.Module;

@Module
public class SplashActivityModule {

    public SplashActivityModule(final SplashActivity activity) {

    }

}
