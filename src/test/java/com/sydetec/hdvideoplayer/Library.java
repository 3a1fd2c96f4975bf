package com.sydetec.hdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import logohost.LocalLogoHost;
import mediastore.MediaStoreProvider;

/**
 * The device's media library for a test: real files in a folder, listed by the media store
 * stand-in. The grid's logos come from the local logo host, out of src/test/resources/logos.
 * Below it, the ways a test works the players' screens.
 */
final class Library {
	final File folder;

	Library(File folder) {
		this.folder = folder;
		// "media" is the media store's authority, so MediaStore URIs resolve to
		// MediaStoreProvider.
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		try {
			Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
					.downloader(new LocalLogoHost(new File("src/test/resources/logos"))).build());
		} catch (IllegalStateException installedByAnEarlierTest) {
		}
	}

	/** Writes a file of the given size and adds its row; returns its path. */
	String add(Uri table, String name, int bytes) throws IOException {
		File file = new File(folder, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// The file holds exactly this many zero bytes, so its length matches the SIZE column.
			// 1234567 bytes shows as "1.18 MB".
			out.write(new byte[bytes]);
		}
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, file.getPath());
		values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
		values.put(MediaStore.MediaColumns.SIZE, bytes);
		// Tests rely on rows getting ids 1, 2, 3 in insert order; an id of 2 means the second file
		// added.
		RuntimeEnvironment.getApplication().getContentResolver().insert(table, values);
		return file.getPath();
	}

	/** Whether the media store still has a row for the path. */
	static boolean listed(Uri table, String path) {
		try (Cursor rows = RuntimeEnvironment.getApplication().getContentResolver().query(table, null,
				MediaStore.MediaColumns.DATA + " = ?", new String[] { path }, null)) {
			return rows.getCount() > 0;
		}
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void answer(int button) {
		dialog().getButton(button).performClick();
		// This runs what the click posted, such as a dismissal or a toast.
		idle(0);
	}

	static void drag(SeekBar bar, int progress) {
		SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
		listener.onStartTrackingTouch(bar);
		bar.setProgress(progress);
		// setProgress reports fromUser false. This explicit call with true is what a listener
		// reacting only to the user sees.
		listener.onProgressChanged(bar, progress, true);
		listener.onStopTrackingTouch(bar);
	}

	static int art(View button) {
		// This only works when the background is a BitmapDrawable. It gives the drawable's
		// resource id.
		return shadowOf(((BitmapDrawable) button.getBackground()).getBitmap()).getCreatedFromResId();
	}

	static void battery(Activity screen, int id) {
		RuntimeEnvironment.getApplication().sendBroadcast(
				new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57));
		idle(0);
		assertEquals("57%", ((TextView) screen.findViewById(id)).getText().toString());
	}

	static AudioManager audio() {
		return (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
	}

	static String lines(AlertDialog dialog) {
		LinearLayout layout = (LinearLayout) shadowOf(dialog).getView();
		StringBuilder lines = new StringBuilder();
		for (int i = 0; i < layout.getChildCount(); i++) {
			lines.append(((TextView) layout.getChildAt(i)).getText()).append('\n');
		}
		// Runs of tabs collapse to one space, so expected text can use single spaces.
		return lines.toString().replaceAll("\t+", " ");
	}

	/** The volume button's dialog opens at the music stream's volume and max, sets it, and closes. */
	static void volumeDialog(View button) {
		button.performClick();
		SeekBar bar = dialog().findViewById(R.id.volumeseekbar);
		assertEquals(audio().getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
		assertEquals(audio().getStreamVolume(AudioManager.STREAM_MUSIC), bar.getProgress());
		// 3 must not exceed the music stream's max, or the next assert fails.
		drag(bar, 3);
		assertEquals(3, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
		assertFalse(dialog().isShowing());
	}

	/** "Disable" mutes the music stream, the English track unmutes it; reopening checks the last. */
	static void audioTrackDialog(View button) {
		button.performClick();
		shadowOf(dialog()).clickOnItem(1);
		assertTrue(audio().isStreamMute(AudioManager.STREAM_MUSIC));
		button.performClick();
		// The dialog is built again with the last choice checked.
		assertEquals(1, dialog().getListView().getCheckedItemPosition());
		shadowOf(dialog()).clickOnItem(0);
		assertFalse(audio().isStreamMute(AudioManager.STREAM_MUSIC));
	}
}
