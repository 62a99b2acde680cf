package solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Common;

public class Debug extends solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Common.Debug {

    public static void e(String tag, String msg) {
        m4e(tag, msg);
    }
}
