package com.elbedex.tiktok.nowatermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.elbedex.tiktok.nowatermark.activities.SplashActivity;
import com.sdk.introsplash.language.LanguageStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void firstRunOpensTheLanguageScreen() {
        Activity splash = Screens.launch();
        Intent next = Screens.waitForNext(splash, 15);
        assertEquals(LanguageStartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
