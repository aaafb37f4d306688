/*
 * Streams an HTTP response into a file under DIRECTORY, publishing a percent after each chunk
 * whenever it changes. Afterwards it runs ffmpeg twice at most: once to test whether the video is
 * taller than the requested height, and once to re-encode it at that height. Every failure goes
 * through failure, which logs the reason and returns it under ERROR. The static flags map is
 * shared by every run.
 */
package com.elbedex.tiktok.nowatermark.workers;

import android.content.Context;
import android.net.Uri;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import logging.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import ffmpeg.FfmpegRunner;

/**
 * Downloads the video at VIDEO_URL into DIRECTORY, reporting its progress, and brings a video
 * taller than MAX_QUALITY ("360p") down to that height. It stops when the work is cancelled or the
 * stop broadcast sets flags["stop"].
 */
public class DownloaderWorkerYouAreHereAndIamAnd extends Worker {
    public static final String PROGRESS = "progress";
    public static final String FILE_NAME = "FILE_NAME";
    public static final String ERROR = "ERROR";

    /** Shared with the stop broadcast. */
    public static final HashMap<String, Boolean> flags = new HashMap<>();

    public DownloaderWorkerYouAreHereAndIamAnd(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    @Override
    public Result doWork() {
        // The stop flag is cleared at the start of each run, so a stop from an earlier download
        // does not end this one.
        flags.put("stop", false);
        String url = getInputData().getString("VIDEO_URL");
        String directory = getInputData().getString("DIRECTORY");
        String format = getInputData().getString("FORMAT");
        String quality = getInputData().getString("MAX_QUALITY");
        DebugLog.log("download " + url + " as " + format + " " + quality);
        File target = new File(directory, fileName(url, format));
        HttpURLConnection connection = null;
        try {
            new File(directory).mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            // Any code other than 200 ends the run before the target file is opened.
            if (code != HttpURLConnection.HTTP_OK) {
                return failure("HTTP " + code);
            }
            String type = connection.getContentType();
            if (type != null && type.startsWith("text/")) {
                return failure("not a video: " + type);
            }
            // This is -1 when the length is unknown, and then the published progress stays at 0.
            long total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[64 * 1024];
                long done = 0;
                int lastPercent = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Cancellation is checked once per chunk, before that chunk is written.
                    if (isStopped() || Boolean.TRUE.equals(flags.get("stop"))) {
                        // The stream is closed before the partial file is deleted.
                        out.close();
                        target.delete();
                        return failure("stopped");
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Progress is sent only when the whole percent changes, not for every 64 KiB
                    // chunk.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        setProgressAsync(new Data.Builder().putInt(PROGRESS, percent).build());
                    }
                }
            }
            // "360p" gives 360. A value without a trailing "p", or null, gives 0 and skips
            // scaling. A value such as "xp" throws NumberFormatException, which the catch below
            // handles.
            int maxHeight = quality != null && quality.endsWith("p") ? Integer.parseInt(quality.substring(0, quality.length() - 1)) : 0;
            // Short-circuiting means scaleDown runs only when a limit is set and taller returns
            // true.
            if (maxHeight > 0 && taller(target, maxHeight) && !scaleDown(target, maxHeight)) {
                target.delete();
                return failure("could not bring the video down to " + quality);
            }
            return Result.success(new Data.Builder().putString(FILE_NAME, target.getAbsolutePath()).build());
        } catch (IOException | IllegalArgumentException e) {
            target.delete();
            return failure(e.toString());
        } finally {
            // This runs after every return in the try, including the early failures.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** ffmpeg crops a frame to ih-max rows only when the video is taller than max. */
    private static boolean taller(File video, int max) {
        // Success means ffmpeg exited with code 0.
        return FfmpegRunner.run(new String[]{"-v", "error", "-i", video.getPath(), "-vf", "crop=iw:ih-" + max, "-frames:v", "1", "-f", "null", "-"}) == 0;
    }

    /** Re-encodes the video at the given height, keeping its aspect, in place of the fetched one. */
    private static boolean scaleDown(File video, int max) {
        File scaled = new File(video.getPath() + ".scaled.mp4");
        // scale=-2 picks the width that keeps the aspect and is even. The audio is copied without
        // re-encoding. The rename replaces the fetched file only after ffmpeg succeeds.
        boolean done = FfmpegRunner.run(new String[]{"-y", "-i", video.getPath(), "-vf", "scale=-2:" + max, "-c:a", "copy", scaled.getPath()}) == 0
                && scaled.renameTo(video);
        // After a successful rename there is nothing left at this path; after a failure the
        // partial output is removed.
        scaled.delete();
        return done;
    }

    private static Result failure(String error) {
        DebugLog.log("download failed: " + error);
        return Result.failure(new Data.Builder().putString(ERROR, error).build());
    }

    /** The link's own file name when it has one, else one made from the time. */
    private static String fileName(String url, String format) {
        String last = url == null ? null : Uri.parse(url).getLastPathSegment();
        // A null format or "unknown" becomes ".mp4". For example, a link ending in clip.mp4 with
        // format "mp4" keeps the name clip.mp4.
        String extension = "." + (format == null || format.equals("unknown") ? "mp4" : format);
        if (last != null && last.endsWith(extension)) {
            return last;
        }
        return "video_" + System.currentTimeMillis() + extension;
    }
}
