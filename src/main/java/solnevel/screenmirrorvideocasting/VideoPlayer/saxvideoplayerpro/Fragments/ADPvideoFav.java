/*
 * Shows a list of video file paths as rows, each an embedded player titled with the file name and
 * given a Glide thumbnail. addAll replaces the whole list and redraws every row. The share and
 * delete buttons pass the row's path to HDSavedVideoList's static methods, and the full-screen
 * button passes it to HDHome.ShowFull, so those classes do the real work.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import solnevel.screenmirrorvideocasting.R;
import solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Activity.HDHome;
import solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Common.Debug;

public class ADPvideoFav extends RecyclerView.Adapter<ADPvideoFav.MyView> {

    /**
     * Used only for Glide loads; inflation takes the parent's context instead.
     */
    private Context mContext;
    private List<String> list = new ArrayList<>();
    private String TAG = "HDADPvideo";
    String str,data,data1;
    private int ad_str;

    public ADPvideoFav(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_videoview_one, parent, false);
        return new MyView(view);
    }
    private String getTime(int timestamp) {
        int hours = timestamp / 3600;
        int remainder = timestamp % 3600;
        int minutes = remainder / 60;
        int seconds = remainder % 60;
        return String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
    }
    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(MyView holder, final int position) {
        // This local str shadows the field of the same name, and the click listeners below capture
        // the local, so each row acts on its own path rather than on the last one bound.
        String str = list.get(position);
        File file = new File(str);
        // The player is set up in its in-list layout, titled with the text after the last
        // separator, e.g. /x/clip.mp4 gives clip.mp4.
        holder.jcVideoPlayerStandard.setUp(str
                , JCVideoPlayerStandard.SCREEN_LAYOUT_LIST, file.getName());
        Debug.e(TAG,"-------"+holder.jcVideoPlayerStandard.currentTimeTextView.getText());
        // Glide decodes a still from the video at this path and center-crops it into the player's
        // thumbnail view, so a recycled row shows this video's image.
        Glide.with(mContext)
                .load(list.get(position))
                .asBitmap()
                .centerCrop()
                .into(holder.jcVideoPlayerStandard.thumbImageView);

        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HDSavedVideoList.ShareImage(str);
            }
        });
        // Delete passes the path to HDSavedVideoList.DeleteImage; this adapter's own list is
        // untouched, so rows change only when addAll is called again.
        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad_str =1;
                data1 = (String) holder.jcVideoPlayerStandard.totalTimeTextView.getText();
                Debug.e(TAG,"------MAX-"+holder.jcVideoPlayerStandard.totalTimeTextView.getText());
                HDSavedVideoList.DeleteImage(str);
            }
        });
        holder.ll_full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad_str =0;
                data = (String) holder.jcVideoPlayerStandard.totalTimeTextView.getText();
                Debug.e(TAG,"------MAX-"+holder.jcVideoPlayerStandard.totalTimeTextView.getText());
                HDHome.ShowFull(str);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Clears before copying, so the adapter holds exactly the given paths; the elements are copied
     * into this adapter's list, so later changes to the caller's list are not seen until the next
     * addAll, and every row is rebound.
     */
    public void addAll(ArrayList<String> videodata) {
        list.clear();
        list.addAll(videodata);
        notifyDataSetChanged();
    }

    /**
     * Looks up one row's views once, when the row is inflated, so binding does not search the view
     * tree again.
     */
    public class MyView extends RecyclerView.ViewHolder{
        public LinearLayout ll_main, ll_share, ll_delete,ll_full;
        private LinearLayout nativeAdContainer;

        public MyView(View view) {
            super(view);
            ll_main = view.findViewById(R.id.ll_main);
            ll_share = view.findViewById(R.id.ll_share);
            ll_delete = view.findViewById(R.id.ll_delete);
            ll_full = view.findViewById(R.id.ll_full);
            jcVideoPlayerStandard = view.findViewById(R.id.videoplayer);
            nativeAdContainer = view.findViewById(R.id.native_ad_container);

        }

        public JCVideoPlayerStandard jcVideoPlayerStandard;
    }
}
