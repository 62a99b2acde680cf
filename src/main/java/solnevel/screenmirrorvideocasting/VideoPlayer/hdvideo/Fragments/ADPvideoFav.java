/*
 * RecyclerView adapter for a list of saved video paths, with share, delete and full-screen buttons
 * per row and the favourite button hidden. Binding works as in the main video adapter: the player
 * is set up with the path and file name, Glide loads a thumbnail, and listeners pass the row's
 * path to static calls. Delete and full-screen clicks record the chosen action in ad_str (1 or 0)
 * and save the player's total-time text. VideoAdListener.onAdClosed then reads ad_str to repeat
 * that action with the path in the field str.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import solnevel.screenmirrorvideocasting.R;
import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Activity.Home;
import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Common.Debug;

public class ADPvideoFav extends RecyclerView.Adapter<ADPvideoFav.MyView> {
    private String TAG = "HDADPvideo";
    private List<String> list = new ArrayList<>();
    private Context mContext;

    /**
     * str is the path onAdClosed acts on; data and data1 keep the total-time text from the last
     * full-screen and delete clicks, used only in logs.
     */
    String str,data,data1;
    /**
     * Pending action for onAdClosed: 0 for full screen, 1 for delete; the most recent click sets
     * it.
     */
    private int ad_str;

    public ADPvideoFav(Context context) {
        this.mContext = context;

    }

    @Override
    public ADPvideoFav.MyView onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.item_videoview, viewGroup, false);
        ADPvideoFav.MyView myView = new ADPvideoFav.MyView(view);
        return myView;

    }

    /**
     * Formats seconds as hh:mm:ss; 59 gives "00:00:59" and 3600 gives "01:00:00".
     */
    private String getTime(int seconds) {
        int hr = seconds / 3600;
        int rem = seconds % 3600;
        int mn = rem / 60;
        int sec = rem % 60;
        return String.format("%02d", hr) + ":" + String.format("%02d", mn) + ":" + String.format("%02d", sec);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(final MyView holder, final int position) {
        // Each row's listeners keep their own path instead of the last bound one
        final String str = list.get(position);
        File file = new File(str);
        // The file name, without its folders, becomes the player's title.
        holder.jcVideoPlayerStandard.setUp(str, JCVideoPlayerStandard.SCREEN_LAYOUT_LIST, file.getName());
        Debug.e(TAG,"-------"+holder.jcVideoPlayerStandard.currentTimeTextView.getText());
        Glide.with(mContext).load(list.get(position)).asBitmap().centerCrop().into(holder.jcVideoPlayerStandard.thumbImageView);

        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SavedVideoList.ShareImage(str);

            }
        });
        // Sets ad_str before deleting so a later ad close knows delete was the chosen action.
        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad_str =1;
                data1 = (String) holder.jcVideoPlayerStandard.totalTimeTextView.getText();
                Debug.e(TAG,"------MAX-"+holder.jcVideoPlayerStandard.totalTimeTextView.getText());

                SavedVideoList.DeleteImage(str);
            }
        });
        // Unlike the main list, this one hides favourite and keeps delete.
        holder.ll_fave.setVisibility(View.GONE);
        holder.ll_full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad_str =0;
                data = (String) holder.jcVideoPlayerStandard.totalTimeTextView.getText();
                Debug.e(TAG,"------MAX-"+holder.jcVideoPlayerStandard.totalTimeTextView.getText());

                Home.ShowFull(str);
            }
        });
    }

    public int getItemCount() {
        return this.list.size();
    }


    /**
     * Copies the paths in, so changes to the caller's list don't reach the adapter until the next
     * addAll.
     */
    public void addAll(ArrayList<String> arrayList) {
        this.list.clear();
        this.list.addAll(arrayList);
        notifyDataSetChanged();
    }

    public class MyView extends RecyclerView.ViewHolder {
        public LinearLayout ll_share, ll_delete, ll_main, ll_fave, ll_full;
        private LinearLayout nativeAdContainer;
        public JCVideoPlayerStandard jcVideoPlayerStandard;

        public MyView(View view) {
            super(view);
            ll_main = view.findViewById(R.id.ll_main);
            ll_share = view.findViewById(R.id.ll_share);
            ll_delete = view.findViewById(R.id.ll_delete);
            ll_fave = view.findViewById(R.id.ll_fave);
            ll_full = view.findViewById(R.id.ll_full);
            jcVideoPlayerStandard = view.findViewById(R.id.videoplayer);
            nativeAdContainer = view.findViewById(R.id.native_ad_container);
        }
    }
    class VideoAdListener implements AdListener
    {

        @SuppressLint("WrongConstant")
        @RequiresApi(api = 16)
        public void onAdClosed() {
            // The two checks are separate ifs, but ad_str holds one value, so at most one action
            // runs per close.
            if(ad_str==0){
                Debug.e(TAG,"------MAX-"+data);
                Home.ShowFull(str);
            }
            if(ad_str==1){
                Debug.e(TAG,"------MAX-"+data1);

                // Deletes the path held in the field, not the one captured by the row listener.
                SavedVideoList.DeleteImage(str);
            }
        }

        @Override
        public void onError(Ad ad, AdError adError) {
        }

        @Override
        public void onAdLoaded(Ad ad) {

        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }

    }
}
