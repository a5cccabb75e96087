package unnamed;

import android.content.Intent;

/**
 * Builds the intent that opens a screen named by its class name (IntentRouter and ModuleIntents
 * are the same helper). Screens of other modules are addressed by name, so a caller needs no
 * compile-time link to them.
 */
public class IntentFactory {

    public static final String PACKAGE_NAME = "io.tordavex";

    /** A screen that can be opened by name. */
    public interface Addressable {
        String getClassName();
    }

    public static Intent intentTo(Addressable addressable) {
        // An explicit component inside PACKAGE_NAME. If no such activity exists, startActivity
        // throws ActivityNotFoundException.
        return new Intent(Intent.ACTION_VIEW).setClassName(PACKAGE_NAME, addressable.getClassName());
    }
}
