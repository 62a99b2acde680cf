/*
 * Base activity whose getActivity returns the activity itself and whose TAG holds the runtime
 * subclass name.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Activity;

import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

public class LocalActivity extends AppCompatActivity {

    public String TAG = getClass().getName();

    public FragmentActivity getActivity() {
        return this;
    }

}
