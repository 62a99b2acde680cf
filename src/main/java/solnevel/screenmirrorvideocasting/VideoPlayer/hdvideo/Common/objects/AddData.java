/*
 * Gson data holder; each public string field is filled from the JSON key in its SerializedName
 * annotation, and a key missing from the JSON leaves that field null.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Common.objects;

import com.google.gson.annotations.SerializedName;

public class AddData {
        @SerializedName("ads")
        public String ads;
        @SerializedName("banner")
        public String banner;
        @SerializedName("loader")
        public String loader;
        @SerializedName("counter")
        public String counter;
        @SerializedName("appname")
        public String appname;
        @SerializedName("applink")
        public String applink;
        @SerializedName("appicon")
        public String appicon;

    }
