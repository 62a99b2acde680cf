/*
 * Main screen of the video section. It asks for storage permissions, and once they are granted it
 * scans MediaStore for video file paths on a background task and then builds a three-tab pager.
 * Init sets the static context and TAG that the static SetFav and ShowFull rely on, so those need
 * Init to have run. At the same time, UpdateAppData posts to a server and stores the response body
 * in preferences. DisplayMoreAppsData then parses that body with Gson and copies this app's
 * counter, loader and ads settings into adcountRepate and preferences.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Activity;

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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import solnevel.screenmirrorvideocasting.MyApplication;
import solnevel.screenmirrorvideocasting.R;
import solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Common.ChangeConstants;
import solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Common.Debug;
import solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Common.Utils;
import solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Common.objects.AddData;
import solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Common.objects.MetaValuesData;
import solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Fragments.HDFolderList;
import solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Fragments.HDSavedVideoList;
import solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Fragments.HDVideoGridList;

public class HDHome extends HDLocalActivity implements ViewPager.OnPageChangeListener {

    /**
     * Filled anew by each GetList scan.
     */
    public static ArrayList<String> VideoList = new ArrayList<>();
    /**
     * Set in Init to this activity; the static SetFav and ShowFull use it for toasts and to start
     * HDVideoShow.
     */
    public static Context context;
    /**
     * adConter counts tab selections in onPageSelected; adcountRepate starts at 4 and is replaced
     * by the server's counter for this app in DisplayMoreAppsData.
     */
    public static int flagdelete = 0, adConter = 0, adcountRepate = 4;
    /**
     * Static class name set in Init so static methods can log with it; it hides the instance TAG
     * inherited from HDLocalActivity.
     */
    public static String TAG;

    ViewPagerAdapter adapter;
    /**
     * DisplayMoreAppsData appends the parsed server entries here and then walks the whole list.
     */
    ArrayList<AddData> adData = new ArrayList<>();
    /**
     * Only the file-path column is requested, which is all GetList reads.
     */
    String[] proj = {MediaStore.Video.Media.DATA};

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        // The metadata request needs no storage permission, so it starts before the permission
        // check.
        UpdateAppData();
        // Init runs only from PermissionGrantHandler.onGranted, so if the user refuses, no scan or
        // pager is built and context stays unset.
        Permissions.check(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "storage permissions are required because...", new Permissions.Options()
                .setSettingsDialogTitle("Warning!").setRationaleDialogTitle("Info"), new PermissionGrantHandler());
    }

    @SuppressLint({"StaticFieldLeak", "WrongConstant"})
    private void Init() {

        TAG = getClass().getName();
        context = getActivity();

        // The scan runs off the main thread, and its onPostExecute builds the pager, so the tab
        // fragments are created only after VideoList is filled.
        new LoadListTask().execute();

        try {
            // Creates the folder that SetFav copies into; when the folder already exists, mkdirs
            // just returns false.
            new File(ChangeConstants.Dir_saved_path).mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayout linearLayout = findViewById(R.id.banner_container);
        linearLayout.setVisibility(View.GONE);
    }

    /**
     * Tab order follows the addFragment calls: position 0 is the video grid, 1 the folders and 2
     * the favourites. TabLayout takes its labels from getPageTitle.
     */
    private void AddPager() {

        ViewPager viewPager = findViewById(R.id.pager);
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new HDVideoGridList(), "Video");
        adapter.addFragment(new HDFolderList(), "Folder");
        adapter.addFragment(new HDSavedVideoList(), "favourite");
        viewPager.setAdapter(adapter);
        // Page changes reach onPageSelected, which counts them in adConter.
        viewPager.setOnPageChangeListener(this);

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Runs on LoadListTask's background thread and queries MediaStore's external video table. It
     * appends each row's DATA value, the file path, in cursor order.
     */
    private void GetList() {
        // Oldest modified first.
        VideoList.clear();
        Cursor cursor = this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj, null, null, "date_modified ASC");

        // A null or empty cursor leaves VideoList empty; the cursor is closed whenever it is not
        // null.
        if (cursor == null || !cursor.moveToFirst()) {
            if (cursor != null) {
                cursor.close();
            }
            System.out.print("----VideoList" + VideoList);
            Log.e("XXXX--VideoList", "VideoList" + VideoList);
            return;
        }

        do {
            // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent.
            // LoadListTask catches it, and the pager is still built over whatever was added.
            String video_path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
            VideoList.add(video_path);
        } while (cursor.moveToNext());

        cursor.close();
        System.out.print("----VideoList" + VideoList);
        Log.e("XXXX--VideoList", "VideoList" + VideoList);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * adConter grows by one on each tab change and is not reset here.
     */
    public void onPageSelected(int position) {
        Log.e(TAG, "TAB Position Is ----" + position);
        adConter++;
    }

    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Copies the file into ChangeConstants.Dir_saved_path under its own name on a background
     * thread, with a toast before and another after. FileOutputStream truncates an existing file
     * of that name, so it is overwritten.
     */
    public static void SetFav(final String file) {

        new AsyncTask<Void, Void, Void>() {
            // Set only after the whole copy finishes; onPostExecute reads it on the main thread
            // after doInBackground has returned.
            boolean copied;
            @SuppressLint("WrongConstant")
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                Toast.makeText(context, "Coping..", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                try {

                    File oldLocation = new File(file);
                    // The name is appended with no separator, so Dir_saved_path must end with one;
                    // "/x/movie.mp4" becomes Dir_saved_path + "movie.mp4".
                    File newFile = new File(ChangeConstants.Dir_saved_path + oldLocation.getName());
                    Debug.e(TAG, "sourceLocation: " + oldLocation);
                    Debug.e(TAG, "targetLocation: " + newFile);

                    try {
                        if (oldLocation.exists()) {
                            // Both streams are closed even when a read or write fails.
                            try (InputStream in = new FileInputStream(oldLocation);
                                 FileOutputStream out = new FileOutputStream(newFile)) {

                                // Copy the bits from instream to outstream
                                byte[] buf = new byte[1024];
                                int len;
                                // read returns -1 at end of file, which ends the loop. A
                                // 10,000-byte file takes ten reads with data (nine of 1024 bytes,
                                // one of 784) and an eleventh that returns -1.
                                while ((len = in.read(buf)) > 0) {
                                    out.write(buf, 0, len);
                                }
                            }
                            copied = true;
                            Log.v(TAG, "Copy file successful.");
                            Utils.progressDialogDismiss();
                        } else {
                            // copied stays false here, so onPostExecute shows the error toast.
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
            protected void onPostExecute(Void o) {
                super.onPostExecute(o);
                // This runs after doInBackground whether or not a copy took place, and says which.
                Toast.makeText(context, copied ? "Copied.." : "Something Went Wrong!", Toast.LENGTH_SHORT).show();
            }
        }.execute();
    }

    /**
     * With no interstitial loaded, it opens HDVideoShow at once, passing the path in the "vpath"
     * extra. Otherwise it shows ADSDialog and opens the player only when the ad closes. Each call
     * sets a new listener in place of the last, so only the latest path opens.
     */
    public static void ShowFull(String path) {

        if (!MyApplication.mInterstitialAd.isLoaded()) {
            Intent intent = new Intent(context, HDVideoShow.class);
            intent.putExtra("vpath", path);
            context.startActivity(intent);
        } else {

            MyApplication.ADSDialog(context);

            MyApplication.mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // A new ad request starts before the player opens, so an ad may be loaded for
                    // the next call.
                    MyApplication.mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    Intent intent = new Intent(context, HDVideoShow.class);
                    intent.putExtra("vpath", path);
                    context.startActivity(intent);
                }
            });
        }
    }


    /**
     * Fetches the app metadata from the server and stores it in the preferences.
     */

    public void UpdateAppData() {

        // When offline nothing is sent, and the stored metadata stays as it was.
        if (Utils.isInternetConnected(getActivity())) {
            try {
                RequestParams params = new RequestParams();
                params.put("", "");


                AsyncHttpClient client = new AsyncHttpClient();
                // 60000 ms, a one-minute timeout.
                client.setTimeout(60000);
                client.setEnableRedirects(true);
                // The user agent comes from the "User_Agent" preference and is empty if it was
                // never set.
                client.setUserAgent(Utils.getPref(getActivity(), "User_Agent", ""));
                client.post(getActivity(), "http://apps.example/wallpaper/API/Brightapplist.php", params, new MyUpdateAppDataResponseHandler());
            } catch (Exception e) {
                Debug.PrintException(e);
            }
        }
    }

    /**
     * onSuccess records the date, stores a non-empty body and applies it. onFailure only logs, and
     * onStart and onFinish add nothing to the base behaviour.
     */
    private class MyUpdateAppDataResponseHandler extends AsyncHttpResponseHandler {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {

            //-- Register Last Date Time
            try {
                // The date is stored before the body is decoded, so even an empty body updates
                // LAST_META_DATE, in dd-MM-yyyy form.
                Utils.setPref(getApplicationContext(), "LAST_META_DATE", Utils.format(new Date().getTime(), "dd-MM-yyyy"));
                String result = new String(bytes, "UTF-8");
                // An empty body leaves the previously stored "updateappdata" value in place.
                if (result.length() > 0) {
                    Debug.e(TAG, "UpdateAppData response:" + result);
                    Utils.setPref(getActivity(), "updateappdata", result);
                    DisplayMoreAppsData();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
            Debug.e(TAG, "error:" + throwable.getMessage());
        }
    }


    /**
     * Reads the JSON back from the "updateappdata" preference rather than taking it as a
     * parameter, then parses it into MetaValuesData. Every entry whose applink equals
     * "solnevel.screenmirrorvideocasting" has its settings copied. If several entries match, the
     * last one's values remain.
     */
    public void DisplayMoreAppsData() {

        if (Utils.isInternetConnected(getActivity())) {
            if (Utils.getPref(getActivity(), "updateappdata", "").length() != 0) {
                MetaValuesData data = new Gson().fromJson(Utils.getPref(getActivity(), "updateappdata", ""), new MetaValuesTypeToken().getType());
                if (data != null) {
                    if (data.addDatas != null && !data.addDatas.isEmpty()) {
                        Debug.e(TAG, "adData SIZE ::::" + data.addDatas.size());
                        Debug.e(TAG, "adData SIZE ::::" + data);
                        Debug.e(TAG, "adData::::" + data.addDatas.size());
                        adData.addAll(data.addDatas);

                        for (int i = 0; i < adData.size(); i++) {
                            Debug.e(TAG, "####-----IIN- LOOP---");
                            if (adData.get(i).applink.equals("solnevel.screenmirrorvideocasting")) {
                                // A non-numeric counter throws NumberFormatException. When called
                                // from onSuccess, that catch receives it, and the remaining
                                // entries are not processed.
                                adcountRepate = Integer.parseInt(adData.get(i).counter.toString());
                                Utils.setPref(getActivity(), "DEFAULT_Loader", adData.get(i).loader);
                                Utils.setPref(getActivity(), "DEFAULT_ADS", adData.get(i).ads);
                                Debug.e(TAG, "####-----IIN----");
                                Debug.e(TAG, "####-----IN data.get(position).loader----" + adData.get(i).loader);
                                Debug.e(TAG, "####-----data.get(position).ads----" + adData.get(i).ads);
                            } else {
                                Debug.e(TAG, "####-----OUT----");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The subclass lets Gson read the target type MetaValuesData through getType.
     */
    class MetaValuesTypeToken extends TypeToken<MetaValuesData> {
    }

    /**
     * Handed to Permissions.check in onCreate, which calls onGranted when both storage permissions
     * are granted.
     */
    class PermissionGrantHandler extends PermissionHandler {
        @Override
        public void onGranted() {
            Init();

        }
    }

    /**
     * GetList exceptions are logged, not rethrown, so onPostExecute builds the pager even over an
     * empty or partial list.
     */
    class LoadListTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                GetList();
            } catch (Exception e) {
                Debug.PrintException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            AddPager();
        }
    }


    /**
     * Keeps fragments and titles in two parallel lists that addFragment grows together, so index i
     * in one matches index i in the other. getCount uses the fragment list's size.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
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
}
