/*
 * Exercises the AudioPlayer screen and PlayService under Robolectric with media playback simulated
 * by ShadowMediaPlayer, so durations come from registered media info rather than the file's
 * contents. Each test creates an empty recording, registers its duration by path, starts the
 * player on that file's Uri, then drives clicks, seeks and the paused main looper's clock to check
 * playback position, displayed times and which screen opens next.
 */
package com.sydetec.autocallrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    private File recording;

    @Before
    public void makeRecording() throws Exception {
        // Glob.stopsongstop is a static field, so it is reset before every test instead of keeping
        // whatever an earlier test left in it.
        Glob.stopsongstop = 0;
        File folder = new File(Environment.getExternalStorageDirectory(), "callrecorder/2026-12-01");
        folder.mkdirs();
        recording = new File(folder, "call.amr");
        // The file stays empty; only its absolute path matters, because open registers the media
        // info under that path.
        recording.createNewFile();
    }

    private ActivityController<AudioPlayer> open(int durationMs) {
        // MediaInfo takes the duration and a preparation delay of 0, so the player is prepared as
        // soon as it asks.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        Intent intent = new Intent().setData(Uri.fromFile(recording));
        ActivityController<AudioPlayer> controller =
                Robolectric.buildActivity(AudioPlayer.class, intent).setup();
        // Advances the main looper 200 ms so work posted during setup runs and playback moves 200
        // ms past the start.
        idle(200);
        return controller;
    }

    /**
     * Returns only the activity; open keeps the controller for tests that drive the lifecycle.
     */
    private AudioPlayer play(int durationMs) {
        return open(durationMs).get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(AudioPlayer player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    @Test
    public void playsTheFileWithTimesSeekPauseAndSkips() {
        AudioPlayer player = play(60000);
        assertTrue(player.media.isPlaying());
        assertEquals("call.amr", text(player, R.id.filename1));
        assertEquals("1:00", text(player, R.id.end));
        assertEquals("0:00", text(player, R.id.start));

        SeekBar seek = (SeekBar) player.findViewById(R.id.seekBar1);
        // Progress is a percentage: 25 of 60000 ms is 15000, and 200 ms more of playback gives the
        // expected 15200, within 100.
        seek.setProgress(25);
        player.onStopTrackingTouch(seek);
        idle(200);
        assertEquals(15200, player.media.getCurrentPosition(), 100);
        assertEquals("0:15", text(player, R.id.start));
        assertEquals(25, seek.getProgress());

        player.findViewById(R.id.forword).performClick();
        // idle(0) runs pending tasks without moving the clock, so each skip shows as exactly 5000
        // ms: 15200 to 20200 and back.
        idle(0);
        assertEquals(20200, player.media.getCurrentPosition(), 100);
        player.findViewById(R.id.backword).performClick();
        idle(0);
        assertEquals(15200, player.media.getCurrentPosition(), 100);

        player.findViewById(R.id.playpause).performClick();
        idle(500);
        assertFalse(player.media.isPlaying());
        // A paused player shows a bitmap background on the play/pause button, and the activity
        // stays open through 500 ms of idle time.
        assertTrue(player.findViewById(R.id.playpause).getBackground() instanceof BitmapDrawable);
        assertFalse(player.isFinishing());
        player.findViewById(R.id.playpause).performClick();
        assertTrue(player.media.isPlaying());

        player.findViewById(R.id.btnback).performClick();
        assertEquals(CallLog.class.getName(),
                shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void endOfTrackReturnsToRecordingsAndLongTracksShowHours() {
        // 3725000 ms is 3725 s, which is 1 h 2 min 5 s, hence "1:02:05".
        AudioPlayer player = play(3725000);
        assertEquals("1:02:05", text(player, R.id.end));

        // Idling for the whole duration plays the track to its end, which finishes the player and
        // opens CallLog.
        idle(3725000);
        assertTrue(player.isFinishing());
        assertEquals(CallLog.class.getName(),
                shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closingThePlayerStopsItsUpdatesAndReleasesIt() {
        ActivityController<AudioPlayer> controller = open(60000);
        MediaPlayer media = controller.get().media;
        controller.pause().stop().destroy();
        // Destroying the activity leaves the MediaPlayer released, in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(media).getState());
        idle(200);
        // After another 200 ms no screen is started, so the updates posted while playing no longer
        // run.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void playServicePlaysTheFileUntilRecordingsScreenCloses() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = new Intent().putExtra("filename", recording.getAbsolutePath());
        ServiceController<PlayService> controller =
                Robolectric.buildService(PlayService.class, intent).create().startCommand(0, 1);
        // PlayService keeps its MediaPlayer in a private field named "player", read here by
        // reflection.
        MediaPlayer media = ReflectionHelpers.getField(controller.get(), "player");
        assertTrue(media.isPlaying());
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(media).getState());

        // Setting up and destroying CallLog is enough to stop PlayService.
        CallLog log = Robolectric.buildActivity(CallLog.class).setup().destroy().get();
        assertEquals(PlayService.class.getName(),
                shadowOf(log.getApplication()).getNextStoppedService().getComponent().getClassName());
    }
}
