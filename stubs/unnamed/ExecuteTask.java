/* Stand-in for the older screens' FFmpeg wrapper library (its execute task; the library isn't
 * served). */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;

import ffmpeg.FfmpegRunner;

/**
 * Runs one FFmpeg command (the binary, then its arguments) through the app's FFmpeg runner in the
 * background and reports it to the handler on the main thread.
 */
public final class ExecuteTask {
    public final String[] command;
    public final long timeout;
    public final ExecuteResponseHandler handler;
    public Process process;

    public ExecuteTask(String[] command, long timeout, ExecuteResponseHandler handler) {
        this.command = command;
        this.timeout = timeout;
        this.handler = handler;
    }

    public void execute() {
        Handler main = new Handler(Looper.getMainLooper());
        handler.onStart();
        new Thread(() -> {
            FfmpegRunner.setBinary(command[0]);
            String[] arguments = Arrays.copyOfRange(command, 1, command.length);
            int code = FfmpegRunner.run(arguments);
            main.post(() -> {
                String output = arguments[arguments.length - 1];
                if (code == 0) {
                    handler.onSuccess(output);
                } else {
                    handler.onFailure("ffmpeg ended with " + code);
                }
                handler.onFinish();
            });
        }).start();
    }
}
