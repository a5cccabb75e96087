package unnamed;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import io.tordavex.MainActivity;

/** The activities that get members injected through AndroidInjection.inject(this). */
@Module
public abstract class ActivityBindingModule {

    /**
     * Dagger generates an injector for MainActivity from this. An activity that injects itself
     * needs its own such method.
     */
    @ContributesAndroidInjector
    abstract MainActivity mainActivity();
}
