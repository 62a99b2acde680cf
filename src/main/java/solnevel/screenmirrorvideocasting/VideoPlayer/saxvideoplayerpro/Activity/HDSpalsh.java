/*
 * Shows the splash layout, then after SPLASH_TIME_OUT (6000 ms, six seconds) starts HDHome. It
 * finishes itself, so Back from HDHome does not return to the splash.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import solnevel.screenmirrorvideocasting.R;

public class HDSpalsh extends Activity {
    private static int SPLASH_TIME_OUT = 6000;
    int ad_sr;
    /**
     * Created on the main thread, so the delayed Runnable runs there; passing null in onDestroy
     * removes every callback and message this handler has queued.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spalsh);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent myIntent = new Intent(HDSpalsh.this, HDHome.class);
                startActivity(myIntent);
                finish();
            }
        }, SPLASH_TIME_OUT);

    }

    @Override
    protected void onDestroy() {
        // A splash closed before the time is up, as by Back, opens no HDHome.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
