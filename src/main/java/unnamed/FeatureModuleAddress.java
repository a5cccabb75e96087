package unnamed;

/**
 * The Quran module's start screen (a separately delivered module; its screen is not in this code).
 */
public final class FeatureModuleAddress implements IntentFactory.Addressable {
    public static final FeatureModuleAddress INSTANCE = new FeatureModuleAddress();

    private FeatureModuleAddress() {
    }

    @Override
    public String getClassName() {
        // This is a name, not a class reference, because the activity ships with the separately
        // delivered module. It must match that class's full name.
        return "io.tordavex.uquran.UQuranActivity";
    }
}
