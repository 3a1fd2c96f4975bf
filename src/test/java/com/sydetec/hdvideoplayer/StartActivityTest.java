/*
 * Fills the library with two videos and two songs and launches StartActivity with the package's
 * launch intent. It then checks the list rows, the first grid cell, and the intent and Glob fields
 * each tap leaves for a player. The video test goes on to start VideoViewActivity from the
 * captured intent, to show that both screens agree on the tapped file.
 */
package com.sydetec.hdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the launcher lists the library, opens each player at the tapped row and shows the
 * grid of the maker's other apps.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	Activity start;
	String video2;

	@Before
	public void launch() throws Exception {
		Library library = new Library(tmp.getRoot());
		library.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "first.mp4", 10);
		video2 = library.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "second.mp4", 10);
		library.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "one.mp3", 10);
		library.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "two.mp3", 10);
		// This is the intent the home screen would send for this package.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.sydetec.hdvideoplayer");
		start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
	}

	static String row(ListView list, int i) {
		// Builds the row view straight from the adapter, so the check does not depend on which
		// rows the list has laid out.
		return ((TextView) list.getAdapter().getView(i, null, list)).getText().toString();
	}

	static void tap(ListView list, int i) {
		// The view argument can be null because StartActivity's handlers use only the position.
		list.performItemClick(null, i, list.getItemIdAtPosition(i));
	}

	@Test
	public void listsTheLibraryAndOpensTheVideoPlayerAtTheTappedRow() {
		ListView videos = start.findViewById(R.id.videolist);
		ListView songs = start.findViewById(R.id.songlist);
		assertEquals("first.mp4", row(videos, 0));
		assertEquals("second.mp4", row(videos, 1));
		assertEquals("one.mp3", row(songs, 0));
		assertEquals("two.mp3", row(songs, 1));
		assertEquals(Glob.allappname1[0], GridAdapterTest.name(start.findViewById(R.id.appgrid), 0));

		tap(videos, 1);
		Intent started = shadowOf(start).getNextStartedActivity();
		assertEquals(VideoViewActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(1, started.getIntExtra("songpostion", -1));
		// The video query sorts by _ID, and ids follow insertion order, so row 1 is second.mp4.
		assertEquals(video2, Glob.mainvideopath);
		Activity player = Robolectric.buildActivity(VideoViewActivity.class, started).setup().get();
		// The player's title comes from Glob.mainvideopath, which the tap set just before.
		assertEquals("second.mp4", ((TextView) player.findViewById(R.id.songname)).getText().toString());
	}

	@Test
	public void tappingASongOpensTheMusicPlayerWithTheSongCount() {
		tap((ListView) start.findViewById(R.id.songlist), 1);
		Intent started = shadowOf(start).getNextStartedActivity();
		assertEquals(MusicPreviewActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(1, started.getIntExtra("audiopostion", -1));
		// Two songs in the library give a count of 2.
		assertEquals(2, Glob.totalsongnextprevise);
	}
}
