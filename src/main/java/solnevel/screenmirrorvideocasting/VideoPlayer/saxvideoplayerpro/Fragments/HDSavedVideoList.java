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
 * The favourite tab: the copies in ChangeConstants.Dir_saved_path, read again each time the tab
 * is shown.
 */
public class HDSavedVideoList extends HDBaseFragment {
    static Context context;
    static ADPvideoFav adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.listing, container, false);
        context = getActivity();
        adapter = new ADPvideoFav(context);
        Utils.showList(view, adapter);
        adapter.addAll(Utils.savedVideos());
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && adapter != null) {
            adapter.addAll(Utils.savedVideos());
        }
    }

    public static void ShareImage(String path) {
        Utils.shareVideo(context, path);
    }

    /**
     * Deletes the file, reads the folder again and sets HDHome.flagdelete, which the Folder tab
     * reads when it resumes.
     */
    public static void DeleteImage(String path) {
        if (Utils.deleteVideo(context, path)) {
            HDHome.flagdelete = 1;
            adapter.addAll(Utils.savedVideos());
        }
    }
}
