/*
 * Checks where the splash screen leads under Robolectric, depending on the stored preferences.
 * With nothing stored, it must open the language picker and finish itself. With a language saved
 * and saveFlag set false, it must go straight to the main screen, which is then started and must
 * still be open after two Screens.run rounds.
 */
package com.elbedex.tiktok.nowatermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.elbedex.tiktok.nowatermark.activities.MainActivityYouAreHereAndIamAnd;
import com.sdk.introsplash.language.LanguageStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.ListUtils;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void firstRunOpensTheLanguageScreen() {
        Activity splash = Screens.launch();
        Intent next = Screens.waitForNext(splash, 15);
        assertEquals(LanguageStartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartsGoStraightToTheMainScreen() {
        // Both values are needed for the splash to skip the picker and the intro.
        ListUtils.setLanguage(RuntimeEnvironment.getApplication(), "en");
        ListUtils.saveFlag(RuntimeEnvironment.getApplication(), false);
        Activity splash = Screens.launch();
        Intent next = Screens.waitForNext(splash, 15);
        assertEquals(MainActivityYouAreHereAndIamAnd.class.getName(), next.getComponent().getClassName());
        Activity main = Screens.start(next);
        Screens.run(2);
        assertTrue(!main.isFinishing());
    }
}
