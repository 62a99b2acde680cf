/*
 * Fills the Video tab's list with Home.VideoList as it stands when the view is created, so later
 * changes to that list show only when the view is rebuilt. ShareImage opens its chooser from the
 * static context, which holds the activity of the latest creation.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import solnevel.screenmirrorvideocasting.R;
import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Activity.Home;
import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Common.Utils;

/**
 * The Video tab: every video of Home.VideoList.
 */
public class VideoGridList extends BaseFragment {
    static Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.listing, container, false);
        context = getActivity();
        ADPvideo adapter = new ADPvideo(context);
        Utils.showList(view, adapter);
        adapter.addAll(Home.VideoList);
        return view;
    }

    public static void ShareImage(String path) {
        Utils.shareVideo(context, path);
    }
}
