package solnevel.screenmirrorvideocasting;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Activity.Spalsh;
import solnevel.screenmirrorvideocasting.VideoPlayer.saxvideoplayerpro.Activity.HDSpalsh;

/**
 * Starts the app under Robolectric, the host that runs it here; a launcher, not a test, as it
 * asserts nothing. mvn -q test -Dtest=Start -Dvideos=DIR
 * It does the host's part: lists the files in DIR to the app as the MediaStore's video rows and
 * grants the storage permissions. Then it opens each player's splash, lets its 6 s pass, opens the
 * home that the splash started and prints what each of its tabs shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class Start {

    @Test
    public void run() {
        List<File> videos = new ArrayList<>();
        File[] files = new File(System.getProperty("videos", ".")).getAbsoluteFile().listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (file.isFile()) {
                videos.add(file);
            }
        }
        videos.sort(null);
        MediaStoreRows.list(videos);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        show(Spalsh.class);
        show(HDSpalsh.class);
    }

    private static void show(Class<? extends Activity> splashType) {
        Activity splash = Robolectric.buildActivity(splashType).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent started = shadowOf(splash).getNextStartedActivity();
        Activity home;
        try {
            home = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        AppRun.settle();
        System.out.println();
        System.out.println("== " + splash.getTitle() + ": " + home.getClass().getSimpleName());
        TabLayout tabs = AppRun.tabs(home);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            List<String> rows = AppRun.rows(AppRun.tab(home, i));
            System.out.println("[" + tabs.getTabAt(i).getText() + "] " + rows.size() + " rows");
            for (String row : rows) {
                System.out.println("  " + row);
            }
        }
    }
}
