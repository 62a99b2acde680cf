package solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Activity;

import android.content.Context;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import solnevel.screenmirrorvideocasting.R;
import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Common.Utils;
import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Fragments.ADPfolder;

/**
 * The videos of the folder in the folderPath extra: the files that its Folder row counted.
 */
public class VideoListing extends LocalActivity {
    static Context context;
    static String folderPath;
    static ADPvideoList adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listing);
        context = this;
        folderPath = getIntent().getStringExtra("folderPath");
        adapter = new ADPvideoList(this);
        Utils.showList(findViewById(android.R.id.content), adapter);
        load();
    }

    private static void load() {
        ArrayList<String> videos = new ArrayList<>();
        ADPfolder.findVideos(new File(folderPath), videos);
        Collections.sort(videos);
        adapter.addAll(videos);
    }

    public static void ShareImage(String path) {
        Utils.shareVideo(context, path);
    }

    /**
     * Deletes the file, reloads the list and sets Home.flagdelete, so that the Folder tab counts
     * again when the user comes back to it.
     */
    public static void DeleteImage(String path) {
        if (Utils.deleteVideo(context, path)) {
            Home.flagdelete = 1;
            load();
        }
    }
}
