/*
 * Stand-in for Google Play services ads (com.google.android.gms.ads): the real 8.4.0 SDK deadlocks
 * under Robolectric between its ad worker thread and the main thread. Only the members that the
 * app calls; it never loads an ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
