package unnamed;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/**
 * A host that hands out the injector of its androidx fragments (the androidx twin of
 * dagger-android-support's interface, which in Dagger 2.22.1 still names android.support
 * fragments). The same interface as FragmentInjectorProvider.
 */
public interface HasSupportFragmentInjector {
    /**
     * Typed to the androidx Fragment, so android.support fragments cannot take this injector.
     */
    AndroidInjector<Fragment> supportFragmentInjector();
}
