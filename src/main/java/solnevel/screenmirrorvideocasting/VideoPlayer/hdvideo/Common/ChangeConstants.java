package solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Common;

import android.os.Environment;

import java.io.File;

public class ChangeConstants {

    /**
     * The favourites folder. It ends with a separator, because SetFav appends a file name to it.
     */
    public static String Dir_saved_path = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "VideoPlayer" + File.separator + "Favourite" + File.separator;
}
