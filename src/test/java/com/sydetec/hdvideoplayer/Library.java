package com.sydetec.hdvideoplayer;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import com.squareup.picasso.Picasso;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import logohost.LocalLogoHost;
import mediastore.MediaStoreProvider;

/**
 * The device's media library for a test: real files in a folder, listed by the media store
 * stand-in. The grid's logos come from the local logo host, out of src/test/resources/logos.
 */
final class Library {
	final File folder;

	Library(File folder) {
		this.folder = folder;
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		try {
			Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
					.downloader(new LocalLogoHost(new File("src/test/resources/logos"))).build());
		} catch (IllegalStateException installedByAnEarlierTest) {
		}
		Glob.stopsongstop = 0;
		Glob.unhidealllayout = 0;
		Glob.slideshow = 0;
		Glob.twobuttonclick = 0;
		Glob.repeatesong = Glob.repeatebuttonclick = 0;
		Glob.repeatesongall = Glob.repeateallbuttonclick = 0;
	}

	/** Writes a file of the given size and adds its row; returns its path. */
	String add(Uri table, String name, int bytes) throws IOException {
		File file = new File(folder, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(new byte[bytes]);
		}
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, file.getPath());
		values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
		values.put(MediaStore.MediaColumns.SIZE, bytes);
		RuntimeEnvironment.getApplication().getContentResolver().insert(table, values);
		return file.getPath();
	}
}
