package com.elbedex.tiktok.nowatermark;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DebugTest {
    @Test
    public void debug() throws Exception {
        String[] names = System.getProperty("screens", "").split(",");
        prefs.ListUtils.setLanguage(RuntimeEnvironment.getApplication(), "en");
        for (String name : names) {
            if (name.isEmpty()) continue;
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
            Activity a = Screens.start(intent);
            Screens.run(2);
            StartApp.save(a);
        }
    }
}
