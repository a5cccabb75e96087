package unnamed;

import io.tordavex.ufeaturepad.uqibla.ui.fragment.FragmentHomeQibla;

/**
 * Opens the compass once the permissions were granted.
 */
public class StartQiblaRunnable implements Runnable {
    private final FragmentHomeQibla fragment;

    public StartQiblaRunnable(FragmentHomeQibla fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Runs on whichever thread calls run; nothing here posts it to the main thread.
        fragment.openQiblaFragment();
    }
}
