package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus (EventBusProvider and the old GlobalBus are the same): the screens post to
 * and subscribe on this one instance. It is not EventBus's default instance, on which
 * ProductDetailsFragment re-posts what it receives here.
 */
public class EventBusHolder {

    /**
     * This is a separate instance, so subscribers of EventBus.getDefault() don't get events posted
     * here, and the reverse.
     */
    private static EventBus bus = new EventBus();

    public static EventBus getBus() {
        return bus;
    }
}
