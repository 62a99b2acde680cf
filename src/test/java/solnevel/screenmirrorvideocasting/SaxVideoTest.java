/*
 * Drives the video player's screens under Robolectric and checks what they show and start: the
 * splash's timed hand-off to HDHome, the home's three tabs, and the video, folder and favourite
 * lists with their share, favourite, delete and full-screen actions. Screens come from helpers
 * inherited from AppRun, and each started intent is read back with nextStarted. Besides views, the
 * tests read the app's static state directly (HDHome.VideoList, HDHome.flagdelete) and the files
 * under ChangeConstants.Dir_saved_path.
 */
package solnevel.screenmirrorvideocasting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Activity.HDHome;
import solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Activity.HDSpalsh;
import solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Activity.HDVideoListing;
import solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Activity.HDVideoShow;
import solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Common.ChangeConstants;
import solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Fragments.HDFolderList;

@RunWith(RobolectricTestRunner.class)
public class SaxVideoTest extends AppRun {

    @Test
    public void splashOpensHomeAfterSixSeconds() {
        HDSpalsh splash = Robolectric.buildActivity(HDSpalsh.class).setup().get();
        // Idling 5900 ms and then 100 ms more pins the hand-off to the 6000 ms mark: nothing is
        // started at 5.9 s, HDHome is started at 6 s and the splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(HDHome.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnTheSplashOpensNoHome() {
        ActivityController<HDSpalsh> controller = Robolectric.buildActivity(HDSpalsh.class).setup();
        // Back and a full teardown come before the 6 s pass, so idling the whole 6000 ms
        // afterwards must still start nothing.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertNull(nextStarted());
    }

    @Test
    public void homeScansTheVideosOnceAndBuildsThreeTabs() {
        // The first home is thrown away: after a second one, VideoList must still hold just the
        // two paths, so a repeated scan may not add them again.
        home(HDHome.class);
        HDHome home = home(HDHome.class);
        assertEquals(Arrays.asList(a.getPath(), b.getPath()), HDHome.VideoList);
        assertEquals(3, tabs(home).getTabCount());
        String[] titles = {"Video", "Folder", "favourite"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabs(home).getTabAt(i).getText());
        }
    }

    @Test
    public void videoTabSharesFavouritesAndPlaysEachVideo() {
        RecyclerView videos = tab(home(HDHome.class), 0);
        // Each Video-tab row has four actions; the favourite tab's rows further down have no
        // Favourite.
        assertEquals(Arrays.asList("a.mp4 Share Delete Favourite Full screen", "b.mp4 Share Delete Favourite Full screen"), rows(videos));
        click(videos, 1, R.id.ll_share);
        assertShared(b.getPath());
        // Favourite copies the second file into Dir_saved_path under the same name and shows both
        // toasts, matched by their exact text.
        click(videos, 1, R.id.ll_fave);
        assertTrue(new File(ChangeConstants.Dir_saved_path + "b.mp4").exists());
        assertTrue(ShadowToast.showedToast("Coping..") && ShadowToast.showedToast("Copied.."));
        click(videos, 1, R.id.ll_full);
        Intent show = nextStarted();
        assertEquals(HDVideoShow.class.getName(), show.getComponent().getClassName());
        assertEquals(b.getPath(), show.getStringExtra("vpath"));
    }

    @Test
    public void folderTabGivesOneRowPerFolderWithItsCount() throws Exception {
        // Clips is a sibling of the Movies folder, so the folder tab must show two rows, each as
        // name, path and count: 1 for Clips and 2 for Movies.
        File clips = new File(movies.getParentFile(), "Clips");
        File c = video(clips, "c.mp4");
        MediaStoreRows.list(Arrays.asList(a, b, c));
        List<String> rows = rows(tab(home(HDHome.class), 1));
        Collections.sort(rows);
        assertEquals(Arrays.asList("Clips " + clips.getPath() + " 1", "Movies " + movies.getPath() + " 2"), rows);
    }

    @Test
    public void oneTapOnAFolderOpensItsVideosOnceAfterAReload() {
        ActivityController<HDHome> controller = Robolectric.buildActivity(HDHome.class).setup();
        settle();
        RecyclerView folders = tab(controller.get(), 1);
        // A flagdelete of 1 marks a pending reload; the pause and resume must take it, resetting
        // it to 0, before the tap.
        HDHome.flagdelete = 1;
        controller.pause().resume();
        settle();
        assertEquals(0, HDHome.flagdelete);
        tap(folders, 0);
        Intent open = nextStarted();
        assertEquals(HDVideoListing.class.getName(), open.getComponent().getClassName());
        assertEquals(movies.getPath(), open.getStringExtra("folderPath"));
        assertNull(nextStarted());

        HDVideoListing listing = open(HDVideoListing.class, open);
        RecyclerView videos = list(listing);
        assertEquals(Arrays.asList("a.mp4 Share Delete Favourite Full screen", "b.mp4 Share Delete Favourite Full screen"), rows(videos));
        click(videos, 0, R.id.ll_share);
        assertShared(a.getPath());
        click(videos, 0, R.id.ll_full);
        assertEquals(a.getPath(), nextStarted().getStringExtra("vpath"));
    }

    @Test
    public void bannerLoadsOnlineAndIsHiddenOffline() {
        // The banner is looked up in the folder tab's page; with a network the app has asked for
        // an ad, which the AdView stub records as loading.
        AdView online = (AdView) ((View) tab(home(HDHome.class), 1).getParent()).findViewById(R.id.adView);
        assertTrue(online.isLoading());
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a fresh home hides btm1 and never asks its AdView for an ad.
        shadowOf(manager).setActiveNetworkInfo(null);
        View page = (View) tab(home(HDHome.class), 1).getParent();
        assertEquals(View.GONE, ((View) page.findViewById(R.id.btm1)).getVisibility());
        assertFalse(((AdView) page.findViewById(R.id.adView)).isLoading());
    }

    @Test
    public void favouriteTabListsTheCopiesAndDeletesThem() {
        HDHome home = home(HDHome.class);
        tab(home, 1);
        // SetFav is called statically with the original path; the row that then appears in the
        // favourite tab stands for the copy in Dir_saved_path, as the share below shows.
        HDHome.SetFav(a.getPath());
        settle();
        RecyclerView saved = tab(home, 2);
        assertEquals(Arrays.asList("a.mp4 Share Delete Full screen"), rows(saved));
        click(saved, 0, R.id.ll_share);
        assertShared(ChangeConstants.Dir_saved_path + "a.mp4");
        click(saved, 0, R.id.ll_full);
        assertEquals(HDVideoShow.class.getName(), nextStarted().getComponent().getClassName());
        // Delete removes the copy, empties the list and sets HDHome.flagdelete to 1, the flag that
        // the reload test shows being reset on resume.
        click(saved, 0, R.id.ll_delete);
        assertFalse(new File(ChangeConstants.Dir_saved_path + "a.mp4").exists());
        assertEquals(0, saved.getChildCount());
        assertEquals(1, HDHome.flagdelete);
    }

    @Test
    public void folderListSharesSendsToWhatsAppAndDeletes() {
        tab(home(HDHome.class), 1);
        HDFolderList.ShareImage(a.getPath());
        assertShared(a.getPath());
        // StatusW aims its intent at the com.whatsapp package and puts the raw path, parsed as a
        // Uri, in EXTRA_STREAM.
        HDFolderList.StatusW(a.getPath());
        Intent status = nextStarted();
        assertEquals("com.whatsapp", status.getPackage());
        assertEquals(Uri.parse(a.getPath()), status.getParcelableExtra(Intent.EXTRA_STREAM));
        // A path with no file gives the failure toast; an existing file is removed and gives the
        // success toast.
        HDFolderList.DeleteImage(new File(movies, "gone.mp4").getPath());
        assertEquals("Something Went Wrong!", ShadowToast.getTextOfLatestToast());
        HDFolderList.DeleteImage(a.getPath());
        assertEquals("Successfully Deleted.", ShadowToast.getTextOfLatestToast());
        assertFalse(a.exists());
    }

    @Test
    public void backFinishesHome() {
        HDHome home = home(HDHome.class);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
