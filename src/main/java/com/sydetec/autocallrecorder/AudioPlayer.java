/*
 * Plays one recorded audio file, named by the path of the launching intent's data, with
 * play/pause, 5-second skips, a draggable seek bar and elapsed and total time labels, and shows
 * banner and interstitial ads. A Runnable posted to a main-thread Handler polls the MediaPlayer
 * every 100 ms to refresh the labels and seek bar, and reposts itself only while audio plays. When
 * playback stops, the shared flag Glob.stopsongstop tells a user pause (1) from the end of the
 * track (0). At the end of the track the task resets the player and returns to CallLog. The back
 * button and system Back do the same.
 */
package com.sydetec.autocallrecorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;

/**
 * The activity is its own seek bar listener, so dragging pauses the polling task and releasing
 * seeks the player.
 */
public class AudioPlayer extends Activity implements SeekBar.OnSeekBarChangeListener {

    private InterstitialAd interstitial;

    int count = 0;

    AdRequest adRequest;

    RelativeLayout layout1;

    String mFilename;
    ImageView btnback, playpause, forword, backword;
    private Utilities utils;
    SeekBar songseek;
    TextView start, end, songname;
    Typeface type;
    RelativeLayout layout;
    /**
     * Created with the activity and given its source once in onCreate. After onDestroy releases
     * it, it must not be called again.
     */
    MediaPlayer media = new MediaPlayer();
    /**
     * Built on the main thread when the activity is constructed, so every posted run of the update
     * task may touch views directly.
     */
    private Handler mHandler = new Handler();
    /**
     * Skip sizes in milliseconds, so 5000 moves playback by 5 seconds.
     */
    private int seekForwardTime = 5000;
    private int seekBackwardTime = 5000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audioplayer);


        layout = (RelativeLayout) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();


        try {

            layout = (RelativeLayout) findViewById(R.id.adView);
            adRequest = new AdRequest.Builder().build();
            // The interstitial is shown as soon as it finishes loading, and load failures are
            // ignored. The surrounding catch swallows any exception, so ad setup can never stop
            // the player from starting.
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                        if (interstitial.isLoaded()) {
                            interstitial.show();
                        }

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                }

            });

        } catch (Exception e) {

        }
        try {


            try {
                // The banner is only created when a network is connected or connecting. Otherwise
                // its container is hidden so it takes no space.
                if (!isOnline()) {
                    layout.setVisibility(View.GONE);
                } else {
                    layout.setVisibility(View.VISIBLE);

                    try {
                        AdView adView = new AdView(this);

                        adView.setAdSize(AdSize.SMART_BANNER);
                        adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
                        layout.addView(adView);

                        adView.loadAd(adRequest);
                    } catch (Exception e) {

                    }

                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }



        utils = new Utilities();

        btnback = (ImageView) findViewById(R.id.btnback);
        playpause = (ImageView) findViewById(R.id.playpause);
        forword = (ImageView) findViewById(R.id.forword);
        backword = (ImageView) findViewById(R.id.backword);
        start = (TextView) findViewById(R.id.start);
        end = (TextView) findViewById(R.id.end);
        songname = (TextView) findViewById(R.id.filename1);
        songseek = (SeekBar) findViewById(R.id.seekBar1);
        songseek.setOnSeekBarChangeListener(this);
        // Loaded once here and applied to both time labels on every tick of the update task.
        type = Typeface.createFromAsset(getAssets(), "euphemia.ttf");// giving path of our font

        // get intent

        Intent i = getIntent();
        // Only the path part of the data URI is used, read as a local file path.
        mFilename = i.getData().getPath();
        File recording = new File(mFilename);
        songname.setText(recording.getName());
        try {

            // prepare() is synchronous. If any step fails, the error is only printed and the
            // polling task is never scheduled, so the labels keep their layout values.
            media.setDataSource(recording.getAbsolutePath());
            media.prepare();
            media.start();
            songseek.setProgress(0);
            // The seek bar works on a 0–100 scale, which Utilities converts to and from
            // milliseconds.
            songseek.setMax(100);
            updateProgressBar();

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Pausing sets the flag to 1 so the update task, seeing the player stopped, keeps the
        // screen open. Resuming clears it. Both branches post one refresh: after a pause it runs
        // once and then stops reposting.
        playpause.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                if (media.isPlaying()) {
                    if (media != null) {
                        Glob.stopsongstop = 1;
                        media.pause();
                        BitmapDrawable bg = (BitmapDrawable) getResources()
                                .getDrawable(R.drawable.playerplay);
                        playpause.setBackgroundDrawable(bg);
                        mHandler.postDelayed(mUpdateTimeTask, 100);
                    }
                } else {
                    if (media != null) {
                        Glob.stopsongstop = 0;
                        media.start();
                        BitmapDrawable bg = (BitmapDrawable) getResources()
                                .getDrawable(R.drawable.playerpause);
                        playpause.setBackgroundDrawable(bg);
                        mHandler.postDelayed(mUpdateTimeTask, 100);
                    }
                }

            }
        });

        btnback.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {
                // Reset before leaving so the player stops and drops its data source. The update
                // task is removed first, so it does not read the reset player as the end of track.
                mHandler.removeCallbacks(mUpdateTimeTask);
                media.reset();
                Intent j = new Intent(getApplicationContext(), CallLog.class);
                j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(j);
                finish();

            }

        });
        forword.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                // get current song position
                // check if seekForward time is lesser than song duration
                // forward song
                int currentPosition = media.getCurrentPosition();
                // Example: at 118000 ms of a 120000 ms track, 123000 exceeds the duration, so
                // playback jumps to 120000 instead.
                if (currentPosition + seekForwardTime <= media.getDuration()) {
                    // forward song
                    media.seekTo(currentPosition + seekForwardTime);
                    updateProgressBar();
                } else {
                    // forward to end position
                    media.seekTo(media.getDuration());
                    updateProgressBar();
                }
            }
        });
        backword.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                // get current song position
                // check if seekBackward time is greater than 0 sec
                // backward song
                int currentPosition = media.getCurrentPosition();
                // Example: at 3000 ms, 3000 − 5000 is negative, so playback is clamped to 0.
                if (currentPosition - seekBackwardTime >= 0) {
                    // backward song
                    media.seekTo(currentPosition - seekBackwardTime);
                    updateProgressBar();
                } else {
                    // backward to starting position
                    media.seekTo(0);
                    updateProgressBar();
                }
            }
        });
    }

    /**
     * Each call queues one more run after 100 ms without removing runs already pending.
     */
    public void updateProgressBar() {
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            // Both values are in milliseconds. They are widened to long for the Utilities
            // conversions.
            long totalDuration = media.getDuration();
            long currentDuration = media.getCurrentPosition();

            end.setText(utils.milliSecondsToTimer(totalDuration));

            end.setTypeface(type);

            start.setText(utils.milliSecondsToTimer(currentDuration));

            start.setTypeface(type);

            // Updating progress bar
            int progress = utils.getProgressPercentage(currentDuration,
                    totalDuration);
            // The position is turned into a value on the 0–100 scale set in onCreate.
            songseek.setProgress(progress);

            // Running this task again after 100 milliseconds
            if (media.isPlaying()) {
                mHandler.postDelayed(this, 100);
            } else {
                if (Glob.stopsongstop == 1) {

                } else {
                    // playback finished: go back to the call log
                    media.reset();
                    Intent j = new Intent(getApplicationContext(), CallLog.class);
                    j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(j);
                    finish();

                }

            }
        }
    };

    /**
     * Progress changes are ignored here, so seeking happens only once, when the drag ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromTouch) {

    }

    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

        // Polling stops during a drag so the task does not move the thumb back under the user's
        // finger.
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        mHandler.removeCallbacks(mUpdateTimeTask);
        int totalDuration = media.getDuration();
        // The thumb position on the 0–100 scale is turned back into milliseconds of the current
        // track before seeking.
        int currentPosition = utils.progressToTimer(seekBar.getProgress(),
                totalDuration);

        // forward or backward to certain seconds
        media.seekTo(currentPosition);

        // update timer progress again
        updateProgressBar();
    }


    @Override
    public void onBackPressed() {
        // The task is removed before the reset, as in the on-screen back button, so it cannot read
        // the reset player as a finished track. The push-up animation then plays for the exit.
        mHandler.removeCallbacks(mUpdateTimeTask);
        media.reset();
        Intent j = new Intent(getApplicationContext(), CallLog.class);
        j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(j);
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);


    }

    /**
     * Stops the update task and frees the player when the screen goes, so that no sound or native
     * player outlives it.
     */
    @Override
    protected void onDestroy() {
        // The task is removed before release so no pending run calls into a released player.
        mHandler.removeCallbacks(mUpdateTimeTask);
        media.release();
        super.onDestroy();
    }

}
