// Stand-in for the remote file host that serves the grid's app logos, which these machines cannot
// reach. Plugged into Picasso through Picasso.Builder.downloader, it answers a logo URL from a local
// folder by the URL's file name (its last path segment, without the query), and fails the load as a
// missing download (404) when the folder has no such file.
package logohost;

import android.net.Uri;

import com.squareup.picasso.Downloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class LocalLogoHost implements Downloader {
	private final File folder;

	public LocalLogoHost(File folder) {
		this.folder = folder;
	}

	@Override
	public Response load(Uri uri, int networkPolicy) throws IOException {
		// Ignores networkPolicy: offline-only requests still read the folder.
		File logo = new File(folder, uri.getLastPathSegment());
		if (!logo.isFile()) {
			throw new ResponseException("404 " + uri, networkPolicy, 404);
		}
		return new Response(new FileInputStream(logo), false, logo.length());
	}

	@Override
	public void shutdown() {
	}
}
