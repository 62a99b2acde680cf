/*
 * Stand-in for Google Play services ads (com.google.android.gms.ads): the real 8.4.0 SDK deadlocks
 * under Robolectric between its ad worker thread and the main thread. Only the members that the
 * app calls; it never loads an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The listener would hear of an ad closing; as none loads, none closes.
     */
    public void setAdListener(AdListener adListener) {
    }

    /**
     * Asks for an ad, which never comes.
     */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Shows the loaded ad; there is none.
     */
    public void show() {
    }
}
