package unnamed;

/**
 * Bus events that make the feature pad reload: after sign-in (the server's item states) and after
 * the pin editor saved changes (the stored items).
 */
public enum FeaturePadEvent {
    /**
     * Each constant is itself the bus event, and subscribers compare it to choose what to reload.
     */
    FEATURE_PAD_RELOAD_DATA,
    FEATURE_PAD_CHANGES_MADE
}
