/*
 * Main screen of the video section. Once storage permission is granted, it scans the device's
 * video library on a background task and then builds three tabs (videos, folders, favourites) over
 * the result. The scan fills the static VideoList, and the tabs are added only in the task's
 * onPostExecute, after the list is filled. At start it also posts to a remote app-list service,
 * stores the reply in preferences and reads this app's own entry to set an ad counter and two ad
 * preferences. The static context and TAG let adapters call SetFav and ShowFull without holding
 * the activity, but both are set only in Init.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import cz.msebera.android.httpclient.Header;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import solnevel.screenmirrorvideocasting.R;
import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Common.ChangeConstants;
import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Common.Debug;
import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Common.ExitStrategy;
import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Common.Utils;
import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Common.objects.AddData;
import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Common.objects.MetaValuesData;
import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Fragments.FolderList;
import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Fragments.SavedVideoList;
import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Fragments.VideoGridList;

public class Home extends LocalActivity implements ViewPager.OnPageChangeListener {
    /**
     * Icons for tabs 0 to 2, in the same order as the fragments added in AddPager.
     */
    public int[] tabIcons = {
            R.drawable.ic_video,
            R.drawable.ic_folder_white,

            R.drawable.ic_favourite
    };
    public static String TAG;
    public static Context context;
    ViewPagerAdapter adapter;
    /**
     * Incremented on each tab selection in onPageSelected. It is static, so the count carries
     * across instances of this activity in the same process.
     */
    public static int adConter = 0;
    ArrayList<AddData> adData = new ArrayList<AddData>();


    public static int flagdelete;

    /**
     * Defaults to 4. DisplayMoreAppsData overwrites it from the counter field of the matching
     * entry in the remote app list.
     */
    public static int adcountRepate = 4;
    /**
     * Only the file path column is requested from MediaStore, because GetList reads nothing else.
     */
    String[] proj = {MediaStore.Video.Media.DATA};
    /**
     * Static, and filled anew by each GetList scan.
     */
    public static ArrayList<String> VideoList = new ArrayList<String>();


    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        // The network request starts before the permission check. It needs no storage access and
        // returns at once when offline.
        UpdateAppData();

        // Init runs only from onGranted. If storage access is refused, no scan runs and no tabs
        // are built.
        Permissions.check(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "storage permissions are required because...", new Permissions.Options().setSettingsDialogTitle("Warning!").setRationaleDialogTitle("Info"), new PermissionGrantHandler());


    }

    class PermissionGrantHandler extends PermissionHandler {
        @Override
        public void onGranted() {

            Init();
        }

    }

    @SuppressLint({"StaticFieldLeak", "WrongConstant"})
    private void Init() {

        // TAG and context are static and set only here. SetFav, ShowFull and their toasts
        // therefore depend on Init having run at least once.
        TAG = getClass().getName();
        context = getActivity();


        // The scan runs off the main thread. AddPager follows in onPostExecute, back on the main
        // thread.
        new GetListTask().execute();
        try {

            // Creates the favourites folder that SetFav copies into. mkdirs returns false rather
            // than throwing when the folder already exists.
            File dir = new File(ChangeConstants.Dir_saved_path);
            dir.mkdirs();

        } catch (Exception e) {
            e.printStackTrace();

        }

        LinearLayout mLinearLayout = findViewById(R.id.banner_container);

        // The banner area is hidden once setup is done.
        mLinearLayout.setVisibility(View.GONE);

    }

    /**
     * Builds the ViewPager with its three fragments and binds the TabLayout to it.
     * setupWithViewPager creates the tabs from the adapter's titles, so icons can only be set
     * after that call. The getTabAt(0..2) calls rely on exactly three fragments having been added.
     */
    private void AddPager() {

        ViewPager viewPager = findViewById(R.id.pager);
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new VideoGridList(), "Video");
        adapter.addFragment(new FolderList(), "Folder");
        adapter.addFragment(new SavedVideoList(), "favourite");
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);


    }

    /**
     * Runs GetList in the background and builds the pager once it finishes. An exception from the
     * scan is logged, and AddPager still runs with whatever VideoList holds at that point.
     */
    class GetListTask extends AsyncTask<Void, Void, Void> {


        protected void onPreExecute() {
            super.onPreExecute();
        }


        protected Void doInBackground(Void... params) {
            try {
                GetList();

            } catch (Exception e) {

                Debug.PrintException(e);

            }

            return null;
        }


        protected void onPostExecute(final Void result) {
            super.onPostExecute(result);
            AddPager();
        }
    }

    /**
     * Clears VideoList, then queries MediaStore for the file path of every external video, oldest
     * modified first, and appends each path in that order. A null cursor or an empty result leaves
     * VideoList empty. The cursor is closed on both branches where it is non-null.
     */
    private void GetList() {

        VideoList.clear();
        Cursor mCursor = getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,

                proj, null, null,
                MediaStore.Video.Media.DATE_MODIFIED + " ASC");


        // Path Extraction
        if (mCursor != null && mCursor.moveToFirst()) {
            do {

                // getColumnIndexOrThrow throws if the DATA column is missing. The exception
                // reaches GetListTask, which logs it.
                VideoList.add(mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));

            } while (mCursor.moveToNext());
            mCursor.close();
        } else if (mCursor != null) {
            mCursor.close();
        }
        System.out.print("----VideoList" + VideoList);
        Log.e("XXXX--VideoList", "VideoList" + VideoList);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Logs the selected tab and bumps adConter. Position 0 is videos, 1 is folders and 2 is
     * favourites.
     */
    public void onPageSelected(int position) {

        Log.e(TAG, "TAB Position Is ----" + position);

        adConter++;

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Keeps fragments and titles in two parallel lists filled together by addFragment, so index i
     * in each belongs to the same page. getItem returns the instance that was added, not a new
     * one.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }


    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // JCVideoPlayer.backPress handles the press first; the exit logic runs only when it
        // returns false. The first such press starts a 3000 ms window and shows a hint. A press
        // while ExitStrategy.canExit reports true finishes the activity.
        if (!JCVideoPlayer.backPress()) {
            if (!ExitStrategy.canExit()) {
                ExitStrategy.startExitDelay(3000);
                Toast.makeText(getActivity(), getString(R.string.exit_msg), Toast.LENGTH_SHORT).show();
            } else {
                finish();
                return;
            }
        }
    }


    /**
     * Copies the file at path into ChangeConstants.Dir_saved_path under the same name, on a
     * background task, and shows a toast with the result. It uses the static context, so Init must
     * have run first. An existing file with that name is overwritten.
     */
    public static void SetFav(final String path) {

        new AsyncTask<Void, Void, Void>() {
            // Set only after the copy loop completes without an exception. onPostExecute reads it
            // to choose which message to show.
            boolean copied;

            @SuppressLint("WrongConstant")
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                Toast.makeText(context, "Coping..", Toast.LENGTH_SHORT).show();

            }

            @Override
            protected Void doInBackground(Void... params) {

                try {

                    File sourceLocation = new File(path);

                    // The folder path and file name are joined by plain string concatenation, so
                    // Dir_saved_path must end with a separator for the copy to land inside the
                    // folder.
                    File targetLocation = new File(ChangeConstants.Dir_saved_path + sourceLocation.getName());

                    Debug.e(TAG, "sourceLocation: " + sourceLocation);
                    Debug.e(TAG, "targetLocation: " + targetLocation);

                    try {

                        if (sourceLocation.exists()) {
                            // Both streams are closed even when a read or write fails.
                            try (InputStream in = new FileInputStream(sourceLocation);
                                 FileOutputStream out = new FileOutputStream(targetLocation)) {

                                // Copy the bits from input stream to output stream
                                byte[] buf = new byte[1024];
                                // read returns -1 at end of file, which ends the loop. Only len
                                // bytes of each chunk are written, so a 2500-byte file read in
                                // full chunks is written as 1024, 1024 and 452 bytes.
                                int len;
                                while ((len = in.read(buf)) > 0) {
                                    out.write(buf, 0, len);
                                }
                            }
                            copied = true;
                            Log.v(TAG, "Copy file successful.");
                            Utils.progressDialogDismiss();
                        } else {
                            Log.v(TAG, "Copy file failed. Source file missing.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();


                    }


                } catch (Exception e) {

                    Debug.PrintException(e);

                }


                return null;
            }


            @SuppressLint("WrongConstant")
            @Override
            protected void onPostExecute(final Void result) {
                super.onPostExecute(result);

                // A missing source or a failed copy is not reported as copied.
                Toast.makeText(context, copied ? "Copied.." : "Something Went Wrong!", Toast.LENGTH_SHORT).show();
            }

        }.execute();


    }

    /**
     * Opens VideoShow with the path as the "vpath" extra. It uses the static context, so Init must
     * have run first.
     */
    public static void ShowFull(String path) {

        Intent intent = new Intent(context, VideoShow.class);
        intent.putExtra("vpath", path);
        context.startActivity(intent);

    }


    /**
     * Skips the request when offline. Otherwise it posts with a 60-second timeout, follows
     * redirects and uses a user agent read from preferences, which is empty if none was ever
     * stored. MyUpdateAppDataResponseHandler handles the reply asynchronously.
     */
    public void UpdateAppData() {

        if (!Utils.isInternetConnected(getActivity())) {
            return;
        }

        try {
            RequestParams params = new RequestParams();
            params.put("", "");

            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(60000);
            client.setEnableRedirects(true);
            client.setUserAgent(Utils.getPref(getActivity(), "User_Agent", ""));
            client.post(getActivity(), "http://moreapps.example/API/applist.php", params, new MyUpdateAppDataResponseHandler());
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    private class MyUpdateAppDataResponseHandler extends AsyncHttpResponseHandler {

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] response) {


            try {

                // The fetch date is stored before the body is checked, so it is recorded even when
                // the reply is empty.
                Utils.setPref(Home.this.getApplicationContext(), "LAST_META_DATE", Utils.format(new Date().getTime(), "dd-MM-yyyy"));

                String str = new String(response, "UTF-8");
                // An empty body keeps the previously stored reply, and DisplayMoreAppsData is not
                // called.
                if (str.length() > 0) {
                    Debug.e(TAG, "UpdateAppData response:" + str);
                    Utils.setPref(getActivity(), "updateappdata", str);
                    DisplayMoreAppsData();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable error) {
            // Failures are only logged. The previously stored reply stays in preferences.
            Debug.e(TAG, "error:" + error.getMessage());


        }

    }

    /**
     * Parses the stored reply with Gson into MetaValuesData. It returns early when offline, when
     * nothing is stored, or when the parsed list is null or empty. For each entry whose applink
     * equals "solnevel.screenmirrorvideocasting", it sets adcountRepate from counter and stores
     * loader and ads as DEFAULT_Loader and DEFAULT_ADS. If several entries match, the last one
     * wins.
     */
    public void DisplayMoreAppsData() {
        if (!Utils.isInternetConnected(getActivity())) {
            return;
        }
        if (Utils.getPref(getActivity(), "updateappdata", "").length() == 0)
            return;
        MetaValuesData metadata = new Gson().fromJson(Utils.getPref(getActivity(), "updateappdata", ""), new MetaValuesTypeToken().getType());

        if (metadata == null)
            return;

        if (metadata.addDatas == null || metadata.addDatas.isEmpty()) {
            return;
        }
        Debug.e(TAG, "adData SIZE ::::" + metadata.addDatas.size());
        Debug.e(TAG, "adData SIZE ::::" + metadata);

        Debug.e(TAG, "adData::::" + metadata.addDatas.size());


        // adData is appended to, not cleared, so a second call adds the parsed entries again after
        // the first ones.
        adData.addAll(metadata.addDatas);

        for (int position = 0; position < adData.size(); position++) {
            Debug.e(TAG, "####-----IIN- LOOP---" );

            if (adData.get(position).applink.equals("solnevel.screenmirrorvideocasting")) {

                // counter is turned to text and parsed as an int. A non-numeric value throws
                // NumberFormatException, which goes to the caller; when called from onSuccess,
                // that handler catches and prints it.
                adcountRepate = Integer.parseInt(adData.get(position).counter.toString());
                Utils.setPref(getActivity(), "DEFAULT_Loader", adData.get(position).loader);
                Utils.setPref(getActivity(), "DEFAULT_ADS", adData.get(position).ads);
                Debug.e(TAG, "####-----IIN----");
                Debug.e(TAG, "####-----IN data.get(position).loader----" + adData.get(position).loader);
                Debug.e(TAG, "####-----data.get(position).ads----" + adData.get(position).ads);




            } else {
                Debug.e(TAG, "####-----OUT----");
            }
        }

    }


    /**
     * Subclass that captures MetaValuesData as the target type for Gson.
     */
    class MetaValuesTypeToken extends TypeToken<MetaValuesData> {
    }
}
