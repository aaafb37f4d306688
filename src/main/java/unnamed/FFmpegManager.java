package unnamed;

import android.content.Context;

/**
 * The one FFmpeg of the older screens: the running command and the binary check.
 */
public final class FFmpegManager {
    public static FFmpegManager instance;

    public final Context context;
    public ExecuteTask executeTask;
    public LoadBinaryTask loadTask;
    public long timeout = Long.MAX_VALUE;

    public FFmpegManager(Context context) {
        this.context = context.getApplicationContext();
    }
}
