/*
 * Lists the folders holding the app's known videos, each with its video count, and opens a
 * folder's listing on tap. onCreateView stores the activity and RecyclerView in static fields and
 * starts FolderLoadTask, whose background step groups HDHome.VideoList by parent directory and
 * whose UI-thread step builds FolderModel rows and a fresh ADPfolder. Since all state is static,
 * the task, touch listener and static helpers act on the view created last. A successful delete
 * here, or HDHome.flagdelete on resume, starts a reload.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import solnevel.screenmirrorvideocasting.CheckInternet;
import solnevel.screenmirrorvideocasting.R;
import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Fragments.ADPfolder;
import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Fragments.FolderModel;
import solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Activity.HDHome;
import solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Activity.HDVideoListing;
import solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Common.Debug;

public class HDFolderList extends HDBaseFragment {
    View rootView;
    public static Context context;
    public static String TAG;
    static int tappedPosition;
    static ADPfolder aDPvideoF;
    /**
     * Filled only by getfile, which appends without clearing, so it grows across calls.
     */
    public static ArrayList<String> VfileList = new ArrayList<>();
    /**
     * Parallel to path1key: path1.get(i) is a folder and path1key.get(i) is its video count as
     * decimal text.
     */
    public static ArrayList<String> path1 = new ArrayList<>();
    /**
     * One entry per accepted video, holding that video's folder, so a folder repeats once per
     * video; the counts come from these repeats.
     */
    public static ArrayList<String> path1ext= new ArrayList<>();
    public static ArrayList<String> path1key= new ArrayList<>();
    /**
     * Rows the adapter shows; rebuilt by data_load and read by the touch listener by adapter
     * position.
     */
    public static ArrayList<FolderModel> user_list = new ArrayList<>();
    public static RecyclerView recyclerViewVF;
    static String tappedFolderPath;
    static View tappedChild;

    @SuppressLint("StaticFieldLeak")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.listing, container, false);
        // This call must come after inflation, because AdLoadBanner2 finds its views inside
        // rootView.
        AdLoadBanner2();
        TAG = getClass().getName();
        // context and recyclerViewVF must be set before GetingFile, because the task's
        // onPostExecute reads both.
        context = getActivity();
        recyclerViewVF = rootView.findViewById(R.id.recycler_view);
        GetingFile();
        return rootView;
    }
    @SuppressLint("StaticFieldLeak")
    private static void GetingFile() {
        new FolderLoadTask().execute();
    }
    /**
     * Pairs path1 and path1key by index into FolderModel rows; GetFolder fills both lists to the
     * same length.
     */
    public static void data_load() {
        user_list.clear();
        for (int i = 0; i < path1.size(); i++) {
            user_list.add(
                    new FolderModel(path1.get(i),path1key.get(i))
            );
        }
    }
    /**
     * Example: VideoList [/a/x.mp4, /a/y.mkv, /b/z.avi, /b/n.txt] gives path1ext [/a, /a, /b],
     * then path1 holds /a and /b with keys 2 and 1, in HashSet iteration order rather than sorted
     * or insertion order.
     */
    private static void GetFolder() {
        path1ext.clear();

        for (int i = 0; i < HDHome.VideoList.size(); i++) {
            File f = new File(HDHome.VideoList.get(i));
            // Paths whose file no longer exists are skipped, which is how a deleted video drops
            // out on the next reload.
            if (f.exists()) {
                String path = f.getAbsolutePath();
                 // The suffix test is case-sensitive, so a name ending in .MP4 is not counted.
                 if (path.endsWith(".mp4")||path.endsWith(".avi")||path.endsWith(".mkv")||path.endsWith(".3gp")||path.endsWith(".flv"))
                {
                    // Cuts at the last slash to keep the parent directory, e.g. /a/b/c.mp4 gives
                    // /a/b.
                    int l = path.lastIndexOf("/");
                    String folder = path.substring(0, l);
                    path1ext.add(folder);
               }
            }
        }
        path1key.clear();
        path1.clear();
        // The set drops duplicate folders; Collections.frequency then rescans path1ext for each
        // folder to count its videos.
        HashSet<String> folders = new HashSet<String>(path1ext);
        for (String folder : folders) {
            Log.e("===", folder + ": " + Collections.frequency(path1ext, folder));
            path1key.add(""+Collections.frequency(path1ext, folder));
            path1.add(folder);
        }
        Log.e("XXXX--path1ext", "path1ext" + path1ext);
    }
    /**
     * A new adapter is built from user_list on every load; the touch listener is added once per
     * RecyclerView, so that a reload does not make one tap open the folder twice.
     */
    private static void setRecycleView() {
        recyclerViewVF.setLayoutManager(new LinearLayoutManager(context));
        aDPvideoF  = new ADPfolder(context);
        aDPvideoF.addAll(user_list);
        // recyclerViewVF is reassigned on every onCreateView, so a recreated view starts with no
        // adapter and gets its own listener.
        if (recyclerViewVF.getAdapter() == null) {
            recyclerViewVF.addOnItemTouchListener(new FolderTouchListener());
        }
        recyclerViewVF.setAdapter(aDPvideoF);
    }
    /**
     * Walks dir depth-first, appending every subdirectory path and every file ending in .mp4,
     * .mkv, .3gp or .flv to the shared VfileList, which it also returns; listFiles gives null for
     * an unreadable path, which is skipped.
     */
    public static ArrayList<String> getfile(File dir) {
        File listFile[] = dir.listFiles();
        if (listFile != null && listFile.length > 0) {
            for (int i = 0; i < listFile.length; i++) {
                if (listFile[i].isDirectory()) {
                    VfileList.add(listFile[i].getAbsolutePath());
                    getfile(listFile[i]);
                } else {
                    if (listFile[i].getName().endsWith(".mp4")
                            || listFile[i].getName().endsWith(".mkv")||
                            listFile[i].getName().endsWith(".3gp")||
                            listFile[i].getName().endsWith(".flv")) {
                        VfileList.add(listFile[i].getAbsolutePath());
                    }
                }
            }
        }
        return VfileList;
    }
    /**
     * On success the reload reruns GetFolder, which drops the file because it no longer exists; on
     * failure only a toast is shown. Needs the static context set by onCreateView.
     */
    public static void DeleteImage(String str) {
        File file = new File(str);
        if(file.delete()) {
            Toast.makeText(context, "Successfully Deleted.", Toast.LENGTH_SHORT).show();
            GetingFile();
        }else {
            Toast.makeText(context, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Sends the path as a stream to the single package set below; the second setType replaces the
     * first, so the type sent is image/jpeg. If starting the activity throws, for example when
     * that package is not installed, the error is only logged.
     */
    public static void StatusW(String str) {
        try {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.setType("image/jpeg");
            share.setPackage("com.whatsapp");
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(str));
            context.startActivity(share);
        } catch (Exception error) {
            Debug.e(TAG, "ErrorMSG" + error.getMessage());
        }
    }
    public static void ShareImage(String str) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(str));
        share.setType("image/*");
        context.startActivity(Intent.createChooser(share, "Share image via..."));
    }

    private void refresh(){
        android.support.v4.app.FragmentManager fg = getFragmentManager();
        fg.beginTransaction().detach( this ).attach( this ).commit();
    }

    /**
     * The gesture detector returns true only on a single tap-up, so scrolls and long presses open
     * nothing; onInterceptTouchEvent always returns false, so the RecyclerView keeps handling
     * scrolling.
     */
    static class FolderTouchListener implements RecyclerView.OnItemTouchListener {

        GestureDetector gestureDetector = new GestureDetector(context, new SingleTapListener());
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            tappedChild = rv.findChildViewUnder(e.getX(), e.getY());
            if (tappedChild != null && gestureDetector.onTouchEvent(e)) {
                tappedPosition = rv.getChildAdapterPosition(tappedChild);
                // A row that is being laid out has no position yet; the tap opens nothing.
                if (tappedPosition == RecyclerView.NO_POSITION) {
                    return false;
                }
                // Adapter position indexes user_list directly, because setRecycleView filled the
                // adapter from that same list.
                tappedFolderPath = user_list.get(tappedPosition).getName();
                Intent intent = new Intent(context, HDVideoListing.class);
                intent.putExtra("folderPath", tappedFolderPath);
                context.startActivity(intent);

            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

        class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        }
    }

    /**
     * Scans on a background thread and touches views only in onPostExecute on the UI thread; if
     * GetFolder throws, the error is printed and rows are still rebuilt from whatever the lists
     * hold.
     */
    static class FolderLoadTask extends AsyncTask<Void, Void, Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                GetFolder();
            } catch (Exception e) {
                Debug.PrintException(e);
            }

            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            data_load();
            setRecycleView();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            Debug.e(TAG,"isVisibleToUser VISIBLE");
        } else{
            JCVideoPlayer.releaseAllVideos();
            Debug.e(TAG,"isVisibleToUser INVISIBLE");
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        // The flag is reset before reloading, so one set flag causes one reload.
        if (HDHome.flagdelete == 1) {
            HDHome.flagdelete = 0;
            GetingFile();
            Debug.e(TAG, "Delete isVisibleToUser VISIBLE");

        } else {
            Debug.e(TAG, "ELSE Delete isVisibleToUser VISIBLE");
        }
        super.onResume();
    }

    /**
     * Without a network the banner container btm1 is hidden instead of left as empty space.
     */
    private void AdLoadBanner2() {
        if (CheckInternet.isNetworkAvailable(getActivity())) {

            AdView adView = rootView.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);


        } else {
            RelativeLayout ll = rootView.findViewById(R.id.btm1);
            ll.setVisibility(View.GONE);
        }
    }
}
