/* Stand-in for the older screens' FFmpeg wrapper library (its FFmpeg class; the library isn't
 * served): hands commands to the FFmpeg runner stand-in. */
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
