/*
 * Names the manual location activity for IntentFactory.intentTo; INSTANCE is the only object,
 * since the constructor is private.
 */
package unnamed;

/**
 * The manual location picker.
 */
public final class LocationPickerScreen implements IntentFactory.Addressable {
    public static final LocationPickerScreen INSTANCE = new LocationPickerScreen();

    private LocationPickerScreen() {
    }

    @Override
    public String getClassName() {
        return "io.tordavex.ummahcore.util.ulocation.manualLocation.ui.activity.ManualLocationActivity";
    }
}
