/*
 * Checks the launcher's app grid cell by cell: names and logos while online, blank cells and a
 * toast while offline, and a view intent when a cell is tapped. Every test builds a new
 * StartActivity through grid(). grid() first creates a Library so that the media provider is
 * registered and Picasso loads logos from the local logo host.
 */
package com.sydetec.hdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The start screen's grid of the maker's other apps, through Grid_Adapter. */
@RunWith(RobolectricTestRunner.class)
public class GridAdapterTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	GridView grid() {
		// The Library is created only for its constructor's side effects: it registers the
		// provider and installs the Picasso singleton. The instance itself is not kept.
		new Library(tmp.getRoot());
		Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		return start.findViewById(R.id.appgrid);
	}

	static ImageView logo(GridView grid, int i) {
		return grid.getChildAt(i).findViewById(R.id.iv_grid);
	}

	static String name(GridView grid, int i) {
		return ((TextView) grid.getChildAt(i).findViewById(R.id.textview)).getText().toString();
	}

	@Test
	public void onlineCellsShowTheNameAndTheLogoTheHostHas() throws InterruptedException {
		GridView grid = grid();
		// Picasso decodes off the main thread and hands results back in batches on its clock.
		for (int i = 0; i < 100 && logo(grid, 0).getDrawable() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		assertEquals(Glob.allappname1[0], name(grid, 0));
		assertEquals(Glob.allappname1[1], name(grid, 1));
		assertNotNull(logo(grid, 0).getDrawable());
		// Cell 1 gets no drawable, while cell 0 does. So only apps whose logo the host can serve
		// show an image.
		assertNull(logo(grid, 1).getDrawable());
	}

	@Test
	public void offlineCellsAreEmptyAndAToastAsksForInternet() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the test expects the adapter to leave the names blank and raise
		// the toast.
		shadowOf(cm).setActiveNetworkInfo(null);
		GridView grid = grid();
		assertEquals("", name(grid, 0));
		assertEquals("Please start internet connection", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tappingACellOpensItsStoreListing() {
		GridView grid = grid();
		// A null view is enough here, because StartActivity's grid listener uses only the
		// position, and position 2 must open Glob.appurl[2].
		grid.performItemClick(null, 2, grid.getItemIdAtPosition(2));
		Intent started = shadowOf((Activity) grid.getContext()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Glob.appurl[2], started.getDataString());
	}
}
