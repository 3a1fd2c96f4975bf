/*
 * Plays one audio file full screen through a single MediaPlayer and steps through the rows of the
 * external audio MediaStore table by row index. onCreate plays the path held in
 * Glob.musicmainvideopath and wires the buttons. The next and previous handlers and the repeat-all
 * step each run a fresh store query, read the DATA column at a neighbouring row or at row 0, and
 * reload the same player. A Handler-posted Runnable repaints the time labels and the seekbar every
 * 100 ms while playing, and decides what follows when playback stops. The pause, repeat and skip
 * buttons steer that decision through flags in Glob. Leaving goes back to StartActivity, and
 * onDestroy stops the refresh task, releases the player and unregisters the battery receiver.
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
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The OnSeekBarChangeListener callbacks below serve only the main progress bar. The volume
 * dialog's seekbar gets its own anonymous listener.
 */
public class MusicPreviewActivity extends Activity implements OnSeekBarChangeListener {
	/**
	 * onActivityResult compares against this request code and handles a result only when it
	 * matches and the result is RESULT_OK.
	 */
	private static final int SELECT_AUDIO = 2;
	String mFilename;
	TextView songname, bettery, starttime, endtime, time;
	ImageButton btnaudioback, btnaudiorepeate, btnplaypuase, btnaudionext,
			btnaudiopreviose, btnaudioshare, btnaudiolock, btnaudiounlock,
			btntrack, btnaudiopropties, btnaudiodelete, btnaudiovolume,
			btnaudiorepeateall;
	LinearLayout bottumlaout, linearlayouttop, unlock;
	/**
	 * Audiocursor holds the query made in onCreate and is scanned again in onActivityResult.
	 * Audiocursornextprevise is replaced by a new query on every skip or repeat-all step.
	 * selectAudiocursor reads one picked item and is closed right after.
	 */
	Cursor Audiocursor, Audiocursornextprevise, selectAudiocursor;
	AdRequest adRequest;
	AlertDialog alertDialogbrithness, alertDialogvolume;
	LayoutInflater inflater;
	View view, volumelayout;
	SeekBar seekbar;
	/**
	 * currentpostion is the playing file's row in the store's order. The skip logic keeps it
	 * between 0 and Glob.totalsongnextprevise - 1 by wrapping or clamping to row 0. songcount is
	 * filled from the onCreate query.
	 */
	int currentpostion, songcount;
	private InterstitialAd interstitial;
	private AudioManager audio;
	/**
	 * Index of the last choice in the audio track dialog: 0 for the track entry, 1 for Disable. It
	 * starts at 0, so the first time the dialog opens the track entry is shown checked.
	 */
	public int trackpostion;
	Typeface type;

	/**
	 * Window features are requested before setContentView, because Android accepts them only
	 * before content is set. The file is started before the button handlers are attached, so a
	 * failure to open it still leaves a working screen.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.musicpreviewactivity);
		// utils must exist before updateProgressBar below schedules the refresh task, which calls
		// it on every run.
		utils = new Utilities();

		this.bottumlaout = (LinearLayout) this
				.findViewById(R.id.linearlayoutbottm);
		this.linearlayouttop = (LinearLayout) this
				.findViewById(R.id.linearlayouttop);
		this.starttime = (TextView) this.findViewById(R.id.audiostart);
		this.seekbar = (SeekBar) this.findViewById(R.id.audioseekBar1);
		this.endtime = (TextView) this.findViewById(R.id.audioend);
		this.seekbar.setOnSeekBarChangeListener(this);
		// The typeface is loaded from assets once and reused for the song name and for both time
		// labels that the refresh task repaints.
		this.type = Typeface.createFromAsset(getAssets(), "euphemia.ttf");

		this.btnaudiounlock = (ImageButton) this
				.findViewById(R.id.btnaudiounlock);

		this.bettery = (TextView) this.findViewById(R.id.audiobettry);
		// The receiver is registered here and fills the battery label on every battery broadcast,
		// until onDestroy unregisters it.
		this.registerReceiver(this.mBatInfoReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));
		// The launching intent must carry an extras bundle. If getExtras() returned null, this
		// line would throw a NullPointerException before anything plays. The int read here is the
		// playing file's row index.
		this.currentpostion = this.getIntent().getExtras()
				.getInt("audiopostion");

		// The projection uses Video column constants against the audio table. Only DATA is read
		// later, and it is a shared MediaColumns name.
		String[] parameters = { MediaStore.Video.Media._ID,
				MediaStore.Video.Media.DATA,
				MediaStore.Video.Media.DISPLAY_NAME,
				MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION,
				MediaStore.Video.Media.DATE_ADDED };
		// managedQuery ties the cursor to this activity's lifecycle, so the code never closes it
		// by hand.
		this.Audiocursor = this.managedQuery(
				MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, parameters, null,
				null, null);
		this.songcount = Audiocursor.getCount();
		// onActivityResult writes the same path to Glob.musicmainvideopath and to the
		// "musicfilename" extra before relaunching; this screen reads the Glob copy.
		this.mFilename = Glob.musicmainvideopath;
		// A new player starts playing with both repeat modes off, as its buttons show, whatever
		// a pause or repeat on an earlier screen left in Glob.
		Glob.stopsongstop = 0;
		Glob.twobuttonclick = 0;
		Glob.repeatebuttonclick = 0;
		Glob.repeateallbuttonclick = 0;
		this.time = (TextView) this.findViewById(R.id.audiotime);
		this.songname = (TextView) this.findViewById(R.id.audiosongname);

		// A failure to open or prepare the file is only printed. In that case the name label may
		// already show the file, but the player stays unprepared and no refresh task is scheduled
		// from here.
		try {
			File displaysongname = new File(mFilename);
			this.songname.setText(displaysongname.getName());
			this.songname.setTypeface(type);
			// reset puts the player back in the idle state, the only state in which setDataSource
			// is accepted.
			this.media.reset();
			this.media.setDataSource(mFilename);
			// prepare is synchronous, so the UI thread waits here until the file is ready to play.
			this.media.prepare();
			this.media.start();
			this.seekbar.setProgress(0);
			// The bar runs from 0 to 100. The refresh task sets its position from the value
			// Utilities.getProgressPercentage returns.
			this.seekbar.setMax(100);
			this.updateProgressBar();

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		this.btnaudioback = (ImageButton) this.findViewById(R.id.btnaudioback);
		// Asks before leaving. YES takes the same steps as onBackPressed: it resets a playing
		// track, returns to StartActivity and plays the push-up animation.
		this.btnaudioback.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				final AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						MusicPreviewActivity.this);
				alertDialog.setTitle("Exit");
				alertDialog.setMessage("Do you want to Exit?");
				alertDialog.setPositiveButton("YES",
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
									final int which) {
								// Only a running player is reset. A paused one keeps its loaded
								// source until onDestroy releases it.
								if (MusicPreviewActivity.this.media
										.isPlaying()) {
									MusicPreviewActivity.this.media.reset();
								}
								final Intent j = new Intent(
										getApplicationContext(),
										StartActivity.class);
								// FLAG_ACTIVITY_CLEAR_TOP brings an existing StartActivity in the
								// task forward and finishes the activities above it, instead of
								// stacking a new copy.
								j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								MusicPreviewActivity.this.startActivity(j);
								MusicPreviewActivity.this.finish();
								// The transition is overridden right after finish so the push-up
								// animation replaces the default exit animation.
								MusicPreviewActivity.this
										.overridePendingTransition(
												R.anim.push_up_in,
												R.anim.push_up_out);
							}
						});
				alertDialog.setNegativeButton("NO",
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
									final int which) {
								dialog.cancel();
							}
						});
				alertDialog.show();
			}
		});

		this.btnaudiolock = (ImageButton) this
				.findViewById(R.id.btnaudiolock);
		// Lock flips the visibility of both control bars and shows the unlock button. From the
		// normal state, where both bars are visible, one press hides them, so stray touches reach
		// no controls.
		this.btnaudiolock.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				final Animation slide_down = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.mp_slide_down);
				// The slide animation is started before the visibility flip, so it plays on the
				// bar as it goes away or comes back.
				MusicPreviewActivity.this.bottumlaout
						.startAnimation(slide_down);
				final int visibilityone = MusicPreviewActivity.this.bottumlaout
						.getVisibility();
				if (visibilityone == View.VISIBLE) {
					MusicPreviewActivity.this.bottumlaout
							.setVisibility(View.GONE);
				} else {
					MusicPreviewActivity.this.bottumlaout
							.setVisibility(View.VISIBLE);
				}

				final Animation slide_up = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.mp_top_slide_up);
				MusicPreviewActivity.this.linearlayouttop
						.startAnimation(slide_up);
				final int visibilitytwo = MusicPreviewActivity.this.linearlayouttop
						.getVisibility();
				if (visibilitytwo == View.VISIBLE) {
					MusicPreviewActivity.this.linearlayouttop
							.setVisibility(View.GONE);

				} else {
					MusicPreviewActivity.this.linearlayouttop
							.setVisibility(View.VISIBLE);
				}
				MusicPreviewActivity.this.btnaudiounlock
						.setVisibility(View.VISIBLE);
			}
		});

		// Unlock first hides itself, then flips both bars again with the opposite slides, which
		// restores the state from before lock was pressed.
		this.btnaudiounlock.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				MusicPreviewActivity.this.btnaudiounlock
						.setVisibility(View.GONE);
				final Animation slide_up = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.mp_slide_up);
				MusicPreviewActivity.this.bottumlaout.startAnimation(slide_up);
				final int visibilityone = MusicPreviewActivity.this.bottumlaout
						.getVisibility();
				if (visibilityone == View.VISIBLE) {
					MusicPreviewActivity.this.bottumlaout
							.setVisibility(View.GONE);
				} else {
					MusicPreviewActivity.this.bottumlaout
							.setVisibility(View.VISIBLE);
				}

				final Animation slide_down = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.mp_top_slide_down);
				MusicPreviewActivity.this.linearlayouttop
						.startAnimation(slide_down);
				final int visibilitytwo = MusicPreviewActivity.this.linearlayouttop
						.getVisibility();
				if (visibilitytwo == View.VISIBLE) {
					MusicPreviewActivity.this.linearlayouttop
							.setVisibility(View.GONE);

				} else {
					MusicPreviewActivity.this.linearlayouttop
							.setVisibility(View.VISIBLE);
				}
			}
		});

		this.btntrack = (ImageButton) this.findViewById(R.id.btntrack);
		this.btntrack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				final CharSequence[] items = { "Audio track #1 -English",
						"Disable" };
				final AlertDialog.Builder builder = new AlertDialog.Builder(
						MusicPreviewActivity.this);
				builder.setTitle("Select audio track");
				// Passing -1 builds the list with nothing checked. The saved trackpostion is
				// checked after show(), because the dialog's list view is usable only once the
				// dialog has been shown.
				builder.setSingleChoiceItems(items, -1,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int item) {
								// Both choices act on the whole STREAM_MUSIC stream through
								// AudioManager, not on this player. Disable therefore silences
								// every app on that stream until the track entry is chosen again.
								if (items[item].equals("Audio track #1 -English")) {
									MusicPreviewActivity.this.trackpostion = item;
									final AudioManager amanager = (AudioManager) MusicPreviewActivity.this
											.getSystemService(Context.AUDIO_SERVICE);
									amanager.setStreamMute(AudioManager.STREAM_MUSIC, false);
									dialog.dismiss();
								} else {
									MusicPreviewActivity.this.trackpostion = item;
									final AudioManager amanager = (AudioManager) MusicPreviewActivity.this
											.getSystemService(Context.AUDIO_SERVICE);
									amanager.setStreamMute(AudioManager.STREAM_MUSIC, true);
									dialog.dismiss();
								}
							}
						});
				final AlertDialog alert = builder.create();
				alert.show();
				alert.getListView().setItemChecked(
						MusicPreviewActivity.this.trackpostion, true);
			}
		});

		this.btnaudiopropties = (ImageButton) this
				.findViewById(R.id.btnaudiopropeties);
		final Activity activity = MusicPreviewActivity.this;
		// Builds a read-only dialog from the current file. Name, folder, size and modification
		// date come from java.io.File; the duration comes from the file's own metadata.
		this.btnaudiopropties.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				final File filename = new File(
						MusicPreviewActivity.this.mFilename);
				final String file = filename.getName();
				final String parent = filename.getParent();
				// Bytes are divided by 1024 twice, so 5,000,000 bytes gives about 4.768 MB.
				// File.length() gives 0 for a missing file.
				final double megabytes = filename.length() / 1024.0 / 1024.0;

				SimpleDateFormat sdf = new SimpleDateFormat(
						"MM/dd/yyyy HH:mm:ss");

				AlertDialog.Builder alertDialogBuilder;

				alertDialogBuilder = new AlertDialog.Builder(activity);

				alertDialogBuilder.setTitle("Properties");
				LinearLayout layout = new LinearLayout(activity);
				layout.setOrientation(LinearLayout.VERTICAL);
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
				// Multiplying by 100, rounding and dividing by 100 keeps two decimals: 4.768
				// becomes 476.8, rounds to 477 and shows as "4.77 MB".
				size.setText("\t\tSize\t\t\t\t" + ((Math.round(megabytes * 100.0)) / 100.0)
						+ " MB");
				size.setTextSize(15);
				layout.addView(size);
				TextView date = new TextView(getApplicationContext());
				date.setSingleLine();
				date.setTextColor(Color.BLACK);
				// lastModified() returns epoch milliseconds, formatted here on a 24-hour clock. A
				// missing file returns 0 and shows the epoch date.
				date.setText("\t\tDate\t\t\t\t" + sdf.format(filename.lastModified()));
				date.setTextSize(15);
				layout.addView(date);

				MediaMetadataRetriever retriever = new MediaMetadataRetriever();
				retriever
						.setDataSource(MusicPreviewActivity.this.mFilename);
				String time = retriever
						.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
				// release() is declared to throw IOException, so it needs this catch. The duration
				// string was already extracted, so it stays usable after release.
				try {
					retriever.release();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// A file without duration metadata shows a duration of 0.
				long timeInmillisec = time == null ? 0 : Long.parseLong(time);
				// Worked example: 3,725,000 ms gives 3725 s, then hours 1, minutes (3725 - 3600) /
				// 60 = 2 and seconds 5. Nothing is zero-padded, so the label reads "1:2:5".
				long duration = timeInmillisec / 1000;
				long hours = duration / 3600;
				long minutes = (duration - hours * 3600) / 60;
				long seconds = duration - (hours * 3600 + minutes * 60);

				TextView videoduration = new TextView(getApplicationContext());
				videoduration.setTextColor(Color.BLACK);
				videoduration.setSingleLine();
				videoduration.setText("\t\tDuration\t\t"
						+ hours + ":" + minutes + ":" + seconds);
				videoduration.setTextSize(15);
				layout.addView(videoduration);

				// setCancelable(false) means only the Ok button closes the dialog; back and
				// outside taps do nothing.
				alertDialogBuilder.setView(layout).setCancelable(false)
						.setNegativeButton("Ok",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();

									}
								});

				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();

			}
		});

		this.btnaudiodelete = (ImageButton) this
				.findViewById(R.id.btnaudiodelete);
		// Confirms, then deletes the current file, tells the media scanner and returns to
		// StartActivity, whether or not the delete worked.
		this.btnaudiodelete.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {

				final AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						activity);
				alertDialog.setTitle("Confirm Delete...");
				alertDialog.setMessage("Are you sure you want delete this video?");
				alertDialog.setPositiveButton("YES",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								if (MusicPreviewActivity.this.media
										.isPlaying()) {
									MusicPreviewActivity.this.media.reset();
								}
								final File file = new File(
										MusicPreviewActivity.this.mFilename);
								// File.delete() returns false instead of throwing when the file is
								// missing or cannot be removed, and false selects the failure
								// toast.
								if (file.delete()) {
									Toast.makeText(
											getApplicationContext(),
											"Audio Delete Successfully",
											Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(
											getApplicationContext(),
											"Not Audio Delete Successfully",
											Toast.LENGTH_SHORT).show();
								}

								// Scanning the deleted path lets the media store update its row
								// for that file, so later store queries reflect the removal.
								Intent mediaScanIntent = new Intent(
										Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
								File f = new File(
										MusicPreviewActivity.this.mFilename);
								Uri contentUri = Uri.fromFile(f);
								mediaScanIntent.setData(contentUri);
								getApplicationContext()
										.sendBroadcast(mediaScanIntent);

								Intent j = new Intent(getApplicationContext(),
										StartActivity.class);
								j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								MusicPreviewActivity.this.startActivity(j);
								MusicPreviewActivity.this.finish();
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

		this.btnaudiovolume = (ImageButton) this
				.findViewById(R.id.btnaudiovolume);
		// Opens a dialog with a seekbar bound to the system music volume. Dragging sets the volume
		// live, and letting go closes the dialog.
		this.btnaudiovolume.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				MusicPreviewActivity.this.inflater = (LayoutInflater) MusicPreviewActivity.this
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				MusicPreviewActivity.this.view = MusicPreviewActivity.this.inflater
						.inflate(R.layout.volume_xml, null);
				AlertDialog.Builder builder = new AlertDialog.Builder(
						MusicPreviewActivity.this);
				builder.setView(MusicPreviewActivity.this.view);

				final SeekBar sb = (SeekBar) MusicPreviewActivity.this.view
						.findViewById(R.id.volumeseekbar);

				MusicPreviewActivity.this.audio = (AudioManager) MusicPreviewActivity.this
						.getSystemService(Context.AUDIO_SERVICE);
				// The bar's range matches the stream's volume steps, so every bar position maps to
				// one volume step.
				sb.setMax(MusicPreviewActivity.this.audio
						.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
				sb.setProgress(MusicPreviewActivity.this.audio
						.getStreamVolume(AudioManager.STREAM_MUSIC));

				// The listener is attached after setProgress, so setting the starting value does
				// not write the volume back.
				sb.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						// The dialog closes on release, so each opening allows one drag.
						MusicPreviewActivity.this.alertDialogvolume.dismiss();

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progresValue, boolean fromUser) {

						// Flags of 0 change the volume without showing the system volume panel.
						MusicPreviewActivity.this.audio.setStreamVolume(
								AudioManager.STREAM_MUSIC, progresValue, 0);
					}
				});
				MusicPreviewActivity.this.alertDialogvolume = builder.create();
				MusicPreviewActivity.this.alertDialogvolume.show();
			}
		});

		this.btnaudioshare = (ImageButton) this
				.findViewById(R.id.btnaudioshare);
		this.btnaudioshare.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// A playing track is reset before the chooser opens, which stops it and leaves the
				// player with no source loaded.
				if (MusicPreviewActivity.this.media.isPlaying()) {
					MusicPreviewActivity.this.media.reset();
				}

				// The share stream is the file's own file:// URI, which the receiving app can open.
				final Uri uri = Uri.fromFile(new File(MusicPreviewActivity.this.mFilename));
				final Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("audio/*");
				share.putExtra(Intent.EXTRA_STREAM, uri);
				MusicPreviewActivity.this.startActivity(Intent.createChooser(
						share, "Share Sound File"));
			}
		});

		this.btnplaypuase = (ImageButton) this.findViewById(R.id.audioplaypause);
		// Toggles between pause and play, swaps the button icon and re-posts the refresh task, so
		// the labels follow the new state.
		this.btnplaypuase.setOnClickListener(new OnClickListener() {

			public void onClick(final View v) {
				if (MusicPreviewActivity.this.media.isPlaying()) {
					if (MusicPreviewActivity.this.media != null) {
						// stopsongstop = 1 marks the stop as a user pause. When the refresh task
						// sees the player not playing, it skips all repeat handling instead of
						// treating the pause as the end of the track.
						Glob.stopsongstop = 1;
						MusicPreviewActivity.this.media.pause();
						final BitmapDrawable bg = (BitmapDrawable) MusicPreviewActivity.this
								.getResources().getDrawable(R.drawable.play);
						MusicPreviewActivity.this.btnplaypuase
								.setBackgroundDrawable(bg);
						// The task posted here runs once, paints the paused position, sees
						// isPlaying false and does not schedule itself again.
						MusicPreviewActivity.this.mHandler.postDelayed(
								MusicPreviewActivity.this.mUpdateTimeTask, 100);
					}
				} else if (MusicPreviewActivity.this.media != null) {
					Glob.stopsongstop = 0;
					MusicPreviewActivity.this.media.start();
					final BitmapDrawable bg = (BitmapDrawable) MusicPreviewActivity.this
							.getResources().getDrawable(R.drawable.pause);
					MusicPreviewActivity.this.btnplaypuase
							.setBackgroundDrawable(bg);
					// The periodic loop ended when the task last saw a stopped player, so resuming
					// must post it again.
					MusicPreviewActivity.this.mHandler.postDelayed(
							MusicPreviewActivity.this.mUpdateTimeTask, 100);
				}
			}
		});

		this.btnaudionext = (ImageButton) this.findViewById(R.id.btnaudionext);
		// Moves to the next row of the store, wrapping from the last row to row 0, and starts it
		// playing.
		this.btnaudionext.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				final BitmapDrawable bg1 = (BitmapDrawable) MusicPreviewActivity.this
						.getResources().getDrawable(R.drawable.pause);
				MusicPreviewActivity.this.btnplaypuase
						.setBackgroundDrawable(bg1);
				// A manual skip cancels both repeat modes and resets the repeat icon, so the next
				// track does not inherit the previous loop setting. It also starts playing, so an
				// earlier pause no longer holds.
				Glob.stopsongstop = 0;
				Glob.twobuttonclick = 0;
				Glob.repeateallbuttonclick = 0;
				Glob.repeatebuttonclick = 0;
				final BitmapDrawable bg = (BitmapDrawable) MusicPreviewActivity.this
						.getResources().getDrawable(R.drawable.repeat);
				MusicPreviewActivity.this.btnaudiorepeate
						.setBackgroundDrawable(bg);
				// With Glob.totalsongnextprevise = 5, rows 0 to 3 advance by one. Row 4 takes the
				// else branch and wraps to row 0.
				if (MusicPreviewActivity.this.currentpostion < Glob.totalsongnextprevise - 1) {
					final String[] nextpreviseparameters = {
							MediaStore.Video.Media._ID,
							MediaStore.Video.Media.DATA,
							MediaStore.Video.Media.DISPLAY_NAME,
							MediaStore.Video.Media.SIZE,
							MediaStore.Video.Media.DURATION,
							MediaStore.Video.Media.DATE_ADDED };
					MusicPreviewActivity.this.Audiocursornextprevise = MusicPreviewActivity.this
							.managedQuery(
									MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
									nextpreviseparameters, null, null, null);
					// getColumnIndexOrThrow throws if the cursor lacks the DATA column. The
					// projection above always requests it.
					final int fileNameIndex = MusicPreviewActivity.this.Audiocursornextprevise
							.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
					// The new path is taken from the row after currentpostion, so the order of the
					// store query decides what plays next.
					MusicPreviewActivity.this.Audiocursornextprevise
							.moveToPosition(MusicPreviewActivity.this.currentpostion + 1);
					final String filenamenextprevise = MusicPreviewActivity.this.Audiocursornextprevise
							.getString(fileNameIndex);
					MusicPreviewActivity.this.mFilename = filenamenextprevise;
					try {
						final File setfilename = new File(
								MusicPreviewActivity.this.mFilename);
						MusicPreviewActivity.this.songname
								.setText(setfilename.getName());
						MusicPreviewActivity.this.media.reset();
						MusicPreviewActivity.this.media
								.setDataSource(MusicPreviewActivity.this.mFilename);
						MusicPreviewActivity.this.media.prepare();
						MusicPreviewActivity.this.media.start();
						MusicPreviewActivity.this.mHandler.postDelayed(
								MusicPreviewActivity.this.mUpdateTimeTask, 100);
					} catch (final IllegalArgumentException e) {
						e.printStackTrace();
					} catch (final SecurityException e) {
						e.printStackTrace();
					} catch (final IllegalStateException e) {
						e.printStackTrace();
					} catch (final IOException e) {
						e.printStackTrace();
					}
					// The index advances after the try block, so it moves even when the file
					// failed to load, and the next press goes on from the new row.
					MusicPreviewActivity.this.currentpostion++;
				} else {
					// Wrap-around case: row 0 is loaded, and currentpostion is reset to 0 below to
					// match.
					final String[] nextpreviseparameters = {
							MediaStore.Video.Media._ID,
							MediaStore.Video.Media.DATA,
							MediaStore.Video.Media.DISPLAY_NAME,
							MediaStore.Video.Media.SIZE,
							MediaStore.Video.Media.DURATION,
							MediaStore.Video.Media.DATE_ADDED };
					MusicPreviewActivity.this.Audiocursornextprevise = MusicPreviewActivity.this
							.managedQuery(
									MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
									nextpreviseparameters, null, null, null);
					final int fileNameIndex = MusicPreviewActivity.this.Audiocursornextprevise
							.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
					MusicPreviewActivity.this.Audiocursornextprevise
							.moveToPosition(0);
					final String filenamenextprevise = MusicPreviewActivity.this.Audiocursornextprevise
							.getString(fileNameIndex);
					MusicPreviewActivity.this.mFilename = filenamenextprevise;
					try {
						final File setfilename = new File(
								MusicPreviewActivity.this.mFilename);
						MusicPreviewActivity.this.songname
								.setText(setfilename.getName());
						MusicPreviewActivity.this.media.reset();
						MusicPreviewActivity.this.media
								.setDataSource(MusicPreviewActivity.this.mFilename);
						MusicPreviewActivity.this.media.prepare();
						MusicPreviewActivity.this.media.start();
						MusicPreviewActivity.this.mHandler.postDelayed(
								MusicPreviewActivity.this.mUpdateTimeTask, 100);
					} catch (final IllegalArgumentException e) {
						e.printStackTrace();
					} catch (final SecurityException e) {
						e.printStackTrace();
					} catch (final IllegalStateException e) {
						e.printStackTrace();
					} catch (final IOException e) {
						e.printStackTrace();
					}
					MusicPreviewActivity.this.currentpostion = 0;
				}
			}
		});

		this.btnaudiopreviose = (ImageButton) this
				.findViewById(R.id.btnaudioprevise);
		// Moves back one row. At row 0 it reloads row 0, which restarts the first file instead of
		// wrapping to the last.
		this.btnaudiopreviose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				final BitmapDrawable bg1 = (BitmapDrawable) MusicPreviewActivity.this
						.getResources().getDrawable(R.drawable.pause);
				MusicPreviewActivity.this.btnplaypuase
						.setBackgroundDrawable(bg1);
				Glob.stopsongstop = 0;
				Glob.twobuttonclick = 0;
				Glob.repeateallbuttonclick = 0;
				Glob.repeatebuttonclick = 0;
				final BitmapDrawable bg = (BitmapDrawable) MusicPreviewActivity.this
						.getResources().getDrawable(R.drawable.repeat);
				MusicPreviewActivity.this.btnaudiorepeate
						.setBackgroundDrawable(bg);
				// From row 3, row 2 is loaded and currentpostion becomes 2. From row 0, the else
				// branch replays row 0 from its start.
				if (MusicPreviewActivity.this.currentpostion > 0) {
					final String[] nextpreviseparameters = {
							MediaStore.Video.Media._ID,
							MediaStore.Video.Media.DATA,
							MediaStore.Video.Media.DISPLAY_NAME,
							MediaStore.Video.Media.SIZE,
							MediaStore.Video.Media.DURATION,
							MediaStore.Video.Media.DATE_ADDED };
					MusicPreviewActivity.this.Audiocursornextprevise = MusicPreviewActivity.this
							.managedQuery(
									MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
									nextpreviseparameters, null, null, null);
					final int fileNameIndex = MusicPreviewActivity.this.Audiocursornextprevise
							.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
					MusicPreviewActivity.this.Audiocursornextprevise
							.moveToPosition(MusicPreviewActivity.this.currentpostion - 1);
					final String filenamenextprevise = MusicPreviewActivity.this.Audiocursornextprevise
							.getString(fileNameIndex);
					MusicPreviewActivity.this.mFilename = filenamenextprevise;
					try {
						final File setfilename = new File(
								MusicPreviewActivity.this.mFilename);
						MusicPreviewActivity.this.songname
								.setText(setfilename.getName());
						MusicPreviewActivity.this.media.reset();
						MusicPreviewActivity.this.media
								.setDataSource(MusicPreviewActivity.this.mFilename);
						MusicPreviewActivity.this.media.prepare();
						MusicPreviewActivity.this.media.start();
						MusicPreviewActivity.this.mHandler.postDelayed(
								MusicPreviewActivity.this.mUpdateTimeTask, 100);
					} catch (final IllegalArgumentException e) {
						e.printStackTrace();
					} catch (final SecurityException e) {
						e.printStackTrace();
					} catch (final IllegalStateException e) {
						e.printStackTrace();
					} catch (final IOException e) {
						e.printStackTrace();
					}
					// Like next, the index changes after the try block whether or not the load
					// worked.
					MusicPreviewActivity.this.currentpostion--;

				} else {
					final String[] nextpreviseparameters = {
							MediaStore.Video.Media._ID,
							MediaStore.Video.Media.DATA,
							MediaStore.Video.Media.DISPLAY_NAME,
							MediaStore.Video.Media.SIZE,
							MediaStore.Video.Media.DURATION,
							MediaStore.Video.Media.DATE_ADDED };
					MusicPreviewActivity.this.Audiocursornextprevise = MusicPreviewActivity.this
							.managedQuery(
									MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
									nextpreviseparameters, null, null, null);
					final int fileNameIndex = MusicPreviewActivity.this.Audiocursornextprevise
							.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
					MusicPreviewActivity.this.Audiocursornextprevise
							.moveToPosition(0);
					final String filenamenextprevise = MusicPreviewActivity.this.Audiocursornextprevise
							.getString(fileNameIndex);
					MusicPreviewActivity.this.mFilename = filenamenextprevise;
					try {
						final File setfilename = new File(
								MusicPreviewActivity.this.mFilename);
						MusicPreviewActivity.this.songname
								.setText(setfilename.getName());
						MusicPreviewActivity.this.media.reset();
						MusicPreviewActivity.this.media
								.setDataSource(MusicPreviewActivity.this.mFilename);
						MusicPreviewActivity.this.media.prepare();
						MusicPreviewActivity.this.media.start();
						MusicPreviewActivity.this.mHandler.postDelayed(
								MusicPreviewActivity.this.mUpdateTimeTask, 100);
					} catch (final IllegalArgumentException e) {
						e.printStackTrace();
					} catch (final SecurityException e) {
						e.printStackTrace();
					} catch (final IllegalStateException e) {
						e.printStackTrace();
					} catch (final IOException e) {
						e.printStackTrace();
					}
					MusicPreviewActivity.this.currentpostion = 0;
				}
			}
		});

		this.btnaudiorepeate = (ImageButton) this
				.findViewById(R.id.btnaudiorepeate);
		// Toggles repeat-one. The icon and Glob.repeatesong follow repeatebuttonclick, so the two
		// always flip together.
		this.btnaudiorepeate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// twobuttonclick records which repeat button was pressed last, and the refresh
				// task checks only that mode. If repeat-one is turned on and then repeat-all, the
				// end of the track advances to the next row, even though the repeat-one icon still
				// shows it as on.
				Glob.twobuttonclick = 1;
				if (Glob.repeatebuttonclick == 0) {
					Toast.makeText(getApplicationContext(),
							"Start Repate Song...", Toast.LENGTH_SHORT).show();
					final BitmapDrawable bg = (BitmapDrawable) MusicPreviewActivity.this
							.getResources().getDrawable(R.drawable.repeat1);
					MusicPreviewActivity.this.btnaudiorepeate
							.setBackgroundDrawable(bg);
					Glob.repeatesong = 1;
					Glob.repeatebuttonclick = 1;
				} else {
					Toast.makeText(getApplicationContext(),
							"Stop Repate Song...", Toast.LENGTH_SHORT).show();
					final BitmapDrawable bg = (BitmapDrawable) MusicPreviewActivity.this
							.getResources().getDrawable(R.drawable.repeat);
					MusicPreviewActivity.this.btnaudiorepeate
							.setBackgroundDrawable(bg);
					Glob.repeatesong = 0;
					Glob.repeatebuttonclick = 0;
				}
			}
		});

		this.btnaudiorepeateall = (ImageButton) this
				.findViewById(R.id.btnaudiorepeateall);
		// Toggles repeat-all. Only a toast reports the new state; this button's icon is left as it
		// is.
		this.btnaudiorepeateall.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Pressing to turn repeat-all off still sets twobuttonclick to 2. With
				// repeatesongall at 0, the end of a track then neither repeats nor advances, even
				// if repeat-one is on.
				Glob.twobuttonclick = 2;
				if (Glob.repeateallbuttonclick == 0) {
					Toast.makeText(getApplicationContext(),
							"Start Repate All Song...", Toast.LENGTH_SHORT)
							.show();
					Glob.repeatesongall = 1;
					Glob.repeateallbuttonclick = 1;
				} else {
					Toast.makeText(getApplicationContext(),
							"Stop Repate All Song...", Toast.LENGTH_SHORT)
							.show();
					Glob.repeatesongall = 0;
					Glob.repeateallbuttonclick = 0;
				}
			}
		});

	}

	/**
	 * Shows the raw EXTRA_LEVEL value followed by "%". A level of 57 reads "57%", and a broadcast
	 * without the extra reads "0%".
	 */
	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context arg0, final Intent intent) {
			final int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			MusicPreviewActivity.this.bettery
					.setText(String.valueOf(level) + "%");
		}
	};

	/**
	 * Created together with the activity, so it already exists when onCreate runs. The same
	 * instance is reset for every new file and released only in onDestroy.
	 */
	MediaPlayer media = new MediaPlayer();
	private Utilities utils;
	/**
	 * Created while the activity is constructed on the main thread, so posted tasks run on the UI
	 * thread and may update views.
	 */
	private Handler mHandler = new Handler();

	/**
	 * Schedules the first refresh 100 ms from now. Each later run decides for itself whether to
	 * post again.
	 */
	public void updateProgressBar() {
		this.mHandler.postDelayed(this.mUpdateTimeTask, 100);
	}

	// Refreshes the progress UI and, once playback ends, handles repeat-one and repeat-all
	private Runnable mUpdateTimeTask = new Runnable() {
		// Reads the player's duration and position, repaints both time labels and the seekbar,
		// then branches on whether the player is still playing.
		public void run() {
			final long totalDuration = MusicPreviewActivity.this.media
					.getDuration();
			final long currentDuration = MusicPreviewActivity.this.media
					.getCurrentPosition();
			MusicPreviewActivity.this.endtime
					.setText(MusicPreviewActivity.this.utils
									.milliSecondsToTimer(totalDuration));
			MusicPreviewActivity.this.endtime
					.setTypeface(MusicPreviewActivity.this.type);

			MusicPreviewActivity.this.starttime
					.setText(MusicPreviewActivity.this.utils
									.milliSecondsToTimer(currentDuration));
			MusicPreviewActivity.this.starttime
					.setTypeface(MusicPreviewActivity.this.type);

			final int progress = MusicPreviewActivity.this.utils
					.getProgressPercentage(currentDuration, totalDuration);
			MusicPreviewActivity.this.seekbar.setProgress(progress);
			if (MusicPreviewActivity.this.media.isPlaying()) {
				// While playing, the task posts itself again every 100 ms. The wall-clock label is
				// refreshed only on this branch.
				MusicPreviewActivity.this.mHandler.postDelayed(this, 100);

				final long timeInMillis = System.currentTimeMillis();
				final Calendar cal1 = Calendar.getInstance();
				cal1.setTimeInMillis(timeInMillis);
				// The "hh:mm a" pattern gives a 12-hour clock with a marker, so 14:05 shows as
				// "02:05 PM".
				final SimpleDateFormat dateFormat = new SimpleDateFormat(
						"hh:mm a");
				final String gettime = dateFormat.format(cal1.getTime());
				MusicPreviewActivity.this.time.setText(gettime);
			} else {
				// A stop caused by the pause button ends the loop here. Any other stop counts as
				// the end of the track and goes to the repeat checks; with no repeat mode active,
				// nothing is re-posted and the labels stay on the final position.
				if (Glob.stopsongstop != 1) {
					if (Glob.twobuttonclick == 1) {
						if (Glob.repeatesong == 1) {
							// Repeat-one rewinds the same prepared file, plays it again and keeps
							// the loop running.
							MusicPreviewActivity.this.media.seekTo(0);
							MusicPreviewActivity.this.media.start();
							MusicPreviewActivity.this.mHandler.postDelayed(this, 100);
						}
					} else if (Glob.twobuttonclick == 2) {
						if (Glob.repeatesongall == 1) {
							// Repeat-all follows the next button's rule: it advances one row, or
							// wraps to row 0 from the last row that Glob.totalsongnextprevise
							// allows.
							if (MusicPreviewActivity.this.currentpostion < Glob.totalsongnextprevise - 1) {
								final String[] nextpreviseparameters = {
										MediaStore.Video.Media._ID,
										MediaStore.Video.Media.DATA,
										MediaStore.Video.Media.DISPLAY_NAME,
										MediaStore.Video.Media.SIZE,
										MediaStore.Video.Media.DURATION,
										MediaStore.Video.Media.DATE_ADDED };
								MusicPreviewActivity.this.Audiocursornextprevise = MusicPreviewActivity.this
										.managedQuery(
												MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
												nextpreviseparameters, null,
												null, null);
								final int fileNameIndex = MusicPreviewActivity.this.Audiocursornextprevise
										.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
								MusicPreviewActivity.this.Audiocursornextprevise
										.moveToPosition(MusicPreviewActivity.this.currentpostion + 1);
								final String filenamenextprevise = MusicPreviewActivity.this.Audiocursornextprevise
										.getString(fileNameIndex);
								MusicPreviewActivity.this.mFilename = filenamenextprevise;
								try {
									final File setfilename = new File(
											MusicPreviewActivity.this.mFilename);
									MusicPreviewActivity.this.songname
											.setText(setfilename.getName());
									MusicPreviewActivity.this.media.reset();
									MusicPreviewActivity.this.media
											.setDataSource(MusicPreviewActivity.this.mFilename);
									MusicPreviewActivity.this.media.prepare();
									MusicPreviewActivity.this.media.start();
									// The task posts itself again by its field name here, because
									// the loop stopped when playback ended.
									MusicPreviewActivity.this.mHandler
											.postDelayed(
													MusicPreviewActivity.this.mUpdateTimeTask,
													100);
								} catch (final IllegalArgumentException e) {
									e.printStackTrace();
								} catch (final SecurityException e) {
									e.printStackTrace();
								} catch (final IllegalStateException e) {
									e.printStackTrace();
								} catch (final IOException e) {
									e.printStackTrace();
								}
								// The index moves after the try block, so an unreadable file is
								// stepped past on the next track end.
								MusicPreviewActivity.this.currentpostion++;
							} else {
								final String[] nextpreviseparameters = {
										MediaStore.Video.Media._ID,
										MediaStore.Video.Media.DATA,
										MediaStore.Video.Media.DISPLAY_NAME,
										MediaStore.Video.Media.SIZE,
										MediaStore.Video.Media.DURATION,
										MediaStore.Video.Media.DATE_ADDED };
								MusicPreviewActivity.this.Audiocursornextprevise = MusicPreviewActivity.this
										.managedQuery(
												MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
												nextpreviseparameters, null,
												null, null);
								final int fileNameIndex = MusicPreviewActivity.this.Audiocursornextprevise
										.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
								MusicPreviewActivity.this.Audiocursornextprevise
										.moveToPosition(0);
								final String filenamenextprevise = MusicPreviewActivity.this.Audiocursornextprevise
										.getString(fileNameIndex);
								MusicPreviewActivity.this.mFilename = filenamenextprevise;
								try {
									final File setfilename = new File(
											MusicPreviewActivity.this.mFilename);
									MusicPreviewActivity.this.songname
											.setText(setfilename.getName());
									MusicPreviewActivity.this.media.reset();
									MusicPreviewActivity.this.media
											.setDataSource(MusicPreviewActivity.this.mFilename);
									MusicPreviewActivity.this.media.prepare();
									MusicPreviewActivity.this.media.start();
									MusicPreviewActivity.this.mHandler
											.postDelayed(
													MusicPreviewActivity.this.mUpdateTimeTask,
													100);
								} catch (final IllegalArgumentException e) {
									e.printStackTrace();
								} catch (final SecurityException e) {
									e.printStackTrace();
								} catch (final IllegalStateException e) {
									e.printStackTrace();
								} catch (final IOException e) {
									e.printStackTrace();
								}
								// After wrapping, the index matches row 0 again.
								MusicPreviewActivity.this.currentpostion = 0;
							}
						}
					}

				}
			}
		}
	};

	/**
	 * Left empty, so dragging the bar does nothing until release. onStopTrackingTouch performs the
	 * seek.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromTouch) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Stops the refresh task while the user drags, so the task does not move the thumb back
		// under the finger.
		this.mHandler.removeCallbacks(this.mUpdateTimeTask);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		this.mHandler.removeCallbacks(this.mUpdateTimeTask);

		// Utilities.progressToTimer turns the bar position and the duration into a position, which
		// seekTo takes in milliseconds.
		final int totalDuration = this.media.getDuration();
		final int currentPosition = this.utils.progressToTimer(
				seekBar.getProgress(), totalDuration);

		this.media.seekTo(currentPosition);

		// Restarts the refresh loop that was removed when the drag began.
		this.updateProgressBar();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == SELECT_AUDIO && resultCode == Activity.RESULT_OK) {
			try {
				if (resultCode == Activity.RESULT_OK) {
					if (data != null) {
						if (data.getData() != null) {
							Uri selectedaudio = data.getData();
							String[] proj = { MediaStore.Video.Media.DATA };
							// Queries only the DATA column of the picked content Uri to get its
							// file path.
							selectAudiocursor = getContentResolver().query(selectedaudio, proj, null, null, null);
							int column_index = selectAudiocursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
							// If the result is empty, getString fails below and the catch-all
							// clause takes it, so nothing is relaunched.
							selectAudiocursor.moveToFirst();
							Glob.musiccolumeindex = column_index;
							Glob.musicmainvideopath = selectAudiocursor.getString(column_index).toString();
							selectAudiocursor.close();
							Intent relaunch = new Intent(getApplicationContext(), MusicPreviewActivity.class);
							relaunch.putExtra("musicfilename", Glob.musicmainvideopath);
							// The picked file's row in the store's order is passed as the starting
							// position extra, and the new instance reads it as its row index.
							int row = 0;
							int path = Audiocursor.getColumnIndex(MediaStore.Video.Media.DATA);
							// Every row is checked, so when a path appears twice, the last
							// matching row wins. If no row matches, row stays 0.
							for (int i = 0; Audiocursor.moveToPosition(i); i++)
								if (Glob.musicmainvideopath.equals(Audiocursor.getString(path)))
									row = i;
							relaunch.putExtra("audiopostion", row);
							relaunch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							// This instance finishes and a new one starts. The new one reads the
							// path from Glob and the row from the extra, and plays from the start.
							finish();
							startActivity(relaunch);

							String[] parameters = { MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
								      MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION,
								      MediaStore.Video.Media.DATE_ADDED};
								    // The audio table is queried again and its count stored in
								    // Glob.totalsongnextprevise, the upper bound for next and for
								    // repeat-all.
								    Audiocursor = managedQuery(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 
								      parameters, null, null, null);
							Glob.totalsongnextprevise = Audiocursor.getCount();
						}
					}
				}

			} catch (NoSuchMethodError e) {
				// NoSuchMethodError is an Error, not an Exception, so it needs its own clause. The
				// final Exception clause takes every other checked or runtime exception.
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

	/**
	 * Leaving the screen, paused or not, stops the refresh task, releases the player and
	 * unregisters the battery receiver.
	 */
	@Override
	protected void onDestroy() {
		// The refresh task is removed before the player is released, so no queued run can call
		// getDuration on a released player.
		this.mHandler.removeCallbacks(this.mUpdateTimeTask);
		this.media.release();
		// Pairs with the registerReceiver call in onCreate.
		this.unregisterReceiver(this.mBatInfoReceiver);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Replaces the default back action with a confirm dialog. Only YES leaves; NO just closes
		// the dialog and playback goes on.
		final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle("Exit");
		alertDialog.setMessage("Do you want to Exit?");
		alertDialog.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog,
							final int which) {
						if (MusicPreviewActivity.this.media.isPlaying()) {
							MusicPreviewActivity.this.media.reset();
						}
						final Intent j = new Intent(getApplicationContext(),
								StartActivity.class);
						j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						MusicPreviewActivity.this.startActivity(j);
						MusicPreviewActivity.this.finish();
						MusicPreviewActivity.this.overridePendingTransition(
								R.anim.push_up_in, R.anim.push_up_out);
					}
				});
		alertDialog.setNegativeButton("NO",
				new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog,
							final int which) {
						dialog.cancel();
					}
				});
		alertDialog.show();
	}

}
