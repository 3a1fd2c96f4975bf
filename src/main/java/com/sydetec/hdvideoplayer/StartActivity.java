/*
 * Builds the launcher screen from two media-store queries and a static list of other apps. Each
 * list's click handler moves its cursor to the tapped row, stores that row's file path in a Glob
 * field, and starts the matching player with the row position as an extra. The song handler also
 * stores the cursor's row count, which the music player uses for next and previous. A tap on the
 * grid opens the matching entry of Glob.appurl in a view intent.
 */
package com.sydetec.hdvideoplayer;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * Launcher screen: the media store's videos and songs, each row opening its player, and the grid of
 * the maker's other apps. Both players come back here with CLEAR_TOP.
 */
public class StartActivity extends Activity {
	/**
	 * These are kept as fields because the click handlers read the tapped row's path from them at
	 * tap time, long after onCreate returns.
	 */
	Cursor videocursor, audiocursor;
	ListView videolist, songlist;
	GridView appgrid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.startactivity);

		// SimpleCursorAdapter requires an _id column, hence _ID. The video and audio tables share
		// these media column names, so the same projection and mapping also serve the song list.
		String[] proj = { MediaStore.Video.Media._ID,
				MediaStore.Video.Media.DATA,
				MediaStore.Video.Media.DISPLAY_NAME };
		String[] from = { MediaStore.Video.Media.DISPLAY_NAME };
		int[] to = { android.R.id.text1 };

		// Sorted by _ID, the order VideoViewActivity walks with next and previous.
		videocursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				proj, null, null, MediaStore.Video.Media._ID);
		videolist = (ListView) findViewById(R.id.videolist);
		videolist.setAdapter(new SimpleCursorAdapter(this,
				android.R.layout.simple_list_item_1, videocursor, from, to, 0));
		videolist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The adapter shows the cursor's rows one to one, so the list position is also the
				// cursor position. A tap on the second row moves to row 1 and passes 1 as
				// "songpostion".
				videocursor.moveToPosition(position);
				Glob.mainvideopath = videocursor.getString(videocursor
						.getColumnIndex(MediaStore.Video.Media.DATA));
				Intent intent = new Intent(StartActivity.this,
						VideoViewActivity.class);
				intent.putExtra("songpostion", position);
				startActivity(intent);
			}
		});

		// The store's own order, as MusicPreviewActivity queries it.
		audiocursor = managedQuery(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				proj, null, null, null);
		songlist = (ListView) findViewById(R.id.songlist);
		songlist.setAdapter(new SimpleCursorAdapter(this,
				android.R.layout.simple_list_item_1, audiocursor, from, to, 0));
		songlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				audiocursor.moveToPosition(position);
				Glob.musicmainvideopath = audiocursor.getString(audiocursor
						.getColumnIndex(MediaStore.Audio.Media.DATA));
				// The count is read when the row is tapped, so it matches the library as it stands
				// at that moment. With two songs it is 2.
				Glob.totalsongnextprevise = audiocursor.getCount();
				Intent intent = new Intent(StartActivity.this,
						MusicPreviewActivity.class);
				intent.putExtra("audiopostion", position);
				startActivity(intent);
			}
		});

		appgrid = (GridView) findViewById(R.id.appgrid);
		// The cells come from Glob.allappname1 and Glob.allapplogourl, and the click handler
		// indexes Glob.appurl with the same position, so the three arrays must line up index by
		// index.
		appgrid.setAdapter(new Grid_Adapter(this, Glob.allappname1,
				Glob.allapplogourl));
		appgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse(Glob.appurl[position])));
			}
		});
	}
}
