package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Map;

/**
 * The older screens' folders on shared storage, and the FFmpeg they run.
 */
public final class FileHelper {
    public static final File downloadFolder = new File(Environment.getExternalStorageDirectory(), "TikTokDownloader/Download");
    public static final File noWatermarkFolder = new File(Environment.getExternalStorageDirectory(), "TikTokDownloader/NoWatermark");

    /** The FFmpeg binary: the machine's ffmpeg. */
    public static String getFFmpegPath(Context context, Map<String, String> environment) {
        return "ffmpeg";
    }
}
