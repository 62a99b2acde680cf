/*
 * Builds the Folder tab from Home.VideoList. It groups the video paths that still exist by parent
 * directory, counts each group and hands ADPfolder one FolderModel per directory, in first-seen
 * order. A touch listener on the list turns a single tap on a row into a VideoListing launch, with
 * that directory in the folderPath extra. On resume the list is rebuilt only when a delete
 * elsewhere has set Home.flagdelete. The flag is cleared, so each delete causes one reload.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;

import solnevel.screenmirrorvideocasting.R;
import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Activity.Home;
import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Activity.VideoListing;
import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Common.Utils;

/**
 * The Folder tab: each folder that holds a video of Home.VideoList, once. A tap opens its videos.
 */
public class FolderList extends BaseFragment {
    private ADPfolder adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.listing, container, false);
        adapter = new ADPfolder(getActivity());
        Utils.showList(view, adapter);
        ((RecyclerView) view.findViewById(R.id.recycler_view)).addOnItemTouchListener(new FolderTapListener());
        load();
        return view;
    }

    private void load() {
        ArrayList<String> parents = new ArrayList<>();
        for (String path : Home.VideoList) {
            File file = new File(path);
            // Paths whose file has gone since the scan are skipped, so they add neither a folder
            // nor a count.
            if (file.exists()) {
                parents.add(file.getParent());
            }
        }
        ArrayList<FolderModel> folders = new ArrayList<>();
        // LinkedHashSet drops duplicate parents but keeps first-seen order, and frequency counts
        // each one. For example, parents [Movies, Movies, DCIM] give Movies "2" and DCIM "1".
        for (String folder : new LinkedHashSet<>(parents)) {
            folders.add(new FolderModel(folder, "" + Collections.frequency(parents, folder)));
        }
        adapter.addAll(folders);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag before the reload means later resumes with no new delete leave the
        // list alone.
        if (Home.flagdelete == 1) {
            Home.flagdelete = 0;
            load();
        }
    }

    class FolderTapListener extends RecyclerView.SimpleOnItemTouchListener {
        GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // The detector returns true only from onSingleTapUp, so a scroll opens nothing.
            // NO_POSITION rules out a row with no adapter position, and the row's directory path
            // becomes folderPath.
            if (child != null && gestureDetector.onTouchEvent(e) && rv.getChildAdapterPosition(child) != RecyclerView.NO_POSITION) {
                Intent intent = new Intent(getActivity(), VideoListing.class);
                intent.putExtra("folderPath", adapter.list.get(rv.getChildAdapterPosition(child)).getName());
                startActivity(intent);
            }
            // Returning false leaves the touch to the RecyclerView, so scrolling still works.
            return false;
        }
    }
}
