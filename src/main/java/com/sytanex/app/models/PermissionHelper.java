/*
 * Static helper that shows the system prompt for write access to external storage; the user's
 * answer comes back through the activity's permission-result callback.
 */
package com.sytanex.app.models;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public class PermissionHelper {
    /**
     * Asks for the one storage permission with request code 4, which SplashScreen handles.
     */
    public static void requestPermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
    }
}
