package solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ADPvideo adapter = new ADPvideo(context);
        recyclerView.setAdapter(adapter);
        adapter.addAll(Home.VideoList);
        return view;
    }

    public static void ShareImage(String path) {
        Utils.shareVideo(context, path);
    }
}
