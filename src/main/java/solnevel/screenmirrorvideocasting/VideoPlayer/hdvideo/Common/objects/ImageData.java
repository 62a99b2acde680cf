/*
 * Gson maps "name" to file and "id" to id; isSeleted starts false and the other fields keep their
 * defaults.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Common.objects;

import com.google.gson.annotations.SerializedName;

public class ImageData {

    public boolean isSeleted = false;
    public long lastModified;
    @SerializedName("name")
    public String file;
    @SerializedName("id")
    public String id;
    public String sdcardPath;
}
