/*
 * Wraps the JSON array under the key idioms as a list of AddData, starting as an empty list.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Common.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MetaValuesData {
    @SerializedName("idioms")
    public ArrayList<AddData> addDatas = new ArrayList<>();
}
