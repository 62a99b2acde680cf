/*
 * Splash screen that shows its layout and, after a fixed delay, opens Home and finishes itself. If
 * the splash is destroyed first, the pending callback is removed, so Home is not opened from it.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import solnevel.screenmirrorvideocasting.R;

public class Spalsh extends Activity {

    /**
     * Delay in milliseconds before Home opens.
     */
    private static int SPLASH_TIME_OUT = 6000;
    int ad_sr;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.spalsh);


        // Home opens after SPLASH_TIME_OUT (6000 ms), unless the splash is closed before then.
        // Calling finish keeps Back from returning to the splash.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                Intent i = new Intent(Spalsh.this, Home.class);
                startActivity(i);

                // close splash activity
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        // Passing null clears every pending post on this handler, including the one that opens
        // Home.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Ad listener that opens Home when an ad is closed, without finishing the splash. Its other
     * callbacks do nothing.
     */
    class SplashAdListener implements AdListener {
        public void onAdClosed() {

            Intent i = new Intent(Spalsh.this, Home.class);
            startActivity(i);
        }

        public void onAdLoaded(Ad ad) {


        }

        public void onAdClicked(Ad ad) {
        }

        public void onError(Ad ad, AdError adError) {

        }

        public void onLoggingImpression(Ad ad) {
        }
    }


}
