/*
 * Gson reads JSON "name" into file and "id" into id; unannotated fields match keys by their own
 * names.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Common.objects;

import com.google.gson.annotations.SerializedName;

public class FrameData {

    public boolean isSeleted = false;
    public long lastModified;
    @SerializedName("name")
    public String file;
    @SerializedName("id")
    public String id;
    public String sdcardPath;
}
