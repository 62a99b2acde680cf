/*
 * Holds one entry decoded by Gson, each field filled from the JSON key named in its
 * @SerializedName; every value, counter included, is kept as a string.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Common.objects;

import com.google.gson.annotations.SerializedName;

public class AddData {

    @SerializedName("appname")
    public String appname;

    @SerializedName("appicon")
    public String appicon;

    @SerializedName("applink")
    public String applink;

    @SerializedName("ads")
    public String ads;

    @SerializedName("banner")
    public String banner;

    @SerializedName("loader")
    public String loader;

    @SerializedName("counter")
    public String counter;
}
