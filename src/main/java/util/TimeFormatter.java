package util;

import java.util.Formatter;

/**
 * Formats milliseconds as HH:MM:SS for ffmpeg's time options.
 */
public final class TimeFormatter {
    public static String formatTime(StringBuilder builder, Formatter formatter, long millis) {
        long seconds = millis / 1000;
        builder.setLength(0);
        return formatter.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60).toString();
    }
}
