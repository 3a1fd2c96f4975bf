package com.sydetec.hdvideoplayer;

/**
 * Time and progress conversions for the music player's labels and its seek bar, which runs from 0
 * to 100.
 */
public class Utilities {

	/**
	 * "m:ss", or "h:mm:ss" once the time reaches an hour.
	 */
	public String milliSecondsToTimer(long milliseconds) {
		// Worked example: 3725000 ms is 1 h, 2 min and 5 s, which gives "1:02:05". 65000 ms gives
		// "1:05".
		long hours = milliseconds / (1000 * 60 * 60);
		long minutes = (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
		long seconds = (milliseconds % (1000 * 60)) / 1000;
		// Minutes are padded only when an hour part comes before them.
		String timer = hours > 0 ? hours + ":" + (minutes < 10 ? "0" : "") : "";
		return timer + minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
	}

	/**
	 * Percent of the track played, 0 to 100; 0 while the length is unknown.
	 */
	public int getProgressPercentage(long currentDuration, long totalDuration) {
		// Multiplying before dividing keeps whole percents. 2500 of 10000 gives 25.
		return totalDuration > 0 ? (int) (currentDuration * 100 / totalDuration) : 0;
	}

	/**
	 * Millisecond position for a percent of the track.
	 */
	public int progressToTimer(int progress, int totalDuration) {
		// The widening to long comes before the product. 75 * 40000000 overflows int, while long
		// gives 30000000.
		return (int) ((long) progress * totalDuration / 100);
	}
}
