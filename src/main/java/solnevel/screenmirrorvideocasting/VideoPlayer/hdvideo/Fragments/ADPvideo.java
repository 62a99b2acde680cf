/*
 * RecyclerView adapter showing one video player row per file path, with share, favourite and
 * full-screen buttons; the delete button is hidden. Each bind sets up the player with the path and
 * the file name as its title and loads a centre-cropped thumbnail with Glide. It also wires the
 * buttons to static calls that take the row's path. The full-screen click also stores the path and
 * the player's total-time text in fields and sets ad_str to 0. VideoAdListener.onAdClosed can then
 * open the same video once an ad closes.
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

public class ADPvideo extends RecyclerView.Adapter<ADPvideo.MyView> {
    private String TAG = "HDADPvideo";
    private List<String> list = new ArrayList<>();
    private Context mContext;

    /**
     * Last path sent to full screen; VideoAdListener reads it, not the row listeners.
     */
    String str;
    /**
     * 0 marks full screen as the action to run when an ad closes.
     */
    private int ad_str;
    /**
     * Total-time text of the player when full screen was pressed, used only for logging on ad
     * close.
     */
    String data;


    public ADPvideo(Context context) {
        this.mContext = context;

    }

    @Override
    public ADPvideo.MyView onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.item_videoview, viewGroup, false);
        ADPvideo.MyView myView = new ADPvideo.MyView(view);
        return myView;

    }

    /**
     * Splits seconds into zero-padded hours, minutes and seconds: 3725 gives 1 h and a remainder
     * of 125, which is 2 min 5 s, so "01:02:05"; more than 99 hours prints more digits.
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
        // This local shadows the field str. The listeners below capture this row's path; full
        // screen also keeps it in the field for onAdClosed.
        final String str = list.get(position);
        File file = new File(str);
        holder.jcVideoPlayerStandard.setUp(str, JCVideoPlayerStandard.SCREEN_LAYOUT_LIST, file.getName());
        Debug.e(TAG, "-------" + holder.jcVideoPlayerStandard.currentTimeTextView.getText());
        // Loads the path as a bitmap, cropped to fill the player's thumbnail view.
        Glide.with(mContext).load(list.get(position)).asBitmap().centerCrop().into(holder.jcVideoPlayerStandard.thumbImageView);

        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoGridList.ShareImage(str);
            }
        });
        // This list has no delete action, so the button is hidden on every bind.
        holder.ll_delete.setVisibility(View.GONE);
        holder.ll_fave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Debug.e(TAG,"------MAX-"+holder.jcVideoPlayerStandard.totalTimeTextView.getText());

                Home.SetFav(str);
            }
        });
        holder.ll_full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad_str=0;
                // Copied to the field because onAdClosed runs after this listener returns and has
                // no other way to reach the row's path.
                ADPvideo.this.str = str;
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
     * Replaces all rows with a copy of the given paths and redraws the whole list.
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
            // Reopens the path last stored by a full-screen click once the ad is dismissed.
            if(ad_str==0){
                Debug.e(TAG,"------MAX-"+data);
                Home.ShowFull(str);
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
