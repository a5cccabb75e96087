package unnamed;

/**
 * The manual location picker (the same screen as LocationPickerScreen).
 */
public final class ManualLocationScreen implements IntentFactory.Addressable {
    public static final ManualLocationScreen INSTANCE = new ManualLocationScreen();

    private ManualLocationScreen() {
    }

    @Override
    public String getClassName() {
        // Opened by this class name; moving or renaming the activity needs this string changed
        // too.
        return "io.tordavex.ummahcore.util.ulocation.manualLocation.ui.activity.ManualLocationActivity";
    }
}
