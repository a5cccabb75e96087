package unnamed;

import dagger.Component;

/**
 * The graph of the shared core; nothing is provided from it yet. The app's graph depends on it.
 */
@Component
public interface CoreComponent {
}
