/*
 * Stand-in for the permissions library com.nabinbhandari.android.permissions, which no registry
 * serves here: only the members that the app calls.
 */
package com.nabinbhandari.android.permissions;

/**
 * Told when every permission that Permissions.check asked for is granted.
 */
public abstract class PermissionHandler {

    public abstract void onGranted();
}
