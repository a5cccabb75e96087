package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 2 schedulers for work off the main thread.
 */
public class SchedulersIo {

    public static Scheduler io() {
        return Schedulers.io();
    }

    /** A background thread for the result of a call that arrives on Retrofit's callback thread. */
    public static Scheduler background() {
        // This is the same pool as io(); the two names only mark the intent at the call site.
        return Schedulers.io();
    }
}
