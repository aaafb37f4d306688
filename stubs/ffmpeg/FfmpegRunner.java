/* Stand-in for the FFmpeg runner library (its Android binary can't run here): runs the machine's
 * ffmpeg on the same arguments in the background, reports progress from its "time=" output and
 * then the return code on the main thread. */
package ffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import progress.ProgressInfo;

public final class FfmpegRunner {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+)\\.(\\d+)");
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String binary = "ffmpeg";
    private static StatisticsCallback statistics;

    /** Which ffmpeg to run; a bare name is looked up on the PATH. */
    public static void setBinary(String path) {
        binary = path;
    }

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statistics = callback;
    }

    public static void execute(String[] arguments, CommandCallback callback) {
        WORKER.execute(() -> {
            int code = run(arguments);
            MAIN.post(() -> callback.onCommandFinished(code));
        });
    }

    /** Runs ffmpeg and waits for it; 1 when it can't be started. */
    public static int run(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add(binary);
        command.add("-hide_banner");
        command.add("-nostdin");
        command.addAll(Arrays.asList(arguments));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            try (BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = output.readLine()) != null) {
                    Matcher time = TIME.matcher(line);
                    StatisticsCallback listener = statistics;
                    if (time.find() && listener != null) {
                        long millis = ((Long.parseLong(time.group(1)) * 60 + Long.parseLong(time.group(2))) * 60
                                + Long.parseLong(time.group(3))) * 1000 + Long.parseLong(time.group(4)) * 10;
                        listener.updateProgress(new ProgressInfo(millis));
                    }
                }
            }
            return process.waitFor();
        } catch (IOException e) {
            return 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 255;
        }
    }
}
