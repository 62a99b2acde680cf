/*
 * Stand-in for the permissions library com.nabinbhandari.android.permissions, which no registry
 * serves here: the screen that asks the system for the permissions that Permissions.check lacks.
 */
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

public class PermissionsActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 6739;
    static PermissionHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        finish();
        // Any refusal returns without calling the handler; the library's activity tells the
        // handler of it through onDenied instead.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        PermissionHandler granted = handler;
        handler = null;
        if (granted != null && grantResults.length > 0) {
            granted.onGranted();
        }
    }
}
