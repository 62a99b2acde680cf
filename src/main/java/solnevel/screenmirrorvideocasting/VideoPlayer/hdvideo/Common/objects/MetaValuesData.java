/*
 * Gson fills addDatas from the JSON array under "idioms"; without that key it stays an empty list.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Common.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MetaValuesData {
    @SerializedName("idioms")
    public ArrayList<AddData> addDatas = new ArrayList<>();
}
