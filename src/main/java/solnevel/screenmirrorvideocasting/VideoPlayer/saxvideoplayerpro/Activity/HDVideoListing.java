/*
 * Lists one folder's videos, from the folderPath extra, for the saxvideoplayerpro side.
 * ADPfolder.findVideos collects the paths, which are sorted as strings and handed to the adapter
 * once, in onCreate. Nothing reloads the list, so it stays as it was until the activity is
 * recreated. ShareImage uses the static context.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Activity;

import android.content.Context;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import solnevel.screenmirrorvideocasting.R;
import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Fragments.ADPfolder;
import solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Common.Utils;

/**
 * The videos of the folder in the folderPath extra: the files that its Folder row counted.
 */
public class HDVideoListing extends HDLocalActivity {
    static Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listing);
        context = this;
        HDADPvideoList adapter = new HDADPvideoList(this);
        Utils.showList(findViewById(android.R.id.content), adapter);
        ArrayList<String> videos = new ArrayList<>();
        ADPfolder.findVideos(new File(getIntent().getStringExtra("folderPath")), videos);
        Collections.sort(videos);
        adapter.addAll(videos);
    }

    public static void ShareImage(String path) {
        Utils.shareVideo(context, path);
    }
}
