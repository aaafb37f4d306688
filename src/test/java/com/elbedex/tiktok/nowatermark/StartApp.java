/*
 * Walks the app's screens the way a device would open them. It launches the manifest's launcher
 * activity and then follows each activity that screen starts, for at most ten screens. Each screen
 * gets a second of looper time and is drawn with native graphics at a 360x640dp xhdpi size. The
 * picture is saved as a PNG named after the screen's class under target/screens. The walk then
 * waits up to 15 seconds for the next started intent.
 */
package com.elbedex.tiktok.nowatermark;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app as a device does (README: the start command): the launcher activity, then each
 * screen it opens, saving a picture of each under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws IOException {
        Activity screen = Screens.launch();
        // Stops when a screen starts nothing within the wait or after ten steps, so screens that
        // open each other in a loop cannot run forever.
        for (int step = 0; screen != null && step < 10; step++) {
            Screens.run(1);
            save(screen);
            Intent next = Screens.waitForNext(screen, 15);
            screen = next == null ? null : Screens.start(next);
        }
    }

    static void save(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Width and height are at least 1 because createBitmap rejects sizes of zero, which a
        // decor view that has not been laid out reports.
        Bitmap picture = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File folder = new File("target/screens");
        folder.mkdirs();
        // The file name is only the simple class name, so a class reached twice overwrites its
        // earlier picture.
        File file = new File(folder, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getName() + " -> " + file);
    }
}
