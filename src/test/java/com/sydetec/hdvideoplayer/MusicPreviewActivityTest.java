/*
 * Drives MusicPreviewActivity through its buttons over three 10 s songs registered with
 * ShadowMediaPlayer, so play time moves only when the main looper is idled. start(row) sets the
 * Glob fields that StartActivity would set. It also leaves the pause and repeat flags at 1, so the
 * tests show which of those the screen resets and which it keeps. The assertions read
 * player.media, which is the screen's MediaPlayer, and the widgets by id.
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
import android.net.Uri;
import android.provider.MediaStore;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.text.SimpleDateFormat;

/** MusicPreviewActivity, started as StartActivity starts it, over a library of three 10 s songs. */
@RunWith(RobolectricTestRunner.class)
public class MusicPreviewActivityTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	String[] paths = new String[3];
	ActivityController<MusicPreviewActivity> screen;
	MusicPreviewActivity player;

	@Before
	public void library() throws Exception {
		Library library = new Library(tmp.getRoot());
		for (int i = 0; i < 3; i++) {
			// Each file is 1234567 bytes. The properties test expects this as "1.18 MB", because
			// 1234567 / 1048576 is about 1.177.
			paths[i] = library.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "s" + i + ".mp3", 1234567);
			// Each song gets a 10000 ms duration and a 0 ms preparation delay. It is therefore
			// prepared at once and ends after 10 s of idled looper time.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(paths[i]),
					new ShadowMediaPlayer.MediaInfo(10000, 0));
		}
	}

	void start(int row) {
		Glob.musicmainvideopath = paths[row];
		// Three is the row count StartActivity would store for this three-song library.
		Glob.totalsongnextprevise = 3;
		Glob.stopsongstop = 1;  // as a pause and a repeat on an earlier screen leave them
		// The chained assignment sets all three repeat flags to 1.
		Glob.twobuttonclick = Glob.repeatebuttonclick = Glob.repeateallbuttonclick = 1;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicPreviewActivity.class);
		screen = Robolectric.buildActivity(MusicPreviewActivity.class,
				intent.putExtra("audiopostion", row)).setup();
		// setup() runs create, start and resume, so the song is already playing when start
		// returns.
		player = screen.get();
	}

	String text(int id) {
		return ((TextView) player.findViewById(id)).getText().toString();
	}

	void click(int id) {
		player.findViewById(id).performClick();
	}

	void playing(int row) {
		assertEquals("s" + row + ".mp3", text(R.id.audiosongname));
		// Comparing the data source checks that the right file is loaded, not just that the right
		// label is shown.
		assertEquals(DataSource.toDataSource(paths[row]), shadowOf(player.media).getDataSource());
		assertTrue(player.media.isPlaying());
	}

	@Test
	public void playsTheSongShowsItsProgressAndSeeks() {
		start(0);
		playing(0);
		TextView name = player.findViewById(R.id.audiosongname);
		assertEquals("euphemia.ttf", shadowOf(name.getTypeface()).getFontDescription().getFamilyName());
		// At 4050 ms the label reads "0:04" (4 whole seconds), and getProgressPercentage gives
		// 4050*100/10000 = 40 after integer truncation.
		idle(4050);
		assertEquals("0:04", text(R.id.audiostart));
		assertEquals("0:10", text(R.id.audioend));
		SeekBar bar = player.findViewById(R.id.audioseekBar1);
		assertEquals(40, bar.getProgress());
		// progressToTimer(50, 10000) = 5000, so a drag to 50 seeks to 5 s.
		drag(bar, 50);
		idle(0);
		assertEquals(5000, player.media.getCurrentPosition());
	}

	@Test
	public void pauseIsNotUndoneByRepeatAndPlayResumes() {
		start(0);
		click(R.id.btnaudiorepeate);
		click(R.id.audioplaypause);
		assertFalse(player.media.isPlaying());
		assertEquals(R.drawable.play, art(player.findViewById(R.id.audioplaypause)));
		// 20 s is twice the song length, so neither the repeat flag nor the song's end may restart
		// a paused song.
		idle(20000);
		assertFalse(player.media.isPlaying());
		click(R.id.audioplaypause);
		assertTrue(player.media.isPlaying());
		assertEquals(R.drawable.pause, art(player.findViewById(R.id.audioplaypause)));
		click(R.id.audioplaypause);
		// Here the song is paused and the screen moves to the next song; with repeat then on, the
		// test expects song 1 to be playing and to restart when it ends at 10 s.
		click(R.id.btnaudionext);
		click(R.id.btnaudiorepeate);
		idle(10500);
		playing(1);
	}

	@Test
	public void nextWrapsPreviousStopsAtTheFirstAndBothClearRepeat() {
		start(2);
		click(R.id.btnaudiorepeate);
		click(R.id.btnaudiorepeateall);
		// From row 2 of 3, next wraps round to row 0.
		click(R.id.btnaudionext);
		playing(0);
		assertEquals(R.drawable.repeat, art(player.findViewById(R.id.btnaudiorepeate)));
		// A sum of zero shows that next cleared all three repeat flags, including the ones start
		// set to 1.
		assertEquals(0, Glob.twobuttonclick + Glob.repeatebuttonclick + Glob.repeateallbuttonclick);
		// At row 0, previous stays on row 0 and does not wrap to row 2 the way next wraps.
		click(R.id.btnaudioprevise);
		playing(0);
		click(R.id.btnaudionext);
		playing(1);
		click(R.id.btnaudioprevise);
		playing(0);
	}

	@Test
	public void repeatOneRestartsTheSongUntilTurnedOff() {
		start(0);
		click(R.id.btnaudiorepeate);
		assertEquals("Start Repate Song...", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.repeat1, art(player.findViewById(R.id.btnaudiorepeate)));
		// 10.5 s is just past the 10 s length, so the song has already ended once by this point.
		idle(10500);
		playing(0);
		click(R.id.btnaudiorepeate);
		assertEquals("Stop Repate Song...", ShadowToast.getTextOfLatestToast());
		idle(10500);
		// With repeat off, the ended song is not restarted.
		assertFalse(player.media.isPlaying());
	}

	@Test
	public void repeatAllPlaysTheNextSongAndWraps() {
		start(2);
		click(R.id.btnaudiorepeateall);
		assertEquals("Start Repate All Song...", ShadowToast.getTextOfLatestToast());
		// Row 2 ends and repeat-all moves on to row 0. After another 10.5 s it moves to row 1.
		idle(10500);
		playing(0);
		idle(10500);
		playing(1);
	}

	@Test
	public void volumeDialogSetsTheMusicStream() {
		start(0);
		volumeDialog(player.findViewById(R.id.btnaudiovolume));
	}

	@Test
	public void audioTrackDisableMutesTheMusicStream() {
		start(0);
		audioTrackDialog(player.findViewById(R.id.btntrack));
	}

	@Test
	public void propertiesListTheFile() {
		// 3725000 ms is 1 h 2 min 5 s, which the dialog lists as "1:2:5" with no zero padding. The
		// next song has no metadata, so it shows "0:0:0".
		ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(paths[0]),
				MediaMetadataRetriever.METADATA_KEY_DURATION, "3725000");
		start(0);
		click(R.id.btnaudiopropeties);
		File file = new File(paths[0]);
		// lines() joins the dialog's text rows and turns each run of tabs into one space, so
		// labels and values are split by single spaces.
		assertEquals(" File s0.mp3\n Location " + file.getParent() + "\n Size 1.18 MB\n Date "
				+ new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(file.lastModified())
				+ "\n Duration 1:2:5\n", lines(dialog()));
		click(R.id.btnaudionext);
		click(R.id.btnaudiopropeties);
		assertTrue(lines(dialog()).endsWith(" Duration 0:0:0\n"));
	}

	@Test
	public void deleteRemovesTheFileRescansAndReturnsToTheStart() {
		start(0);
		click(R.id.btnaudiodelete);
		// Cancelling keeps both the file and the screen.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(new File(paths[0]).exists());
		assertFalse(player.isFinishing());
		click(R.id.btnaudiodelete);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertFalse(new File(paths[0]).exists());
		assertEquals("Audio Delete Successfully", ShadowToast.getTextOfLatestToast());
		// The first broadcast is the scan request for the deleted path, and listed() confirms that
		// the provider row is gone.
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(new File(paths[0])), scan.getData());
		assertFalse(listed(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, paths[0]));
		assertEquals(StartActivity.class.getName(),
				shadowOf(player).getNextStartedActivity().getComponent().getClassName());
		assertTrue(player.isFinishing());
		// Restarting at row 0 points Glob.musicmainvideopath at the deleted file again, so this
		// second delete fails with the "Not ..." toast.
		start(0);
		click(R.id.btnaudiodelete);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Not Audio Delete Successfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareStopsAndOffersTheFile() {
		start(0);
		click(R.id.btnaudioshare);
		// Sharing stops playback before the chooser opens.
		assertFalse(player.media.isPlaying());
		Intent chooser = shadowOf(player).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("audio/*", share.getType());
		// The shared stream is the file's Uri, not a content Uri.
		assertEquals(Uri.fromFile(new File(paths[0])), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void lockHidesTheBarsAndUnlockBringsThemBack() {
		start(0);
		click(R.id.btnaudiolock);
		assertEquals(View.GONE, player.findViewById(R.id.linearlayouttop).getVisibility());
		assertEquals(View.GONE, player.findViewById(R.id.linearlayoutbottm).getVisibility());
		assertEquals(View.VISIBLE, player.findViewById(R.id.btnaudiounlock).getVisibility());
		click(R.id.btnaudiounlock);
		assertEquals(View.VISIBLE, player.findViewById(R.id.linearlayouttop).getVisibility());
		assertEquals(View.VISIBLE, player.findViewById(R.id.linearlayoutbottm).getVisibility());
		assertEquals(View.GONE, player.findViewById(R.id.btnaudiounlock).getVisibility());
	}

	@Test
	public void exitAsksAndReturnsToTheStart() {
		start(0);
		click(R.id.btnaudioback);
		assertEquals("Do you want to Exit?", shadowOf(dialog()).getMessage().toString());
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(player.isFinishing());
		click(R.id.audioplaypause);
		player.onBackPressed();
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(StartActivity.class.getName(),
				shadowOf(player).getNextStartedActivity().getComponent().getClassName());
		assertTrue(player.isFinishing());
		// Destroying the activity and idling for 1 s must leave the player in the END state, that
		// is, released.
		screen.destroy();
		idle(1000);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player.media).getState());
	}

	@Test
	public void aPickedSongRelaunchesThePlayerOnIt() {
		start(0);
		// Zeroing the count lets the assertion below show that the result handler counts the
		// library again, getting 3.
		Glob.totalsongnextprevise = 0;
		// Rows were inserted one after another, and the test relies on ids starting at 1, so id 2
		// is the second song, paths[1], relaunched as row 1.
		player.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(
				ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 2)));
		assertEquals(paths[1], Glob.musicmainvideopath);
		Intent relaunch = shadowOf(player).getNextStartedActivity();
		assertEquals(MusicPreviewActivity.class.getName(), relaunch.getComponent().getClassName());
		assertEquals(1, relaunch.getIntExtra("audiopostion", -1));
		assertEquals(3, Glob.totalsongnextprevise);
	}

	@Test
	public void batteryLevelShows() {
		start(0);
		battery(player, R.id.audiobettry);
	}

	@Test
	public void timerTextAndProgress() {
		// 65000 ms gives "1:05". 3725000 ms gives "1:02:05", with minutes padded once hours show.
		// 2500 of 10000 gives 25. 75 × 40000000 is 3e9, which would overflow an int; the long cast
		// in progressToTimer gives 30000000.
		Utilities utils = new Utilities();
		assertEquals("1:05", utils.milliSecondsToTimer(65000));
		assertEquals("1:02:05", utils.milliSecondsToTimer(3725000));
		assertEquals(25, utils.getProgressPercentage(2500, 10000));
		assertEquals(30000000, utils.progressToTimer(75, 40000000));
	}
}
