/*
 * Base activity that gives subclasses a TAG holding their runtime class name and a getActivity
 * that returns itself.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Activity;

import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

public class HDLocalActivity extends AppCompatActivity {
    public String TAG = getClass().getName();

    public FragmentActivity getActivity() {
        return this;
    }
}
