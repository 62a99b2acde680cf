/*
 * Gives this package hdvideo's favourites folder path under its own name.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Common;

public class ChangeConstants extends solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Common.ChangeConstants {
}
