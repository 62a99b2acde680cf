/*
 * Thin wrappers that write error messages and exception stack traces to the Android error log.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Common;

import android.util.Log;

public class Debug {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void PrintException(Exception e) {
        Log.e("Exception", Log.getStackTraceString(e));
    }
}
