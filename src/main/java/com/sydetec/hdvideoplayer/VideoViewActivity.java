/*
 * Plays a video file full screen and wraps it in on-screen controls: play/pause, next and
 * previous, volume, screen brightness, zoom, mute, properties, delete and a control lock. onCreate
 * takes the starting path from Glob.mainvideopath and queries every external MediaStore video,
 * ordered by _ID, into videocursor, whose row numbers drive next and previous. The onEverySecond
 * runnable, posted after each prepare and each play/pause, moves the seek bar and elapsed time
 * once a second and restarts the video when it stops, unless Glob.stopsongstop is 1. Picking
 * another video goes through onActivityResult, which stores the path in Glob and relaunches this
 * activity with that video's row. Glob.unhidealllayout and Glob.slideshow carry the lock state and
 * the bar-visibility state between the touch, lock and unlock handlers.
 */
package com.sydetec.hdvideoplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class VideoViewActivity extends Activity {
	/**
	 * Request code passed with both chooser launches, the back button and the delete dialog;
	 * onActivityResult handles only results carrying it.
	 */
	private static final int SELECT_VIDEO = 1;
	public int toolspostion = -1;
	public int lockpostion = -1;
	private AudioManager audio;
	public int postion;
	/**
	 * Index of the last size picked in the zoom dialog, 0 for Orignal up to 4 for 100%, used to
	 * pre-check that item when the dialog opens again.
	 */
	int zoominoutpostion = 0;
	Cursor selectvideocursor;
	int loopsong = -1;
	/**
	 * Row of videocursor holding the playing video; next and previous step it by one and wrap at
	 * both ends.
	 */
	int currentpostion;
	/**
	 * Row count taken once in onCreate; it bounds the wrap-around in next and previous.
	 */
	int videosongcount;
	Cursor videocursor;
	CustomVideoView videoView;
	SeekBar seekbarvideo;
	TextView songname;

	ImageButton audiotrack;
	TextView bettery;
	ImageButton rotationscreen;
	ImageButton propeties;
	ImageButton delete;
	ImageButton screenlock;
	ImageButton unscreenlock;
	ImageButton addfuncality;

	ImageButton btnpuaseplay;
	ImageButton btnplayerbrithness;
	ImageButton btnplaervolume;
	ImageButton btnprevise;
	ImageButton btnforword;
	ImageButton btnbackword;
	ImageButton btnnext;
	ImageButton btnback;
	ImageButton btnzoominout;
	ImageButton btnaudiotrack;
	
	LinearLayout bottumlaout;
	LinearLayout unlock;
	LinearLayout linearlayouttop;

	/**
	 * Path of the current video; Properties and Delete both work on this path, so every video
	 * switch updates it.
	 */
	String mFilename;
	TextView textViewLeft;
	TextView textViewRight;
	TextView time;
	TextView titlename;
	LinearLayout rotationlayout;
	LayoutInflater inflater;
	View view;
	View volumelayout;
	/**
	 * Kept as fields so the seek-bar listeners inside each dialog can dismiss the dialog that
	 * holds them.
	 */
	AlertDialog alertDialogvolume;
	AlertDialog alertDialogbrithness;

	
	private InterstitialAd interstitial;
	AdRequest adRequest;
	

	/**
	 * Everything is wired here in a fixed order: views are found after setContentView,
	 * originalcall runs after videoView is found, and the prepared listener is installed before
	 * setVideoPath.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so the title is dropped before
		// the layout is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.videoviewactivity);

		
		adRequest = new AdRequest.Builder().build();
		
		// Any exception while creating or loading the ad is swallowed, so the player starts
		// whether or not an ad is available.
		try{
			interstitial = new InterstitialAd(VideoViewActivity.this);
			interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			interstitial.loadAd(adRequest);
			interstitial.setAdListener(new AdListener() {
				
				@Override
				public void onAdLoaded() {
					// The ad is shown as soon as it finishes loading, on top of the player.
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
				}
				@Override
				public void onAdFailedToLoad(int errorCode) {
					
				}
			});
			}
			catch(Exception e)
			{
				
			}
		
		bottumlaout = (LinearLayout) findViewById(R.id.linearlayoutbottm);
		linearlayouttop = (LinearLayout) findViewById(R.id.linearlayouttop);
		bottumlaout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bottumlaout.setVisibility(View.VISIBLE);
			}
		});
		linearlayouttop.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				linearlayouttop.setVisibility(View.VISIBLE);
			}
		});

		// Only the DATA column is read in this class; the other columns are fetched but never used
		// here.
		String[] proj = { MediaStore.Video.Media._ID,
				MediaStore.Video.Media.DATA,
				MediaStore.Video.Media.DISPLAY_NAME,
				MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION,
				MediaStore.Video.Media.DATE_ADDED };
		// Reading the extras throws a NullPointerException if the activity is started without
		// extras. When the activity is relaunched from onActivityResult, songpostion holds the
		// picked file's row in the _ID ordering below.
		currentpostion = getIntent().getExtras().getInt("songpostion");

		// Sorting by _ID fixes each video's row number, and onActivityResult relies on the same
		// ordering when it searches for a picked path.
		videocursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				proj, null, null, MediaStore.Video.Media._ID);
		videosongcount = videocursor.getCount();

		// onActivityResult sets this static before it relaunches the activity, so the new instance
		// reads the chosen path here.
		mFilename = Glob.mainvideopath;
		videoPlayerState.setFilename(mFilename);
		// A new player starts playing and unlocked, whatever a pause, delete or lock on an
		// earlier screen left in Glob.
		Glob.stopsongstop = 0;
		Glob.unhidealllayout = 0;
		seekbarvideo = (SeekBar) findViewById(R.id.seekBar1);
		songname = (TextView) findViewById(R.id.songname);
		btnzoominout = (ImageButton) findViewById(R.id.btnzoominout);
		File file = new File(mFilename);
		songname.setText(file.getName());
		unscreenlock = (ImageButton) findViewById(R.id.unsreecnlock);
		videoView = (CustomVideoView) findViewById(R.id.video_view);
		// Sizes the video view to the full display before the first video is prepared.
		originalcall();
		btnpuaseplay = (ImageButton) findViewById(R.id.playpause);
		// Toggles playback; Glob.stopsongstop tells onEverySecond whether a stopped video was
		// paused on purpose or reached its end.
		btnpuaseplay.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (videoView.isPlaying()) {
					if (videoView != null) {
						Glob.stopsongstop = 1;
						videoView.pause();
						// After a pause the posted run updates the position once more, then sees a
						// stopped video with stopsongstop 1 and stops re-posting.
						seekbarvideo.postDelayed(onEverySecond, 1000);
						BitmapDrawable bg = (BitmapDrawable) getResources()
								.getDrawable(R.drawable.play);
						btnpuaseplay.setBackgroundDrawable(bg);
					}
				} else {
					if (videoView != null) {
						Glob.stopsongstop = 0;
						videoView.start();
						// Resuming posts the runnable again, which restarts the once-a-second
						// chain that stopped during the pause.
						seekbarvideo.postDelayed(onEverySecond, 1000);
						BitmapDrawable bg = (BitmapDrawable) getResources()
								.getDrawable(R.drawable.pause);
						btnpuaseplay.setBackgroundDrawable(bg);
					}
				}
			}
		});
		btnnext = (ImageButton) findViewById(R.id.btnnext);

		btnnext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				BitmapDrawable bg = (BitmapDrawable) getResources()
						.getDrawable(R.drawable.pause);
				btnpuaseplay.setBackgroundDrawable(bg);
				// The new video plays, so an earlier pause or delete no longer stops it looping.
				Glob.stopsongstop = 0;

				// Moves to the next row, or wraps to row 0 from the last; with 5 videos, row 4
				// goes to row 0.
				if (currentpostion < videosongcount - 1) {
					int fileNameIndex = videocursor
							.getColumnIndex(MediaStore.Video.Media.DATA);
					// The cursor has to be positioned on the target row before getString reads its
					// DATA column.
					videocursor.moveToPosition(currentpostion + 1);

					String filename = videocursor.getString(fileNameIndex);
					mFilename = filename;
					videoPlayerState.setFilename(filename);
					File file = new File(filename);
					songname.setText(file.getName());
					// The prepared listener must be set before setVideoPath, so this listener is
					// in place when the new path becomes ready. It replaces the listener installed
					// in onCreate: it records videowidth and videoheight too, but no longer
					// refreshes the clock.
					videoView
							.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
								public void onPrepared(MediaPlayer mp) {
									// The new video's size is stored for the Properties dialog's
									// Resolution line.
									videowidth = mp.getVideoWidth();
									videoheight = mp.getVideoHeight();
									if (videoView.isPlaying()) {
										videoView.pause();
									} else {
										videoView.start();
									}
									// Resets the view to full-display size for the newly loaded
									// video.
									originalcall();
									seekbarvideo
											.setMax(videoView.getDuration());
									textViewRight
											.setText(getTimeForTrackFormat(
													videoView.getDuration(),
													true));

									seekbarvideo.postDelayed(onEverySecond,
											1000);
								}
							});

					// Preparation happens after this call, and the listener above runs once the
					// player is ready.
					videoView.setVideoPath(videoPlayerState.getFilename());
					// The row index only moves after the new path has been handed to the view.
					currentpostion++;
				} else {
					// Wrap-around branch: the same steps as above, taken for row 0.
					int fileNameIndex = videocursor
							.getColumnIndex(MediaStore.Video.Media.DATA);
					videocursor.moveToPosition(0);

					String filename = videocursor.getString(fileNameIndex);
					mFilename = filename;
					videoPlayerState.setFilename(filename);
					File file = new File(filename);
					songname.setText(file.getName());
					videoView
							.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
								public void onPrepared(MediaPlayer mp) {
									videowidth = mp.getVideoWidth();
									videoheight = mp.getVideoHeight();
									if (videoView.isPlaying()) {
										videoView.pause();
									} else {
										videoView.start();
									}
									originalcall();
									seekbarvideo
											.setMax(videoView.getDuration());
									textViewRight
											.setText(getTimeForTrackFormat(
													videoView.getDuration(),
													true));

									seekbarvideo.postDelayed(onEverySecond,
											1000);
								}
							});
					videoView.setVideoPath(videoPlayerState.getFilename());
					// Keeps the row index in step with the row that was loaded.
					currentpostion = 0;
				}
			}
		});

		btnprevise = (ImageButton) findViewById(R.id.btnprevise);
		btnprevise.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				BitmapDrawable bg = (BitmapDrawable) getResources()
						.getDrawable(R.drawable.pause);
				btnpuaseplay.setBackgroundDrawable(bg);
				Glob.stopsongstop = 0;

				// Moves to the previous row, or wraps to the last row from row 0; with 5 videos,
				// row 0 goes to row 4.
				if (currentpostion > 0) {

					int fileNameIndex = videocursor
							.getColumnIndex(MediaStore.Video.Media.DATA);
					videocursor.moveToPosition(currentpostion - 1);
					String filename = videocursor.getString(fileNameIndex);
					mFilename = filename;
					videoPlayerState.setFilename(filename);
					File file = new File(filename);
					songname.setText(file.getName());
					videoView
							.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
								public void onPrepared(MediaPlayer mp) {
									videowidth = mp.getVideoWidth();
									videoheight = mp.getVideoHeight();

									if (videoView.isPlaying()) {
										videoView.pause();
									} else {
										videoView.start();
									}
									originalcall();
									seekbarvideo
											.setMax(videoView.getDuration());
									textViewRight
											.setText(getTimeForTrackFormat(
													videoView.getDuration(),
													true));

									seekbarvideo.postDelayed(onEverySecond,
											1000);
								}
							});

					videoView.setVideoPath(videoPlayerState.getFilename());

					currentpostion--;

				} else {
					int fileNameIndex = videocursor
							.getColumnIndex(MediaStore.Video.Media.DATA);
					// Wrap-around branch: loads the last row, videosongcount - 1.
					videocursor.moveToPosition(videosongcount - 1);
					String filename = videocursor.getString(fileNameIndex);
					mFilename = filename;
					videoPlayerState.setFilename(filename);
					File file = new File(filename);
					songname.setText(file.getName());
					videoView
							.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
								public void onPrepared(MediaPlayer mp) {
									videowidth = mp.getVideoWidth();
									videoheight = mp.getVideoHeight();
									if (videoView.isPlaying()) {
										videoView.pause();
									} else {
										videoView.start();
									}
									originalcall();
									seekbarvideo
											.setMax(videoView.getDuration());
									textViewRight
											.setText(getTimeForTrackFormat(
													videoView.getDuration(),
													true));

									seekbarvideo.postDelayed(onEverySecond,
											1000);
								}
							});
					videoView.setVideoPath(videoPlayerState.getFilename());
					// Keeps the row index in step with the last row that was loaded.
					currentpostion = videosongcount - 1;
				}
			}

		});

		bettery = (TextView) findViewById(R.id.bettry);
		// This receiver is registered here, and onDestroy unregisters it.
		registerReceiver(mBatInfoReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));
		// Opens a dialog whose bar spans the music stream's volume range, starting at the current
		// volume.
		btnplaervolume = (ImageButton) findViewById(R.id.btnvolume);
		btnplaervolume.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(R.layout.volume_xml, null);
				AlertDialog.Builder builder = new AlertDialog.Builder(
						VideoViewActivity.this);
				builder.setView(view);
				SeekBar sb = (SeekBar) view.findViewById(R.id.volumeseekbar);

				audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				sb.setMax(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
				sb.setProgress(audio.getStreamVolume(AudioManager.STREAM_MUSIC));
				sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					public void onStopTrackingTouch(SeekBar seekBar) {
						// Releasing the thumb closes the dialog, so each opening allows one
						// adjustment.
						alertDialogvolume.dismiss();
					}

					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					public void onProgressChanged(SeekBar seekBar,
							int progresValue, boolean fromUser) {
						// Each move of the bar sets the volume at once; flags 0 shows no system
						// volume panel.
						audio.setStreamVolume(AudioManager.STREAM_MUSIC,
								progresValue, 0);
					}
				});
				alertDialogvolume = builder.create();
				alertDialogvolume.show();
			}
		});
		// Opens a dialog showing the system screen-brightness setting; if that setting cannot be
		// read, the bar starts at 0.
		btnplayerbrithness = (ImageButton) findViewById(R.id.btnbrigthness);
		btnplayerbrithness.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(R.layout.brithness_xml, null);
				AlertDialog.Builder builder = new AlertDialog.Builder(
						VideoViewActivity.this);
				builder.setView(view);
				SeekBar sb = (SeekBar) view.findViewById(R.id.brithnessseekbar);
				float curBrightnessValue = 0;
				try {
					curBrightnessValue = android.provider.Settings.System
							.getInt(getContentResolver(),
									android.provider.Settings.System.SCREEN_BRIGHTNESS);
				} catch (Settings.SettingNotFoundException e) {
					e.printStackTrace();
				}

				int screen_brightness = (int) curBrightnessValue;
				// The bar's maximum, 255 in its layout, is the range of the system brightness
				// setting.
				sb.setProgress(screen_brightness);

				sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					// Holds the latest bar value; the system setting is written only once, when
					// the thumb is released.
					int progress = 0;

					public void onStopTrackingTouch(SeekBar seekBar) {
						// Writes the global system brightness setting, not this window's
						// brightness, so the change lasts after the player closes.
						android.provider.Settings.System.putInt(
								getContentResolver(),
								android.provider.Settings.System.SCREEN_BRIGHTNESS,
								progress);
						alertDialogbrithness.dismiss();
					}

					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					public void onProgressChanged(SeekBar seekBar,
							int progresValue, boolean fromUser) {
						progress = progresValue;
					}
				});
				alertDialogbrithness = builder.create();
				alertDialogbrithness.show();
			}
		});

		// Offers the same choice as onBackPressed: pick another video, or go back to
		// StartActivity.
		btnback = (ImageButton) findViewById(R.id.btnback);
		btnback.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						VideoViewActivity.this);
				alertDialog.setTitle("Video");
				alertDialog.setMessage("Select Other Video?");
				alertDialog.setPositiveButton("YES",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent();
								intent.setType("video/*");
								intent.setAction(Intent.ACTION_GET_CONTENT);
								// The picked video comes back through onActivityResult, which
								// relaunches this activity with it.
								startActivityForResult(Intent.createChooser(
										intent, "Select Video"), SELECT_VIDEO);
								overridePendingTransition(R.anim.push_up_in,
										R.anim.push_up_out);
							}
						});
				alertDialog.setNegativeButton("NO",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
								Intent j = new Intent(getApplicationContext(),
										StartActivity.class);
								// CLEAR_TOP brings back an existing StartActivity and drops the
								// activities above it before this one finishes.
								j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(j);
								VideoViewActivity.this.finish();
							}
						});
				alertDialog.show();
			}
		}); 
		btnzoominout = (ImageButton) findViewById(R.id.btnzoominout);
		// Offers fixed view sizes: Orignal fills the display, 25% is a fixed 350x350 pixels, and
		// 50%, 75% and 100% keep the display width with heights of 500, 800 and 1500 pixels.
		btnzoominout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final CharSequence[] sizes = { "Orignal", "25%", "50%", "75%",
						"100%" };
				AlertDialog.Builder builder = new AlertDialog.Builder(
						VideoViewActivity.this);
				builder.setTitle("Select Screen Size");
				builder.setSingleChoiceItems(sizes, -1,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int item) {
								if (sizes[item] == "Orignal") {
									originalcall();
									dialog.dismiss();
									zoominoutpostion = 0;

								} else if (sizes[item] == "25%") {

									int screenwidth = 350;
									int screenheight = 350;
									videoView
											.setFixedVideoSize(screenwidth,
													screenheight);
									dialog.dismiss();
									zoominoutpostion = 1;

								} else if (sizes[item] == "50%") {
									fiftycall();
									dialog.dismiss();
									zoominoutpostion = 2;

								} else if (sizes[item] == "75%") {
									seventyfivecall();
									dialog.dismiss();
									zoominoutpostion = 3;

								} else if (sizes[item] == "100%") {
									hundredcall();
									dialog.dismiss();
									zoominoutpostion = 4;
								}

							}
						});
				AlertDialog alert = builder.create();
				alert.show();
				// The dialog is built with no checked item (-1), so the last chosen size is
				// checked here.
				alert.getListView().setItemChecked(zoominoutpostion, true);
			}
		});
		audiotrack = (ImageButton) findViewById(R.id.btnaudiotrack);
		// Track choice here does not switch tracks: the first item unmutes the music stream and
		// Disable mutes it.
		audiotrack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final CharSequence[] items = { "Audio track #1 -English",
						"Disable" };
				AlertDialog.Builder builder = new AlertDialog.Builder(
						VideoViewActivity.this);
				builder.setTitle("Select audio track");
				builder.setSingleChoiceItems(items, -1,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int item) {

								if (items[item].equals("Audio track #1 -English")) {
									// Remembers the choice so the next opening of the dialog
									// checks the same item.
									postion = item;
									AudioManager amanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
									amanager.setStreamMute(
											AudioManager.STREAM_MUSIC, false);
									dialog.dismiss();
								} else {
									postion = item;
									AudioManager amanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
									amanager.setStreamMute(
											AudioManager.STREAM_MUSIC, true);
									dialog.dismiss();

								}
							}
						});
				AlertDialog alert = builder.create();
				alert.show();
				alert.getListView().setItemChecked(postion, true);
			}
		});
		propeties = (ImageButton) findViewById(R.id.btnpropeties);
		final Activity activity = this;
		propeties.setOnClickListener(new View.OnClickListener() {
			// Builds the Properties dialog in code: file name, folder, size, modified date,
			// resolution from the last prepare, and duration read from the file's metadata.
			public void onClick(View v) {
				File proper = new File(mFilename);
				String file = proper.getName();
				String parent = proper.getParent();
				// Bytes become megabytes and are rounded to two decimals below; 1,500,000 bytes
				// gives 1.4305, then 143 after rounding, and shows as 1.43 MB.
				double megabytes = proper.length() / 1024.0 / 1024.0;

				// Month/day/year and a 24-hour clock; File.lastModified gives 0 for a missing
				// file, which formats as the epoch in the local time zone.
				SimpleDateFormat sdf = new SimpleDateFormat(
						"MM/dd/yyyy HH:mm:ss");

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						activity);
				alertDialogBuilder.setTitle("Properties");

				LinearLayout layout = new LinearLayout(activity);
				layout.setOrientation(LinearLayout.VERTICAL);
				TextView fileView = new TextView(getApplicationContext());
				fileView.setTextColor(Color.BLACK);
				fileView.setText("File");
				fileView.setTextSize(20);
				layout.addView(fileView);
				TextView filedelites = new TextView(getApplicationContext());
				filedelites.setSingleLine();
				filedelites.setTextColor(Color.BLACK);
				filedelites.setText("\t\tFile\t\t\t\t\t" + file);
				filedelites.setTextSize(15);
				layout.addView(filedelites);
				TextView location = new TextView(getApplicationContext());
				location.setSingleLine();
				location.setTextColor(Color.BLACK);
				location.setText("\t\tLocation\t\t" + parent);

				location.setTextSize(15);
				layout.addView(location);

				TextView size = new TextView(getApplicationContext());
				size.setSingleLine();
				size.setTextColor(Color.BLACK);
				size.setText("\t\tSize\t\t\t\t"
						+ Math.round(megabytes * 100) / 100.0 + " MB");

				
				size.setTextSize(15);
				layout.addView(size);
				TextView videodate = new TextView(getApplicationContext());
				videodate.setSingleLine();
				videodate.setTextColor(Color.BLACK);
				videodate.setText("\t\tDate\t\t\t\t"
						+ sdf.format(proper.lastModified()));
				videodate.setTextSize(15);
				layout.addView(videodate);

				TextView mediaView = new TextView(getApplicationContext());
				mediaView.setTextColor(Color.BLACK);
				mediaView.setText("Media");
				mediaView.setTextSize(20);
				layout.addView(mediaView);
				TextView mediadelites = new TextView(getApplicationContext());
				mediadelites.setTextColor(Color.BLACK);
				mediadelites.setSingleLine();
				// Both values stay 0 until a prepared listener has run.
				mediadelites.setText("\t\tResolution\t" + videowidth + "*"
						+ videoheight);
				mediadelites.setTextSize(15);
				layout.addView(mediadelites);

				/********* video duration **********/

				MediaMetadataRetriever retriever = new MediaMetadataRetriever();
				// The retriever opens the file by path to read its duration, then is released
				// right after the one read.
				retriever.setDataSource(mFilename);

				String time = retriever
						.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
				try {
					retriever.release();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The metadata duration is in milliseconds and becomes whole seconds here, 0 for a
				// file without it. Fields are not zero-padded, so 3725 s shows as 1:2:5.
				long duration = (time == null ? 0 : Long.parseLong(time)) / 1000;
				// Minutes are what remains after whole hours, and seconds what remains after hours
				// and minutes.
				long hours = (duration / 3600);
				long minutes = (duration - hours * 3600) / 60;
				long seconds = duration - ((hours * 3600) + (minutes * 60));

				TextView videoduration = new TextView(getApplicationContext());
				videoduration.setTextColor(Color.BLACK);
				videoduration.setSingleLine();
				videoduration.setText("\t\tDuration\t\t" + hours + ":"
						+ minutes + ":" + seconds);
				videoduration.setTextSize(15);
				layout.addView(videoduration);
				// setCancelable(false) means Back or an outside tap does not close it; only Ok
				// does.
				alertDialogBuilder
						.setView(layout)
						.setCancelable(false)
						.setNegativeButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								});
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}

		});
		delete = (ImageButton) findViewById(R.id.btndelete);
		delete.setOnClickListener(new View.OnClickListener() {
			// Pauses before asking, and sets stopsongstop so onEverySecond does not restart the
			// video while the dialog is open; NO leaves it paused.
			public void onClick(View v) {
				Glob.stopsongstop = 1;
				videoView.pause();
				seekbarvideo.postDelayed(onEverySecond, 1000);
				BitmapDrawable bg = (BitmapDrawable) getResources()
						.getDrawable(R.drawable.play);
				btnpuaseplay.setBackgroundDrawable(bg);

				AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						activity);
				alertDialog.setTitle("Confirm Delete...");
				alertDialog
						.setMessage("Are you sure you want delete this video?");

				alertDialog.setPositiveButton("YES",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								File file = new File(mFilename);
								// File.delete returns false instead of throwing, so success and
								// failure are told apart only by the toast.
								boolean deleted = file.delete();

								if (deleted) {
									Toast.makeText(getApplicationContext(),
											"Video Delete Successfully",
											Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(getApplicationContext(),
											"Not Video Delete Successfully",
											Toast.LENGTH_SHORT).show();
								}

								// Asks the media scanner to re-check the path, so MediaStore can
								// drop the entry for the deleted file.
								Intent mediaScanIntent = new Intent(
										Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

								File f = new File(mFilename);
								Uri contentUri = Uri.fromFile(f);
								mediaScanIntent.setData(contentUri);
								getApplicationContext().sendBroadcast(
										mediaScanIntent);
								// After a delete the user has to pick another video, and the
								// choice arrives in onActivityResult.
								Intent intent = new Intent();
								intent.setType("video/*");
								intent.setAction(Intent.ACTION_GET_CONTENT);
								startActivityForResult(Intent.createChooser(
										intent, "Select Video"), SELECT_VIDEO);
								overridePendingTransition(R.anim.push_up_in,
										R.anim.push_up_out);
							}
						});
				alertDialog.setNegativeButton("NO",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});
				alertDialog.show();
			}
		});
		// Lock hides both control bars, shows only the unlock button and sets unhidealllayout to
		// 55, which makes the video's touch listener ignore taps.
		screenlock = (ImageButton) findViewById(R.id.btnlock);
		screenlock.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Animation slide_down = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.mp_slide_down);
				bottumlaout.startAnimation(slide_down);
				int visibilityone = bottumlaout.getVisibility();
				// Each block flips its bar between visible and gone.
				if (visibilityone == View.VISIBLE) {
					bottumlaout.setVisibility(View.GONE);
				} else {
					bottumlaout.setVisibility(View.VISIBLE);
				}
				Animation slide_up = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.mp_top_slide_up);
				linearlayouttop.startAnimation(slide_up);
				int visibilitytwo = linearlayouttop.getVisibility();
				if (visibilitytwo == View.VISIBLE) {
					linearlayouttop.setVisibility(View.GONE);
				} else {
					linearlayouttop.setVisibility(View.VISIBLE);
				}
				// The unlock button is the only control left visible while locked.
				unscreenlock.setVisibility(View.VISIBLE);
				Glob.unhidealllayout = 55;
			}

		});
		// Unlock hides its button, toggles both bars back and clears the lock; setting slideshow
		// to 1 makes the next tap on the video take the hiding branch.
		unscreenlock = (ImageButton) findViewById(R.id.unsreecnlock);
		unscreenlock.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				unscreenlock.setVisibility(View.GONE);
				Animation slide_up = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.mp_slide_up);
				bottumlaout.startAnimation(slide_up);
				int visibilityone = bottumlaout.getVisibility();
				if (visibilityone == View.VISIBLE) {
					bottumlaout.setVisibility(View.GONE);
				} else {
					bottumlaout.setVisibility(View.VISIBLE);
				}
				Animation slide_down = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.mp_top_slide_down);
				linearlayouttop.startAnimation(slide_down);
				int visibilitytwo = linearlayouttop.getVisibility();
				if (visibilitytwo == View.VISIBLE) {
					linearlayouttop.setVisibility(View.GONE);
				} else {
					linearlayouttop.setVisibility(View.VISIBLE);
				}
				Glob.unhidealllayout = 0;
				Glob.slideshow = 1;
			}
		});
		// Clock text, refreshed on each prepare in the first listener and on each bar toggle.
		time = (TextView) findViewById(R.id.time);
		textViewLeft = (TextView) findViewById(R.id.start);
		textViewRight = (TextView) findViewById(R.id.end);

		// First prepare: stores the video size, shows the wall-clock time in 12-hour form (14:05
		// shows as 02:05 PM) and starts playback.
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer mp) {
				if (videoView.isPlaying()) {
					videoView.pause();
				} else {
					videowidth = mp.getVideoWidth();
					videoheight = mp.getVideoHeight();
					// Marks the bars as shown, so the first tap on the video hides them.
					Glob.slideshow = 1;

					long timeInMillis = (new Date()).getTime();
					Calendar cal1 = Calendar.getInstance();
					cal1.setTimeInMillis(timeInMillis);
					SimpleDateFormat dateFormat = new SimpleDateFormat(
							"hh:mm a");
					String gettime = dateFormat.format(cal1.getTime());
					time.setText(gettime);
					videoView.start();
				}
				seekbarvideo.setMax(videoView.getDuration());

				textViewRight
						.setText(getTimeForTrackFormat(
								videoView.getDuration(), true));

				// Starts the once-a-second chain that moves the seek bar and loops the video.
				seekbarvideo.postDelayed(onEverySecond, 1000);
			}
		});

		// Loading starts only after the listener is set, so the first prepare always reaches it.
		videoView.setVideoPath(videoPlayerState.getFilename());
		// Touching the video toggles both bars unless the lock is on; slideshow 0 takes the show
		// animations and sets 1, slideshow 1 takes the hide animations and sets 0.
		videoView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (Glob.unhidealllayout != 55) {
					if (Glob.slideshow == 0) {

						Animation slide_up = AnimationUtils.loadAnimation(
								getApplicationContext(), R.anim.mp_slide_up);
						bottumlaout.startAnimation(slide_up);
						int visibilityone = bottumlaout.getVisibility();
						if (visibilityone == View.VISIBLE) {
							bottumlaout.setVisibility(View.GONE);
						} else {
							bottumlaout.setVisibility(View.VISIBLE);
						}

						Animation slide_down = AnimationUtils.loadAnimation(
								getApplicationContext(),
								R.anim.mp_top_slide_down);
						linearlayouttop.startAnimation(slide_down);
						int visibilitytwo = linearlayouttop.getVisibility();
						if (visibilitytwo == View.VISIBLE) {
							linearlayouttop.setVisibility(View.GONE);
						} else {
							linearlayouttop.setVisibility(View.VISIBLE);
						}
						// The clock is refreshed on each toggle, so it is current whenever the
						// bars appear.
						long timeInMillis = (new Date()).getTime();
						Calendar cal1 = Calendar.getInstance();
						cal1.setTimeInMillis(timeInMillis);
						SimpleDateFormat dateFormat = new SimpleDateFormat(
								"hh:mm a");
						String gettime = dateFormat.format(cal1.getTime());
						time.setText(gettime);
						Glob.slideshow = 1;
					} else {
						Animation slide_down = AnimationUtils.loadAnimation(
								getApplicationContext(), R.anim.mp_slide_down);
						bottumlaout.startAnimation(slide_down);
						int visibilityone = bottumlaout.getVisibility();
						if (visibilityone == View.VISIBLE) {
							bottumlaout.setVisibility(View.GONE);
						} else {
							bottumlaout.setVisibility(View.VISIBLE);
						}

						Animation slide_up = AnimationUtils.loadAnimation(
								getApplicationContext(),
								R.anim.mp_top_slide_up);
						linearlayouttop.startAnimation(slide_up);
						int visibilitytwo = linearlayouttop.getVisibility();
						if (visibilitytwo == View.VISIBLE) {
							linearlayouttop.setVisibility(View.GONE);
						} else {
							linearlayouttop.setVisibility(View.VISIBLE);
						}
						long timeInMillis = (new Date()).getTime();
						Calendar cal1 = Calendar.getInstance();
						cal1.setTimeInMillis(timeInMillis);
						SimpleDateFormat dateFormat = new SimpleDateFormat(
								"hh:mm a");
						String gettime = dateFormat.format(cal1.getTime());
						time.setText(gettime);
						Glob.slideshow = 0;
					}
				}
				// Returning false leaves the touch event for the video view's own handling.
				return false;
			}
		});
		// Only user drags seek; onEverySecond's setProgress calls arrive with fromUser false, so
		// they never cause a seek.
		seekbarvideo
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					public void onStopTrackingTouch(SeekBar seekBar) {
					}

					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					public void onProgressChanged(SeekBar seekBar, int progress,
							boolean fromUser) {
						if (fromUser) {
							videoView.seekTo(progress);
						}
					}
				});
	}

	/**
	 * Keeps the display width and sets a fixed 500-pixel height; on a display 1080 pixels wide the
	 * view becomes 1080x500.
	 */
	public void fiftycall() {
		DisplayMetrics dm1 = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm1);
		int width1 = dm1.widthPixels;
		int height1 = 500;
		videoView.setFixedVideoSize(width1, height1);
	}

	/**
	 * Display width with a fixed 800-pixel height.
	 */
	public void seventyfivecall() {
		DisplayMetrics dm1 = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm1);
		int width1 = dm1.widthPixels;
		int height1 = 800;
		videoView.setFixedVideoSize(width1, height1);
	}

	/**
	 * Display width with a fixed 1500-pixel height, taller than many displays.
	 */
	public void hundredcall() {
		DisplayMetrics dm1 = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm1);
		int width1 = dm1.widthPixels;
		int height1 = 1500;
		videoView.setFixedVideoSize(width1, height1);
	}

	/**
	 * Sizes the view to the full display width and height; it runs at start, on each video switch
	 * and for the Orignal choice.
	 */
	public void originalcall() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int height = dm.heightPixels;
		int width = dm.widthPixels;
		videoView.setFixedVideoSize(width, height);
	}

	/**
	 * Pixel size of the last prepared video, written by every prepared listener and read by the
	 * Properties dialog; 0 before the first prepare.
	 */
	int videowidth;
	int videoheight;

	/**
	 * Turns milliseconds into minutes:seconds with seconds always two digits; hours are folded
	 * into minutes. 75,000 ms with padding gives 01:15, and 3,725,000 ms gives 62:05.
	 */
	public static String getTimeForTrackFormat(int timeInMilis,
			boolean display2DigitsInMinsSection) {
		int minutes = timeInMilis / (1000 * 60);
		// Seconds are what remains after whole minutes are removed; leftover milliseconds are
		// dropped.
		int seconds = (timeInMilis - (minutes * 1000 * 60)) / 1000;
		String result = "";

		if (display2DigitsInMinsSection && minutes < 10) {
			result += "0";
		}
		result += minutes + ":";

		if (seconds < 10) {
			result += "0";
		}
		result += seconds;
		return result;
	}

	/**
	 * Handles a video picked in the chooser: reads its file path, finds its row in videocursor and
	 * relaunches this activity on it. A cancelled chooser or a missing URI leaves the current
	 * video playing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == SELECT_VIDEO && resultCode == Activity.RESULT_OK) {
			if (data == null || data.getData() == null)
				return;
			try {
				Uri uri = data.getData();
				String[] projection = { MediaStore.Video.Media.DATA };

				// The returned content URI is asked for its DATA column; getColumnIndexOrThrow
				// throws when the provider has none, and the catch blocks below then leave the
				// current video playing.
				selectvideocursor = getContentResolver().query(uri, projection,
						null, null, null);
				int column_index = selectvideocursor
						.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
				selectvideocursor.moveToFirst();
				// Publishes the column index and the picked path through Glob for the new
				// instance.
				Glob.columeindex = column_index;
				String video = selectvideocursor.getString(column_index)
						.toString();
				selectvideocursor.close();
				Glob.mainvideopath = video;
				Intent relaunch = new Intent(getApplicationContext(),
						VideoViewActivity.class);
				// Linear scan of every row; moveToPosition returns false past the last row, which
				// ends the loop. A path not in the list keeps row 0, and with duplicate paths the
				// last match wins; picking C from rows A, B, C gives row 2.
				int row = 0;
				int path = videocursor.getColumnIndex(MediaStore.Video.Media.DATA);
				for (int i = 0; videocursor.moveToPosition(i); i++)
					if (video.equals(videocursor.getString(path)))
						row = i;
				relaunch.putExtra("songpostion", row);
				relaunch.putExtra("videofilename", Glob.mainvideopath);
				relaunch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// This instance finishes and a new one starts, so onCreate rebuilds the cursor and
				// controls for the chosen video.
				finish();
				startActivity(relaunch);

			} catch (java.lang.NoSuchMethodError e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private int seekForwardTime = 5000;
	private int seekBackwardTime = 5000;

	/**
	 * super is not called, so Back opens the same dialog as the back button instead of closing the
	 * player.
	 */
	@Override
	public void onBackPressed() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle("Video");
		alertDialog.setMessage("Select Other Video?");
		alertDialog.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent();
						intent.setType("video/*");
						intent.setAction(Intent.ACTION_GET_CONTENT);
						startActivityForResult(Intent.createChooser(intent,
								"Select Video"), SELECT_VIDEO);
						overridePendingTransition(R.anim.push_up_in,
								R.anim.push_up_out);
					}
				});
		alertDialog.setNegativeButton("NO",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						Intent j = new Intent(getApplicationContext(),
								StartActivity.class);
						j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(j);
						VideoViewActivity.this.finish();
					}
				});
		alertDialog.show();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mBatInfoReceiver);
		super.onDestroy();
	}

	/**
	 * ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current level
	 * right away and later changes update the label.
	 */
	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context arg0, Intent intent) {
			// A missing level extra shows as 0%.
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			bettery.setText(String.valueOf(level) + "%");
		}
	};

	/**
	 * Runs on the UI thread through postDelayed and re-posts itself every second while the video
	 * plays.
	 */
	private Runnable onEverySecond = new Runnable() {
		public void run() {
			if (seekbarvideo != null) {
				// Position is in milliseconds, the same units as the seek bar's maximum.
				seekbarvideo.setProgress(videoView.getCurrentPosition());
				textViewLeft.setText(getTimeForTrackFormat(
						videoView.getCurrentPosition(), true));
			}
			if (videoView.isPlaying()) {
				// While playing, the chain keeps itself alive; once the video stops it ends unless
				// the branch below restarts playback.
				seekbarvideo.postDelayed(onEverySecond, 1000);
			} else {
				// playback ended without a user pause: loop from the start
				if (Glob.stopsongstop != 1) {
					videoView.seekTo(0);
					videoView.start();
					seekbarvideo.postDelayed(onEverySecond, 1000);
				}
			}
		}
	};
	/**
	 * Holds the current path: every switch calls setFilename, and setVideoPath reads it back
	 * through getFilename.
	 */
	private VideoPlayerState videoPlayerState = new VideoPlayerState();

}
