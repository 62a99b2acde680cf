/*
 * Gives this package hdvideo's logging helpers under its own name.
 */
package solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Common;

public class Debug extends solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Common.Debug {
}
