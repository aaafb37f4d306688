/* Stand-in for the older screens' FFmpeg wrapper library (its load-binary task; the library isn't
 * served). */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ffmpeg.FfmpegRunner;

/**
 * Checks in the background that the FFmpeg binary for the CPU type runs.
 */
public final class LoadBinaryTask {
    public final Context context;
    public final String cpuType;
    public final LoadBinaryCallback callback;

    public LoadBinaryTask(Context context, String cpuType, LoadBinaryCallback callback) {
        this.context = context;
        this.cpuType = cpuType;
        this.callback = callback;
    }

    public void execute() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean runs = FfmpegRunner.run(new String[]{"-version"}) == 0;
            main.post(runs ? callback::onSuccess : callback::onFailure);
        }).start();
    }
}
