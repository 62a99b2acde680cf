/*
 * Gives fragments a short toast and a color lookup, both using the hosting activity, so they need
 * the fragment attached.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Fragments;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

public class HDBaseFragment extends Fragment {

    @SuppressLint("WrongConstant")
    protected void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }


    protected int getColorWrapper(int colorId) {
        return ContextCompat.getColor(getActivity(), colorId);
    }
}
