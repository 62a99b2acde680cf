/*
 * Acts as the device's MediaStore for Robolectric tests. list records the absolute paths of the
 * given files and registers this provider under the MediaStore authority, after which a query on
 * that authority returns one DATA column row per recorded path, in list order. Because paths is
 * static and cleared first, each call to list replaces whatever an earlier call set.
 */
package solnevel.screenmirrorvideocasting;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part that Robolectric lacks: a MediaStore whose video table lists the given files.
 */
public class MediaStoreRows extends ContentProvider {
    static final List<String> paths = new ArrayList<>();

    public static void list(List<File> files) {
        paths.clear();
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Projection, selection, arguments and sort order are all ignored, so a query for any
        // table under the authority, filtered or not, gets these same rows.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA});
        for (String path : paths) {
            cursor.addRow(new Object[]{path});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
