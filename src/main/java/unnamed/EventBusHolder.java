package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one event bus (the same as EventBusProvider and GlobalBus): every screen posts to and
 * subscribes on EventBus's default instance.
 */
public class EventBusHolder {

    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
