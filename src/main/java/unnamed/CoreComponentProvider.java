package unnamed;

/**
 * Implemented by the Application: hands out the one CoreComponent of the process.
 */
public interface CoreComponentProvider {
    /**
     * Returns the same instance on every call, so all graphs share one core.
     */
    CoreComponent provideCoreComponent();
}
