package com.sydetec.hdvideoplayer;

/**
 * Path of the file the video player is playing.
 */
public class VideoPlayerState {
	/**
	 * This is null until setFilename is called.
	 */
	private String filename;

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}
}
