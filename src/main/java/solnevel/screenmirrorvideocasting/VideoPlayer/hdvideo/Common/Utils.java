package solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import solnevel.screenmirrorvideocasting.CheckInternet;
import solnevel.screenmirrorvideocasting.R;

public class Utils {

    public static boolean isInternetConnected(Context context) {
        return CheckInternet.isNetworkAvailable(context);
    }

    public static String getPref(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static void setPref(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /**
     * The app shows no progress dialog while a favourite is copied, so there is nothing to dismiss.
     */
    public static void progressDialogDismiss() {
    }

    /**
     * Opens a chooser that sends the video file at path.
     */
    public static void shareVideo(Context context, String path) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        share.setType("video/*");
        context.startActivity(Intent.createChooser(share, "Share video via..."));
    }

    /**
     * Deletes the file at path and toasts the outcome. Returns whether the file was deleted.
     */
    public static boolean deleteVideo(Context context, String path) {
        boolean deleted = new File(path).delete();
        Toast.makeText(context, deleted ? "Successfully Deleted." : "Something Went Wrong!", Toast.LENGTH_SHORT).show();
        return deleted;
    }

    /**
     * The files in ChangeConstants.Dir_saved_path, by name.
     */
    public static ArrayList<String> savedVideos() {
        ArrayList<String> list = new ArrayList<>();
        File[] files = new File(ChangeConstants.Dir_saved_path).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                list.add(file.getAbsolutePath());
            }
        }
        return list;
    }

    /**
     * Shows the adapter's rows one under another in the recycler_view of a listing layout.
     */
    public static void showList(View listing, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = listing.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(listing.getContext()));
        recyclerView.setAdapter(adapter);
    }
}
