/*
 * Checks and requests runtime permissions through one process-wide instance, which keeps the
 * context it was first created with; later calls passing another context still use that first one.
 */
package io.tordavex.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.app.ActivityCompat;

public class CheckSelfPermission{
    private final Context context;
    public static CheckSelfPermission checkSelfPermission;

    public static CheckSelfPermission getCheckSelfPermission(Context context){
        if(checkSelfPermission == null){
            checkSelfPermission = new CheckSelfPermission(context);
        }
        return checkSelfPermission;
    }

    public CheckSelfPermission(Context context){
        this.context = context;
    }

    public boolean checkPermission(String[] permissions){
        // Below Android 6.0 permissions are granted at install, so this returns true without
        // checking; an empty array also yields true.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            for(String permission:permissions){
                if(ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The answer arrives in the activity's permission-result callback with idPermission as its
     * request code.
     */
    public void requestPermission(Activity activity, String[] permission, int idPermission){
        ActivityCompat.requestPermissions(activity, permission, idPermission);
    }
}
