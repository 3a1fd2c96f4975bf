// Stand-in for the device's media store provider (authority "media"), which Robolectric does not
// bring in a usable form: its own fake keeps every kind of media in one table. This one keeps
// videos and songs apart, in an in-memory SQLite database, one table each. The start and the
// tests register it with Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
// As the device's media store does, it hears ACTION_MEDIA_SCANNER_SCAN_FILE for file:// paths and
// drops the rows of a scanned path whose file is gone.
package mediastore;

import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {
	private static final String[] TABLES = { "video", "audio" };
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		for (String table : TABLES) {
			db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ " _data TEXT, _display_name TEXT, _size INTEGER, duration INTEGER,"
					+ " date_added INTEGER)");
		}
		IntentFilter scan = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		scan.addDataScheme("file");
		getContext().registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String path = intent.getData().getPath();
				if (!new File(path).exists()) {
					for (String table : TABLES) {
						db.delete(table, "_data = ?", new String[] { path });
					}
				}
			}
		}, scan);
		return true;
	}

	/** content://media/external/{video|audio}/media[/ID]: the second segment names the table. */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		List<String> segments = uri.getPathSegments();
		if (segments.size() > 3) {
			selection = DatabaseUtils.concatenateWhere(selection, "_id = ?");
			selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs,
					new String[] { segments.get(3) });
		}
		return db.query(segments.get(1), projection, selection, selectionArgs, null, null,
				sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, db.insert(uri.getPathSegments().get(1), null, values));
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	/**
	 * Deletes nothing and returns 0, while the device's media store removes matching rows and
	 * returns their count.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	/**
	 * Likewise changes nothing, where the device's updates matching rows.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
