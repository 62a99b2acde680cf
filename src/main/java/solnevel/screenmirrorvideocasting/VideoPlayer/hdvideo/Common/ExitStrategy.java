package solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Common;

import android.os.SystemClock;

/**
 * Back-to-exit window: after startExitDelay(ms), canExit() is true until ms have passed.
 */
public class ExitStrategy {

    private static long exitUntil;

    public static boolean canExit() {
        return SystemClock.uptimeMillis() < exitUntil;
    }

    public static void startExitDelay(long ms) {
        exitUntil = SystemClock.uptimeMillis() + ms;
    }
}
