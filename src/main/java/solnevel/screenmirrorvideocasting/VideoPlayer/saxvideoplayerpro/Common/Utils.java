/*
 * Gives this package hdvideo's static helpers, favourites folder included.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Common;

public class Utils extends solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Common.Utils {
}
