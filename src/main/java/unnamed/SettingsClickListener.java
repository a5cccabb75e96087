/*
 * A dialog button handler that opens the system's details page for this app, reached through the
 * fragment it was built with.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/** Opens the app's page in the system settings (to grant a refused permission). */
public class SettingsClickListener implements DialogInterface.OnClickListener {
    private final Fragment fragment;

    public SettingsClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The settings action expects a package: URI naming the app; requireContext throws
        // IllegalStateException if the fragment is no longer attached.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
        fragment.startActivity(intent);
    }
}
