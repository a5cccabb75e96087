package unnamed;

/** A fragment that handles its activity's back press (set with BaseFragment.setLifecycleListener). */
public interface LifecycleListener {
    /**
     * It returns nothing, so the fragment cannot report whether it consumed the back press.
     */
    void onBackPressedInActivity();
}
