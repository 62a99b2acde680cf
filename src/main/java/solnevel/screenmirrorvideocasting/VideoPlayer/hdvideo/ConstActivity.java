/*
 * Holds one static boolean flag, true by default, shared across the process.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo;

public class ConstActivity {

    public static boolean isActive_adMob = true;

}
