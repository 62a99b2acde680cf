/*
 * Base for fragments, adding a short toast helper and a colour lookup; both go through
 * getActivity(), so the fragment must be attached when they are called.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Fragments;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

public class BaseFragment extends Fragment {

    @SuppressLint("WrongConstant")
    protected void showToast(String msg) {

        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    protected int getColorWrapper(int id) {

        // id must be a colour resource id; the result is the resolved ARGB int.
        return ContextCompat.getColor(getActivity(), id);
    }
}
