package solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Activity;

import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Activity.VideoShow;

/**
 * The same full-screen player as hdvideo's, on the vpath extra.
 */
public class HDVideoShow extends VideoShow {
}
