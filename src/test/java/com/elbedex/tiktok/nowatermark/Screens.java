package com.elbedex.tiktok.nowatermark;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

/** Starts screens as the device does and lets their loopers, delays and background work run. */
public final class Screens {
    private Screens() {
    }

    /** The manifest's launcher activity, started from the launcher's intent. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    /** The screen that the launcher activity opens. */
    public static Activity launchNext() {
        Intent next = waitForNext(launch(), 15);
        Activity activity = start(next);
        run(1);
        return activity;
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs a command of this machine (ffmpeg, ffprobe) and gives its output; it must succeed. */
    public static String shell(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line).append('\n');
            }
        }
        if (process.waitFor() != 0) {
            throw new AssertionError(out.toString());
        }
        return out.toString().trim();
    }

    /** Runs the main looper a second at a time, giving background threads real time too. */
    public static void run(int seconds) {
        for (int i = 0; i < seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The next screen the activity starts, waiting up to the given seconds. */
    public static Intent waitForNext(Activity activity, int seconds) {
        for (int i = 0; i < seconds * 4; i++) {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null) {
                return shadowOf(activity).getNextStartedActivity();
            }
            run(0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return shadowOf(activity).getNextStartedActivity();
    }
}
