package com.sydetec.autocallrecorder;

/**
 * Time conversions for AudioPlayer's labels and its 0-100 seek bar.
 */
public class Utilities {

    /**
     * Formats a duration as m:ss, or h:mm:ss once it reaches an hour; 75000 gives "1:15".
     */
    public String milliSecondsToTimer(long milliseconds) {
        long totalSeconds = milliseconds / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format("%d:%02d", minutes, seconds);
    }

    /**
     * The position as a percentage of the track, 0 while the length is not known.
     */
    public int getProgressPercentage(long currentDuration, long totalDuration) {
        if (totalDuration <= 0) {
            return 0;
        }
        return (int) (currentDuration * 100 / totalDuration);
    }

    /**
     * The position in milliseconds for a seek bar value; 25 on a 60000 ms track gives 15000.
     */
    public int progressToTimer(int progress, int totalDuration) {
        return (int) ((long) progress * totalDuration / 100);
    }
}
