/*
 * Fills the saxvideoplayerpro Video tab from HDHome.VideoList when its view is created, using
 * HDADPvideo rows in the layout that Utils.showList sets up. The list is a snapshot and nothing
 * refreshes it afterwards. ShareImage starts its chooser from the static context, which is
 * overwritten on each creation.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import solnevel.screenmirrorvideocasting.R;
import solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Activity.HDHome;
import solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Common.Utils;

/**
 * The Video tab: every video of HDHome.VideoList.
 */
public class HDVideoGridList extends HDBaseFragment {
    static Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.listing, container, false);
        context = getActivity();
        HDADPvideo adapter = new HDADPvideo(context);
        Utils.showList(view, adapter);
        adapter.addAll(HDHome.VideoList);
        return view;
    }

    public static void ShareImage(String path) {
        Utils.shareVideo(context, path);
    }
}
