/*
 * Checks the app-list fetch that each home starts. A local HTTP server on port 80 answers with the
 * JSON in LIST, and the tests read what the home stored in the default SharedPreferences. Both
 * counters are set to 4 before each test, so a value of 3 shows that an entry was applied and a 4
 * shows that none was. The tests cover a full fetch, an answer with no matching entry, no network,
 * and HDHome's own fetch.
 */
package solnevel.screenmirrorvideocasting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import applist.AppListServer;
import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Activity.Home;
import solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Activity.HDHome;

/**
 * Each home posts to its app-list server when it starts; here that is the stand-in in stubs/applist.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDataTest extends AppRun {
    static final Path LIST = Paths.get("stubs", "applist", "applist.json");
    HttpServer server;
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void server() throws Exception {
        server = AppListServer.start(80, LIST);
        Home.adcountRepate = 4;
        HDHome.adcountRepate = 4;
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private void awaitAnswer() {
        // Polls for up to 100 settle rounds, about 30 seconds, until the answer is stored, so a
        // slow fetch fails on the assertions instead of hanging.
        for (int i = 0; i < 100 && prefs.getString("updateappdata", null) == null; i++) {
            settle();
        }
    }

    @Test
    public void homeKeepsTheAnswerAndAppliesThisPackagesEntry() throws Exception {
        home(Home.class);
        awaitAnswer();
        // The stored answer must equal the file's text exactly, and LAST_META_DATE must be today's
        // date in dd-MM-yyyy.
        assertEquals(new String(Files.readAllBytes(LIST), "UTF-8"), prefs.getString("updateappdata", null));
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), prefs.getString("LAST_META_DATE", null));
        assertEquals(3, Home.adcountRepate);
        assertEquals("2", prefs.getString("DEFAULT_Loader", null));
        assertEquals("admob", prefs.getString("DEFAULT_ADS", null));
    }

    @Test
    public void noMatchingEntryLeavesTheSettings() {
        // With the server stopped, only the hand-written preference reaches DisplayMoreAppsData.
        // Its one entry names another package, so the counter and ad setting must stay as they
        // were.
        server.stop(0);
        Home home = home(Home.class);
        prefs.edit().putString("updateappdata", "{\"idioms\":[{\"applink\":\"com.example.otherapp\",\"counter\":\"5\",\"loader\":\"1\",\"ads\":\"facebook\"}]}").commit();
        home.DisplayMoreAppsData();
        assertEquals(4, Home.adcountRepate);
        assertNull(prefs.getString("DEFAULT_ADS", null));
    }

    @Test
    public void offlineAsksNothing() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network CheckInternet reports offline, and the check is that no
        // LAST_META_DATE gets stored.
        shadowOf(manager).setActiveNetworkInfo(null);
        home(Home.class).UpdateAppData();
        for (int i = 0; i < 10; i++) {
            settle();
        }
        assertNull(prefs.getString("LAST_META_DATE", null));
    }

    @Test
    public void hdHomeFetchesItsOwnList() {
        home(HDHome.class);
        awaitAnswer();
        assertEquals(3, HDHome.adcountRepate);
        assertEquals("admob", prefs.getString("DEFAULT_ADS", null));
    }
}
