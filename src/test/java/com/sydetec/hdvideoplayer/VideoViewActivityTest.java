/*
 * Drives VideoViewActivity over three videos through its buttons, dialogs and touches.
 * ShadowVideoView stands in for playback. prepare() sets a duration and fires the view's prepared
 * listener with a MediaPlayer that reports a chosen frame size. idle() advances the main looper so
 * the screen's timed updates run. start(row) sets the Glob fields StartActivity would set, plus a
 * paused flag and Glob.unhidealllayout at 55, so the tests also show that the screen resets them
 * on start.
 */
package com.sydetec.hdvideoplayer;

import static com.sydetec.hdvideoplayer.Library.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.text.SimpleDateFormat;

/** VideoViewActivity, started as StartActivity starts it, over a library of three videos. */
@RunWith(RobolectricTestRunner.class)
public class VideoViewActivityTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	String[] paths = new String[3];
	VideoViewActivity player;
	CustomVideoView video;

	@Before
	public void library() throws Exception {
		Library library = new Library(tmp.getRoot());
		for (int i = 0; i < 3; i++) {
			// Each file is 1234567 bytes, which the properties dialog lists as "1.18 MB".
			paths[i] = library.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "v" + i + ".mp4", 1234567);
		}
	}

	void start(int row) {
		Glob.mainvideopath = paths[row];
		Glob.stopsongstop = 1;  // as a pause and a lock on an earlier screen leave them
		Glob.unhidealllayout = 55;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoViewActivity.class);
		player = Robolectric.buildActivity(VideoViewActivity.class,
				intent.putExtra("songpostion", row)).setup().get();
		video = player.findViewById(R.id.video_view);
	}

	ShadowVideoView shadowVideo() {
		return shadowOf(video);
	}

	void prepare(int duration, final int width, final int height) {
		shadowVideo().setDuration(duration);
		// Only the size getters are overridden, because the screen reads the frame size from the
		// player given to onPrepared. The properties test expects it back as "640*360".
		shadowVideo().getOnPreparedListener().onPrepared(new MediaPlayer() {
			public int getVideoWidth() {
				return width;
			}

			public int getVideoHeight() {
				return height;
			}
		});
	}

	String text(int id) {
		return ((TextView) player.findViewById(id)).getText().toString();
	}

	void click(int id) {
		player.findViewById(id).performClick();
	}

	@Test
	public void playsTheFileShowsItsTimesSeeksAndLoopsAtTheEnd() {
		start(0);
		assertEquals("v0.mp4", text(R.id.songname));
		assertEquals(paths[0], shadowVideo().getVideoPath());
		// 125999 ms is 2 min 5.999 s. The formatter keeps whole seconds, so the end label reads
		// "02:05".
		prepare(125999, 640, 360);
		assertTrue(video.isPlaying());
		SeekBar bar = player.findViewById(R.id.seekBar1);
		// The bar's max is the duration in milliseconds, unlike the music bar's 0 to 100.
		assertEquals(125999, bar.getMax());
		assertEquals("02:05", text(R.id.end));
		// Calling the listener with fromUser true makes the screen seek the view to 65000 ms.
		// After 1 s of looper time, the label and bar show that position.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 65000, true);
		assertEquals(65000, video.getCurrentPosition());
		idle(1000);
		assertEquals("01:05", text(R.id.start));
		assertEquals(65000, bar.getProgress());
		// Pausing the view stands in for the video reaching its end. Within 1 s the screen expects
		// it to play again from 0, which is the loop.
		video.pause();
		idle(1000);
		assertTrue(video.isPlaying());
		assertEquals(0, video.getCurrentPosition());
	}

	@Test
	public void playPauseStopsAndResumes() {
		start(0);
		prepare(125999, 640, 360);
		click(R.id.playpause);
		assertFalse(video.isPlaying());
		// start already set the flag to 1, so this shows that pausing leaves it at 1.
		assertEquals(1, Glob.stopsongstop);
		assertEquals(R.drawable.play, art(player.findViewById(R.id.playpause)));
		// 3 s of idle time shows that no timed update resumes a paused video.
		idle(3000);
		assertFalse(video.isPlaying());
		click(R.id.playpause);
		assertTrue(video.isPlaying());
		assertEquals(R.drawable.pause, art(player.findViewById(R.id.playpause)));
	}

	@Test
	public void nextAndPreviousWrapAroundTheLibrary() {
		start(2);
		// From row 2, next wraps to row 0. From row 0, previous wraps to row 2 and then moves on
		// to row 1; unlike the music player, both directions wrap.
		click(R.id.btnnext);
		assertEquals("v0.mp4", text(R.id.songname));
		assertEquals(paths[0], shadowVideo().getVideoPath());
		click(R.id.btnprevise);
		assertEquals("v2.mp4", text(R.id.songname));
		assertEquals(paths[2], shadowVideo().getVideoPath());
		click(R.id.btnprevise);
		assertEquals(paths[1], shadowVideo().getVideoPath());
	}

	@Test
	public void volumeDialogSetsTheMusicStream() {
		start(0);
		volumeDialog(player.findViewById(R.id.btnvolume));
	}

	@Test
	public void brightnessDialogWritesTheSystemSetting() throws Exception {
		// Seeding 100 shows that the dialog's starting position comes from the system setting.
		Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, 100);
		start(0);
		click(R.id.btnbrigthness);
		SeekBar bar = dialog().findViewById(R.id.brithnessseekbar);
		assertEquals(100, bar.getProgress());
		// Releasing the bar at 200 writes 200 as the system brightness and closes the dialog.
		drag(bar, 200);
		assertEquals(200, Settings.System.getInt(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS));
		assertFalse(dialog().isShowing());
	}

	/**
	 * Picks a size item and checks CustomVideoView's measured size, which is the last size given
	 * to setFixedVideoSize.
	 */
	void size(int item, int width, int height) {
		click(R.id.btnzoominout);
		shadowOf(dialog()).clickOnItem(item);
		idle(0);
		assertEquals(width, video.getMeasuredWidth());
		assertEquals(height, video.getMeasuredHeight());
	}

	@Test
	public void screenSizeChoicesSizeTheVideo() {
		start(0);
		int width = player.getResources().getDisplayMetrics().widthPixels;
		// Items 1 to 4 give 350×350, then screen width by 500, 800 and 1500. Item 0 fills the
		// whole display.
		size(1, 350, 350);
		size(2, width, 500);
		size(3, width, 800);
		size(4, width, 1500);
		size(0, width, player.getResources().getDisplayMetrics().heightPixels);
		click(R.id.btnzoominout);
		assertEquals(0, dialog().getListView().getCheckedItemPosition());
		// The choice is made without idling, yet reopening shows item 3 checked, so the dialog's
		// checked item follows the last pick.
		shadowOf(dialog()).clickOnItem(3);
		click(R.id.btnzoominout);
		assertEquals(3, dialog().getListView().getCheckedItemPosition());
	}

	@Test
	public void audioTrackDisableMutesTheMusicStream() {
		start(0);
		audioTrackDialog(player.findViewById(R.id.btnaudiotrack));
	}

	@Test
	public void propertiesListTheFileAndTheMedia() {
		ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(paths[0]),
				MediaMetadataRetriever.METADATA_KEY_DURATION, "3725000");
		start(0);
		prepare(125999, 640, 360);
		click(R.id.btnpropeties);
		File file = new File(paths[0]);
		// The dialog has a "File" heading and a "Media" heading. The resolution comes from the
		// prepared player's frame size, and the duration comes from the metadata, where 3725000
		// gives "1:2:5".
		assertEquals("File\n File v0.mp4\n Location " + file.getParent() + "\n Size 1.18 MB\n Date "
				+ new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(file.lastModified())
				+ "\nMedia\n Resolution 640*360\n Duration 1:2:5\n", lines(dialog()));
		click(R.id.btnnext);
		prepare(125999, 1920, 1080);
		click(R.id.btnpropeties);
		// v1 has no metadata, so it shows "0:0:0", and its resolution follows the newer prepare.
		assertTrue(lines(dialog()).endsWith(" Resolution 1920*1080\n Duration 0:0:0\n"));
	}

	@Test
	public void deleteRemovesTheFileRescansAndOpensTheChooser() {
		start(0);
		prepare(125999, 640, 360);
		click(R.id.btndelete);
		// Opening the delete dialog pauses the video before either answer.
		assertFalse(video.isPlaying());
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(new File(paths[0]).exists());
		click(R.id.btndelete);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertFalse(new File(paths[0]).exists());
		assertEquals("Video Delete Successfully", ShadowToast.getTextOfLatestToast());
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(new File(paths[0])), scan.getData());
		assertFalse(listed(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, paths[0]));
		// Only the deleted file's row is removed; the other videos stay listed.
		assertTrue(listed(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, paths[1]));
		// After a delete, a chooser is started for a result so the user can pick another video.
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(player).getNextStartedActivityForResult().intent.getAction());
		click(R.id.btndelete);
		answer(AlertDialog.BUTTON_POSITIVE);
		// The path still names the deleted file, so a second delete fails.
		assertEquals("Not Video Delete Successfully", ShadowToast.getTextOfLatestToast());
	}

	void tap() {
		// One down event at (5, 5) on the video toggles the bars.
		video.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
	}

	void bars(int visibility) {
		assertEquals(visibility, player.findViewById(R.id.linearlayouttop).getVisibility());
		assertEquals(visibility, player.findViewById(R.id.linearlayoutbottm).getVisibility());
	}

	@Test
	public void tapsToggleTheBarsAndTheLockFreezesThem() {
		start(0);
		prepare(125999, 640, 360);
		tap();
		bars(View.GONE);
		tap();
		bars(View.VISIBLE);
		// Locking hides the bars and shows the unlock button. Taps while locked leave the bars
		// hidden until unlock is pressed.
		click(R.id.btnlock);
		bars(View.GONE);
		assertEquals(View.VISIBLE, player.findViewById(R.id.unsreecnlock).getVisibility());
		tap();
		bars(View.GONE);
		click(R.id.unsreecnlock);
		bars(View.VISIBLE);
		assertEquals(View.GONE, player.findViewById(R.id.unsreecnlock).getVisibility());
	}

	@Test
	public void backAsksAndEitherPicksAnotherVideoOrReturnsToTheStart() {
		start(0);
		click(R.id.btnback);
		assertEquals("Select Other Video?", shadowOf(dialog()).getMessage().toString());
		// Answering no returns to StartActivity and finishes this screen. The second start shows
		// that answering yes opens a video picker instead.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(StartActivity.class.getName(),
				shadowOf(player).getNextStartedActivity().getComponent().getClassName());
		assertTrue(player.isFinishing());

		start(0);
		player.onBackPressed();
		answer(AlertDialog.BUTTON_POSITIVE);
		Intent chooser = shadowOf(player).getNextStartedActivityForResult().intent;
		Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("video/*", pick.getType());
		// receiveResult passes the result to the activity's onActivityResult under the chooser's
		// request code. Id 3 is the third row inserted, paths[2], so the player is relaunched at
		// row 2.
		shadowOf(player).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(
				ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 3)));
		assertEquals(paths[2], Glob.mainvideopath);
		Intent relaunch = shadowOf(player).getNextStartedActivity();
		assertEquals(VideoViewActivity.class.getName(), relaunch.getComponent().getClassName());
		assertEquals(2, relaunch.getIntExtra("songpostion", -1));
		assertTrue(player.isFinishing());
	}

	@Test
	public void batteryLevelShows() {
		start(0);
		battery(player, R.id.bettry);
	}

	@Test
	public void trackTimeFormat() {
		// 125999 ms is 2 min 5 s. true pads minutes to two digits and false does not. 3725000 ms
		// shows "62:05", because the format has no hours field.
		assertEquals("02:05", VideoViewActivity.getTimeForTrackFormat(125999, true));
		assertEquals("2:05", VideoViewActivity.getTimeForTrackFormat(125999, false));
		assertEquals("62:05", VideoViewActivity.getTimeForTrackFormat(3725000, true));
	}
}
