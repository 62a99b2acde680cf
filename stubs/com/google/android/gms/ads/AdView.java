/*
 * Stand-in for Google Play services ads (com.google.android.gms.ads): the real 8.4.0 SDK deadlocks
 * under Robolectric between its ad worker thread and the main thread. Only the members that the
 * app calls; it never loads an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A banner's place in a layout. It stays empty: an ad asked for stays loading.
 */
public class AdView extends FrameLayout {
    private boolean loading;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        loading = true;
    }

    public boolean isLoading() {
        return loading;
    }
}
