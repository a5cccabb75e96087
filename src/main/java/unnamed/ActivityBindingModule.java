package unnamed;

import dagger.Module;

/**
 * The activities that get members injected through AndroidInjection.inject(this). MainActivity
 * calls it in onCreate, so once MainActivity builds this module gets:
 *
 * <pre>
 *     &#64;dagger.android.ContributesAndroidInjector
 *     abstract io.tordavex.MainActivity mainActivity();
 * </pre>
 */
@Module
public abstract class ActivityBindingModule {
}
