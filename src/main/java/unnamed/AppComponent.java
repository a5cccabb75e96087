package unnamed;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import io.tordavex.TordavexApplication;

/**
 * The app's Dagger graph: the dispatching injectors of activities, fragments and services
 * (AndroidInjectionModule) and the activities bound in ActivityBindingModule, on top of the
 * CoreComponent.
 */
@Component(dependencies = CoreComponent.class,
        modules = {AndroidInjectionModule.class, ActivityBindingModule.class})
public interface AppComponent {

    // Fills the Application's injected fields. Call it only on a component built with both builder
    // inputs.
    void inject(TordavexApplication application);

    @Component.Builder
    interface Builder {
        /**
         * Makes the Application injectable anywhere in this graph.
         */
        @BindsInstance
        Builder application(Application application);

        /**
         * A required dependency: Dagger's build() throws if it was not set.
         */
        Builder coreComponent(CoreComponent coreComponent);

        AppComponent build();
    }
}
