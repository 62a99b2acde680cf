/*
 * Same shape as FrameData: Gson reads name into file and id into id, and matches the three
 * unannotated fields by their own names.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Common.objects;

import com.google.gson.annotations.SerializedName;

public class ImageData {
    @SerializedName("name")
    public String file;
    @SerializedName("id")
    public String id;
    public String sdcardPath;
    public boolean isSeleted = false;
    public long lastModified;
}
