/*
 * Binds a list of video file paths to rows that each hold a JCVideoPlayerStandard player, a Glide
 * thumbnail and three buttons. addAll replaces the whole list and redraws it. Each row's buttons
 * pass that row's path on: share goes to HDVideoListing.ShareImage, favourite to HDHome.SetFav and
 * full screen to HDHome.ShowFull. Both HDHome methods use the static context that HDHome.Init
 * sets, so the rows rely on that screen having run Init.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Activity;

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
import solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Common.Debug;

public class HDADPvideoList extends RecyclerView.Adapter<HDADPvideoList.MyView> {

    /**
     * Starts empty and is filled only through addAll, which replaces its contents; getItemCount
     * and onBindViewHolder both read it.
     */
    private List<String> list = new ArrayList<>();
    private Context mContext;
    private String TAG = "HDADPvideo";


    public HDADPvideoList(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_videoview, parent, false);
        return new MyView(itemView);
    }

    /**
     * Splits a second count into zero-padded hours, minutes and seconds; 3725 gives 1 hour with
     * 125 seconds left, which is 2 minutes and 5 seconds, so "01:02:05". Hours are not capped at
     * 24, so 90000 gives "25:00:00".
     */
    private String getTime(int seconds) {

        int hr = seconds / 3600;
        int rem = seconds % 3600;
        int mn = rem / 60;
        int sec = rem % 60;
        String hrStr = String.format("%02d", hr);
        String mnStr = String.format("%02d", mn);
        String secStr = String.format("%02d", sec);
        return hrStr + ":" + mnStr + ":" + secStr;

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(final MyView holder, final int position) {

        // path is final so the click listeners below capture this row's path; when the holder is
        // rebound to another position, new listeners replace these.
        final String path = list.get(position);
        final File file = new File(path);

        // The player gets the path as its source, the list layout mode, and the bare file name as
        // its title.
        holder.jcVideoPlayerStandard.setUp(path, JCVideoPlayerStandard.SCREEN_LAYOUT_LIST, file.getName());
        Debug.e(TAG, "-------" + holder.jcVideoPlayerStandard.currentTimeTextView.getText());
        // Glide loads the file at the path as a bitmap and centre-crops it into the player's
        // thumbnail view.
        Glide.with(mContext).load(list.get(position)).asBitmap().centerCrop().into(holder.jcVideoPlayerStandard.thumbImageView);
        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HDVideoListing.ShareImage(path);
            }
        });
        holder.ll_fave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Debug.e(TAG, "------MAX-" + holder.jcVideoPlayerStandard.totalTimeTextView.getText());
                HDHome.SetFav(path);
            }
        });
        holder.ll_full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Debug.e(TAG, "------MAX-" + holder.jcVideoPlayerStandard.totalTimeTextView.getText());
                HDHome.ShowFull(path);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Clearing first means two calls with the same list leave one copy. notifyDataSetChanged
     * rebinds every row, since no finer change is reported.
     */
    public void addAll(ArrayList<String> videoList) {
        this.list.clear();
        this.list.addAll(videoList);
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding does not search the
     * view tree each time.
     */
    public class MyView extends RecyclerView.ViewHolder {
        public JCVideoPlayerStandard jcVideoPlayerStandard;
        public LinearLayout ll_share, ll_fave, ll_full, ll_main;
        private LinearLayout nativeAdContainer;

        public MyView(View view) {
            super(view);
            ll_main = view.findViewById(R.id.ll_main);
            ll_share = view.findViewById(R.id.ll_share);
            ll_fave = view.findViewById(R.id.ll_fave);
            ll_full = view.findViewById(R.id.ll_full);
            jcVideoPlayerStandard = view.findViewById(R.id.videoplayer);
            nativeAdContainer = view.findViewById(R.id.native_ad_container);
        }
    }
}
