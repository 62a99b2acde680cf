/*
 * Stand-in for the permissions library com.nabinbhandari.android.permissions, which no registry
 * serves here: only the members that the app calls. It shows no rationale or settings dialog.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class Permissions {

    /**
     * Calls handler.onGranted at once when every permission is granted already; otherwise opens
     * PermissionsActivity, which asks the system and calls it once they are granted. On refusal
     * nothing is called.
     */
    public static void check(Context context, String[] permissions, String rationale, Options options,
                             PermissionHandler handler) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                PermissionsActivity.handler = handler;
                Intent intent = new Intent(context, PermissionsActivity.class)
                        .putExtra(PermissionsActivity.EXTRA_PERMISSIONS, permissions)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
        }
        handler.onGranted();
    }

    /**
     * Titles of the library's dialogs, which this stand-in does not show.
     */
    public static class Options {

        public Options setSettingsDialogTitle(String title) {
            return this;
        }

        public Options setRationaleDialogTitle(String title) {
            return this;
        }
    }
}
