/*
 * Adapter that shows one row per video file path in a RecyclerView. Each row holds a list-mode
 * video player titled with the file name, a bitmap thumbnail, and share, delete, favourite and
 * full-screen buttons. Paths come in only through addAll, which replaces the whole list and
 * redraws. The buttons pass the row's path to static methods on VideoListing and Home, which do
 * the work outside the adapter.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Activity;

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
import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Common.Debug;

public class ADPvideoList extends RecyclerView.Adapter<ADPvideoList.MyView> {

    private Context mContext;
    /**
     * Backing list of file paths. It starts empty, so no rows show until addAll is called.
     */
    private List<String> list = new ArrayList<>();
    private String TAG = "HDADPvideo";

    public ADPvideoList(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Holder that looks up the row's views once from item_videoview, so binding does not search
     * the layout again for each row.
     */
    public class MyView extends RecyclerView.ViewHolder {
        public LinearLayout ll_main;
        public LinearLayout ll_share, ll_delete, ll_fave, ll_full;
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

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_videoview, parent, false);
        return new MyView(itemView);
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds, each padded to two digits. For
     * example, 3725 gives 1 hour and a remainder of 125, which is 2 minutes and 5 seconds, so
     * "01:02:05". Hours are not capped: 360000 gives "100:00:00".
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
        // path is final so each click listener below keeps the path of the position bound now.
        // Rows are recycled, so every bind replaces the listeners set on the previous bind.
        final String path = list.get(position);
        File file = new File(path);

        // SCREEN_LAYOUT_LIST puts the player in its in-list layout. The title is the file name,
        // the part after the last separator.
        holder.jcVideoPlayerStandard.setUp(path, JCVideoPlayerStandard.SCREEN_LAYOUT_LIST, file.getName());
        Debug.e(TAG, "-------" + holder.jcVideoPlayerStandard.currentTimeTextView.getText());

        // Loads the file at this path as a bitmap, center-cropped into the player's thumbnail
        // view.
        Glide.with(mContext).load(list.get(position))
                .asBitmap()
                .centerCrop()
                .into(holder.jcVideoPlayerStandard.thumbImageView);

        holder.ll_share.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                VideoListing.ShareImage(path);
            }
        });

        holder.ll_delete.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Debug.e(TAG, "------MAX-" + holder.jcVideoPlayerStandard.totalTimeTextView.getText());
                VideoListing.DeleteImage(path);

            }
        });

        holder.ll_fave.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                Debug.e(TAG, "------MAX-" + holder.jcVideoPlayerStandard.totalTimeTextView.getText());
                Home.SetFav(path);
            }
        });

        holder.ll_full.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                Debug.e(TAG, "------MAX-" + holder.jcVideoPlayerStandard.totalTimeTextView.getText());
                Home.ShowFull(path);

            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the contents rather than appending, so calling it twice with the same list still
     * leaves one copy of each path. notifyDataSetChanged then rebinds every visible row.
     */
    public void addAll(ArrayList<String> new_list) {
        list.clear();
        list.addAll(new_list);
        notifyDataSetChanged();
    }
}
