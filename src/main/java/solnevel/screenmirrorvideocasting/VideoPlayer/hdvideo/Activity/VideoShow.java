package solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Activity;

import android.net.Uri;
import android.os.Bundle;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;

/**
 * Plays the file in the vpath extra in a player that fills this full-screen window.
 */
public class VideoShow extends LocalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JCVideoPlayerStandard player = new JCVideoPlayerStandard(this);
        setContentView(player);
        File file = new File(getIntent().getStringExtra("vpath"));
        // A file: URL, as the player asks before it streams any other URL off Wi-Fi.
        player.setUp(Uri.fromFile(file).toString(), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, file.getName());
        player.startButton.performClick();
    }

    @Override
    public void onBackPressed() {
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }
}
