/*
 * RecyclerView adapter that lists folders and, for each one, counts the video files anywhere
 * beneath it. addAll replaces the rows and refreshes the view. Each bind shows the folder's full
 * path and last name. It then walks the folder tree with findVideos into a scratch list shared by
 * all rows and hides the row when the count is zero. findVideos is static, so it can be called
 * without an adapter.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import solnevel.screenmirrorvideocasting.R;

public class ADPfolder extends RecyclerView.Adapter<ADPfolder.MyView> {
    private String TAG = "HDPfolder";
    /**
     * Rows in display order; getItemCount reports their size, including rows later hidden for
     * having no videos.
     */
    public ArrayList<FolderModel> list = new ArrayList<>();
    private Context mContext;
    /**
     * Scratch buffer reused by every bind; only its size is read, so it must be cleared before
     * each scan.
     */
    private ArrayList<String> fileListmp4 = new ArrayList<>();


    public ADPfolder(Context context) {
        this.mContext = context;

    }
    @Override
    public ADPfolder.MyView onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.item_folder_list, viewGroup, false);
        ADPfolder.MyView myView = new ADPfolder.MyView(view);
        return myView;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(final MyView holder, final int position) {
        FolderModel folderModel = list.get(position);
        holder.tv_folder_path.setText(folderModel.getName());
        String s = folderModel.getName();
        // A path of "/storage/emulated/0/Movies" shows "Movies" here, with the full string in the
        // path view above.
        holder.tv_folder_name.setText(new File(s).getName());
        fileListmp4.clear();
        // Scans the whole subtree on every bind, so scrolling back to a row repeats the walk.
        findVideos(new File(folderModel.getName()), fileListmp4);
        holder.tv_folder_count.setText("" + fileListmp4.size());

        // Folders with no matching video collapse instead of being removed from the list.
        if(fileListmp4.size()==0){
            holder.ll_mian.setVisibility(View.GONE);
        }else {
            holder.ll_mian.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Walks the tree depth-first and adds the absolute paths of files whose name ends in a video
     * extension. A folder that is gone or can't be read adds nothing.
     */
    public static void findVideos(File file, ArrayList<String> arrayList) {
        File[] files = file.listFiles();
        if (files == null) {
            return;
        }
        for (File file2 : files) {
            if (file2.isDirectory()) {
                findVideos(file2, arrayList);
            } else if (file2.getName().endsWith(".mp4") || file2.getName().endsWith(".mkv") || file2.getName().endsWith(".avi") || file2.getName().endsWith(".3gp") || file2.getName().endsWith(".flv") || file2.getName().endsWith(".vob")) {
                arrayList.add(file2.getAbsolutePath());
            }
        }
    }

    public int getItemCount() {
        return this.list.size();
    }


    /**
     * Copies the given items instead of keeping the caller's list, so later changes to arrayList
     * don't show until addAll runs again.
     */
    public void addAll(ArrayList<FolderModel> arrayList) {
        this.list.clear();
        this.list.addAll(arrayList);
        notifyDataSetChanged();
    }

    public class MyView extends RecyclerView.ViewHolder {
        private LinearLayout nativeBannerAdContainerl;
        public TextView tv_folder_path, tv_folder_name, tv_folder_count;
        public LinearLayout ll_mian;

        public MyView(View view) {
            super(view);
            ll_mian = view.findViewById(R.id.ll_mian);
            tv_folder_name = view.findViewById(R.id.tv_folder_name);
            tv_folder_path = view.findViewById(R.id.tv_folder_path);
            tv_folder_count = view.findViewById(R.id.tv_folder_count);
            nativeBannerAdContainerl = view.findViewById(R.id.native_banner_ad_containerl);

        }
    }


}
