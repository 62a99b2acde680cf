/*
 * Drives the hdvideo screens on Robolectric with AppRun's two videos. It covers the splash timer,
 * the home scan and its three tabs, a refused permission, the rows of each tab, folder grouping
 * and opening, deletes and the Folder count, favourite copies, full-screen playback, sharing from
 * each list and the two-step back exit. Most tests start Home and pick a tab. They then read rows
 * or click row buttons and check the started intent, the toasts or the files on disk.
 */
package solnevel.screenmirrorvideocasting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import com.nabinbhandari.android.permissions.PermissionsActivity;

import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Activity.Home;
import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Activity.Spalsh;
import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Activity.VideoListing;
import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Activity.VideoShow;
import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Common.ChangeConstants;

@RunWith(RobolectricTestRunner.class)
public class HdVideoTest extends AppRun {

    @Test
    public void splashOpensHomeAfterSixSeconds() {
        Spalsh splash = Robolectric.buildActivity(Spalsh.class).setup().get();
        // Idling 5900 ms starts nothing, and the next 100 ms reaches 6000 ms, when Home starts and
        // the splash finishes. Together these pin the delay between those bounds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Home.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeScansTheVideosOnceAndBuildsThreeTabs() {
        // Home is started twice, and VideoList must still hold just a and b in order, so the
        // second start adds no duplicates.
        home(Home.class);
        Home home = home(Home.class);
        assertEquals(Arrays.asList(a.getPath(), b.getPath()), Home.VideoList);
        assertEquals(3, tabs(home).getTabCount());
        String[] titles = {"Video", "Folder", "favourite"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabs(home).getTabAt(i).getText());
            assertNotNull(tabs(home).getTabAt(i).getIcon());
        }
        assertEquals(View.GONE, home.findViewById(R.id.banner_container).getVisibility());
    }

    @Test
    public void refusedPermissionBuildsNoTabs() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).denyPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Home home = home(Home.class);
        Intent ask = nextStarted();
        assertEquals(PermissionsActivity.class.getName(), ask.getComponent().getClassName());
        PermissionsActivity permissions = open(PermissionsActivity.class, ask);
        // -1 is PERMISSION_DENIED for both permissions asked, so Home gets a refusal and must
        // build no tabs.
        permissions.onRequestPermissionsResult(0, ask.getStringArrayExtra("permissions"), new int[]{-1, -1});
        settle();
        assertEquals(0, tabs(home).getTabCount());
    }

    @Test
    public void videoTabShowsEachVideoWithShareFavouriteAndFullScreen() {
        RecyclerView videos = tab(home(Home.class), 0);
        assertEquals(Arrays.asList("a.mp4 Share Favourite Full screen", "b.mp4 Share Favourite Full screen"), rows(videos));
    }

    @Test
    public void folderTabCountsVideosByNameAndOpensTheFolder() throws Exception {
        // These two files only have .mp4 in their names, and the count must still be 2, for a and
        // b.
        video(movies, "a.mp4.srt");
        video(new File(movies, "x.mp4"), "notes.txt");
        RecyclerView folders = tab(home(Home.class), 1);
        assertEquals(Arrays.asList("Movies " + movies.getPath() + " 2"), rows(folders));
        tap(folders, 0);
        Intent open = nextStarted();
        assertEquals(VideoListing.class.getName(), open.getComponent().getClassName());
        assertEquals(movies.getPath(), open.getStringExtra("folderPath"));
        assertNull(nextStarted());
    }

    @Test
    public void aFolderRemovedAfterTheScanOpensEmpty() {
        RecyclerView folders = tab(home(Home.class), 1);
        // The row was built before the files and folder were removed, so the listing it opens
        // finds nothing and must show an empty list.
        assertTrue(a.delete() && b.delete() && movies.delete());
        tap(folders, 0);
        VideoListing listing = open(VideoListing.class, nextStarted());
        assertEquals(0, list(listing).getAdapter().getItemCount());
    }

    @Test
    public void deletingInAFolderUpdatesItsListAndTheFolderCount() {
        // The controller is kept so Home can be paused and resumed later, which is when the Folder
        // tab reads flagdelete.
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        settle();
        RecyclerView folders = tab(controller.get(), 1);
        VideoListing listing = open(VideoListing.class, new Intent().putExtra("folderPath", movies.getPath()));
        assertEquals(Arrays.asList("a.mp4 Share Delete Favourite Full screen", "b.mp4 Share Delete Favourite Full screen"), rows(list(listing)));
        click(list(listing), 0, R.id.ll_delete);
        assertFalse(a.exists());
        assertEquals("Successfully Deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("b.mp4 Share Delete Favourite Full screen"), rows(list(listing)));
        // The resume reloads the Folder tab, which now counts 1 for Movies and has reset
        // flagdelete to 0.
        controller.pause().resume();
        assertEquals(Arrays.asList("Movies " + movies.getPath() + " 1"), rows(folders));
        assertEquals(0, Home.flagdelete);
        // The file is already gone, so the delete fails, shows the failure toast and leaves the
        // list unchanged.
        VideoListing.DeleteImage(a.getPath());
        assertEquals("Something Went Wrong!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteCopiesTheVideoAndTheFavouriteTabListsIt() throws Exception {
        Home home = home(Home.class);
        tab(home, 1);
        VideoListing listing = open(VideoListing.class, new Intent().putExtra("folderPath", movies.getPath()));
        click(list(listing), 0, R.id.ll_fave);
        // The copy toasts once when it starts and once when it is done, which settle allows for.
        // The copy must then hold a.mp4's bytes.
        assertTrue(ShadowToast.showedToast("Coping.."));
        assertEquals("Copied..", ShadowToast.getTextOfLatestToast());
        File copy = new File(ChangeConstants.Dir_saved_path + "a.mp4");
        assertEquals("a.mp4", new String(java.nio.file.Files.readAllBytes(copy.toPath())));
        // Selecting the favourite tab makes it visible, and its refresh lists the new copy without
        // rebuilding the view.
        RecyclerView saved = tab(home, 2);
        assertEquals(Arrays.asList("a.mp4 Share Delete Full screen"), rows(saved));
        click(saved, 0, R.id.ll_delete);
        assertFalse(copy.exists());
        assertEquals(0, saved.getChildCount());
    }

    @Test
    public void favouriteOfAMissingFileCopiesNothing() {
        home(Home.class);
        // A missing source must leave the favourites folder empty, as AppRun left it.
        Home.SetFav(new File(movies, "gone.mp4").getPath());
        settle();
        assertEquals(0, new File(ChangeConstants.Dir_saved_path).list().length);
    }

    @Test
    public void fullScreenPlaysTheVideo() {
        // Row 1 is b.mp4, so its Full screen button must pass b's path as vpath.
        click(tab(home(Home.class), 0), 1, R.id.ll_full);
        Intent show = nextStarted();
        assertEquals(VideoShow.class.getName(), show.getComponent().getClassName());
        assertEquals(b.getPath(), show.getStringExtra("vpath"));
        ActivityController<VideoShow> controller = Robolectric.buildActivity(VideoShow.class, show).setup();
        JCVideoPlayerStandard player = (JCVideoPlayerStandard) ((android.view.ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        // setUp got the file URL and the name. PREPARING shows the start click began playback, and
        // after pause the player is back to NORMAL.
        assertEquals(Uri.fromFile(b).toString(), player.url);
        assertEquals("b.mp4", player.titleTextView.getText().toString());
        assertEquals(JCVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);
        controller.pause();
        assertEquals(JCVideoPlayer.CURRENT_STATE_NORMAL, player.currentState);
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void shareSendsTheVideoFromEachList() {
        Home home = home(Home.class);
        click(tab(home, 0), 0, R.id.ll_share);
        assertShared(a.getPath());
        VideoListing listing = open(VideoListing.class, new Intent().putExtra("folderPath", movies.getPath()));
        click(list(listing), 1, R.id.ll_share);
        assertShared(b.getPath());
        // The favourite is made by calling SetFav directly, and settle waits for the copy before
        // the tab is read.
        Home.SetFav(a.getPath());
        settle();
        click(tab(home, 2), 0, R.id.ll_share);
        // Sharing from the favourite tab sends the copy in Dir_saved_path, not the original in
        // Movies.
        assertShared(ChangeConstants.Dir_saved_path + "a.mp4");
    }

    @Test
    public void backAsksOnceThenFinishesWithinThreeSeconds() {
        Home home = home(Home.class);
        // The first back shows exit_msg and stays. At exactly 3000 ms canExit is already false,
        // since it needs uptime strictly below the end, so the second back only asks again (toast
        // 2). The third back, 2900 ms later, falls inside the new window and finishes.
        home.onBackPressed();
        assertEquals(home.getString(R.string.exit_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
