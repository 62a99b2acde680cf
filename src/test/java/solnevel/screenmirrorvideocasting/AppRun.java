/*
 * Base for the Robolectric tests. Before each test it writes two small files to Movies on external
 * storage, registers them with MediaStoreRows, grants the storage permissions and empties the
 * favourites folder. Its helpers start activities and drain the main looper while background work
 * posts back. They also select tabs, read row texts and send taps and clicks, so tests can drive
 * the screens as a user would.
 */
package solnevel.screenmirrorvideocasting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import solnevel.screenmirrorvideocasting.VideoPlayer.hdvideo.Common.ChangeConstants;

/**
 * What the tests share: two videos in Movies that the MediaStore lists, the storage permissions
 * granted, an empty favourites folder, and the steps a user takes.
 */
public abstract class AppRun {
    /**
     * The two video files and their folder, created fresh before each test.
     */
    protected File movies, a, b;

    @Before
    public void videos() throws IOException {
        movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        a = video(movies, "a.mp4");
        b = video(movies, "b.mp4");
        MediaStoreRows.list(Arrays.asList(a, b));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // listFiles gives null when the folder does not exist yet, so that case is treated as an
        // empty folder.
        File[] saved = new File(ChangeConstants.Dir_saved_path).listFiles();
        for (File file : saved == null ? new File[0] : saved) {
            file.delete();
        }
    }

    protected static File video(File dir, String name) throws IOException {
        // The folder is made first. Each file holds its own name as content, e.g. a.mp4 holds the
        // 5 bytes "a.mp4", so a copy can be checked by reading it back.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        return file;
    }

    /** Runs the main looper until the background work that the app started has posted back. */
    protected static void settle() {
        // Fifteen rounds of idle plus a 20 ms sleep give other threads about 300 ms to post their
        // results. The last idle runs whatever they posted during the final sleep.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts a home and waits for its tabs. */
    protected static <T extends Activity> T home(Class<T> type) {
        // setup drives create, start and resume, then settle lets the scan and the tab setup post
        // back.
        T home = Robolectric.buildActivity(type).setup().get();
        settle();
        return home;
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static TabLayout tabs(Activity home) {
        return (TabLayout) home.findViewById(R.id.tabs);
    }

    /** Shows tab i, as a tap on it does, and gives its list. */
    protected static RecyclerView tab(Activity home, int i) {
        ViewPager pager = (ViewPager) home.findViewById(R.id.pager);
        tabs(home).getTabAt(i).select();
        settle();
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
        return (RecyclerView) page.findViewById(R.id.recycler_view);
    }

    protected static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recycler_view);
    }

    /** The visible texts of each row that the list shows. */
    protected static List<String> rows(RecyclerView list) {
        settle();
        List<String> rows = new ArrayList<>();
        // Only attached children are read, so rows scrolled out of view are not in the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(list.getChildAt(i), row);
            rows.add(row.toString().trim());
        }
        return rows;
    }

    private static void texts(View view, StringBuilder row) {
        // A hidden view and everything under it are skipped, so a row holds only what is visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A text of exactly 00:00 is left out. Every other text is added with a trailing space,
        // which rows trims at the end.
        if (view instanceof TextView && !"00:00".equals(((TextView) view).getText().toString())) {
            row.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), row);
            }
        }
    }

    protected static void click(RecyclerView list, int row, int id) {
        list.getChildAt(row).findViewById(id).performClick();
        settle();
    }

    /** A tap on a row: down and up at one point. */
    protected static void tap(RecyclerView list, int row) {
        View child = list.getChildAt(row);
        // A point 5 px inside the row's top-left corner lands on that row. A down and an up 50 ms
        // apart at the same point make a single tap.
        float x = child.getX() + 5, y = child.getY() + 5;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Asserts that a chooser was opened to send the file at path. */
    protected static void assertShared(String path) {
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT, so the check unwraps it and
        // compares the stream with Uri.parse of the same path.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.parse(path), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
