/*
 * Walks the first run from the language choice through the intro to the main screen, all under
 * Robolectric. It then checks the main screen's tabs, drawer, back handling and exit dialog, plus
 * the policy and about screens. next waits for the intent an activity starts and launches it, so a
 * chain of next calls follows the app's own navigation. openMain stores English and saves the flag
 * false, so the splash goes straight to the main screen.
 */
package com.elbedex.tiktok.nowatermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedex.tiktok.nowatermark.activities.AboutActivityYouAreHereAndIamAnd;
import com.elbedex.tiktok.nowatermark.activities.MainActivityYouAreHereAndIamAnd;
import com.elbedex.tiktok.nowatermark.activities.MainPolicy;
import com.elbedex.tiktok.nowatermark.activities.ThankYouActivity;
import com.elbedex.tiktok.nowatermark.inappbilling.Subscriptions;
import com.sdk.introsplash.intro.WelcomeActivity;
import com.sdk.introsplash.language.LanguageStartActivity;

import java.util.ArrayList;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import prefs.ListUtils;

/** The first run from the language choice to the main screen, and the main screen's controls. */
@RunWith(RobolectricTestRunner.class)
public class MainFlowTest {
    /**
     * Waits with a limit of 15 for the next started intent, and fails with the source screen's
     * name if none appears.
     */
    private static Activity next(Activity from) {
        Intent intent = Screens.waitForNext(from, 15);
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), intent);
        return Screens.start(intent);
    }

    private static MainActivityYouAreHereAndIamAnd openMain() {
        ListUtils.setLanguage(RuntimeEnvironment.getApplication(), "en");
        ListUtils.saveFlag(RuntimeEnvironment.getApplication(), false);
        MainActivityYouAreHereAndIamAnd main = (MainActivityYouAreHereAndIamAnd) next(Screens.launch());
        Screens.run(1);
        return main;
    }

    /**
     * Searches the whole window for views that render the text, so a match anywhere counts,
     * including the drawer.
     */
    private static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition returns null for a row that is not
     * laid out, then taps the row and opens whatever it starts.
     */
    private static Activity tapLanguage(Activity picker, int position) {
        RecyclerView list = picker.findViewById(R.id.listlanguage);
        list.scrollToPosition(position);
        Screens.run(1);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return next(picker);
    }

    @Test
    public void aChosenLanguageIsShownAndKeptAtALaterStart() {
        // Position 3 of the picker stores "de", and the intro then appears in German.
        Activity intro = tapLanguage(next(Screens.launch()), 3);
        assertEquals("de", ListUtils.getLanguage(intro));
        assertTrue(intro instanceof WelcomeActivity);
        assertTrue(shows(intro, "Überspringen"));

        // A later start on an English phone, with the intro done.
        Locale.setDefault(Locale.ENGLISH);
        RuntimeEnvironment.setQualifiers("en");
        ListUtils.saveFlag(RuntimeEnvironment.getApplication(), false);
        MainActivityYouAreHereAndIamAnd main = (MainActivityYouAreHereAndIamAnd) next(Screens.launch());
        // The stored "de" choice must outlast the English device setting, both on the main screen
        // and in its drawer.
        assertTrue(shows(main, "Werkzeuge"));
        main.findViewById(R.id.menu_open).performClick();
        Screens.run(1);
        assertTrue(shows(main, "Sprache"));

        // Row three of the drawer reopens the picker, and position 10 there switches the app's
        // language again.
        main.binding.menuDrawer.rowThree.performClick();
        Activity japanese = tapLanguage(Screens.start(shadowOf(main).getNextStartedActivity()), 10);
        assertTrue(shows(japanese, "ツール"));
    }

    @Test
    public void theIntroEndsOnTheMainScreenAndIsNotShownAgain() {
        ListUtils.setLanguage(RuntimeEnvironment.getApplication(), "en");
        WelcomeActivity intro = (WelcomeActivity) next(Screens.launch());
        // Six Next taps finish the intro.
        for (int page = 0; page < 6; page++) {
            intro.findViewById(R.id.buttonNext).performClick();
        }
        assertTrue(next(intro) instanceof MainActivityYouAreHereAndIamAnd);
        assertTrue(intro.isFinishing());
        // Finishing the intro must store IntroSetupFistOpen as false, so later starts skip it.
        assertFalse(intro.getSharedPreferences(ListUtils.PREFS_NAME, 0).getBoolean("IntroSetupFistOpen", true));
    }

    @Test
    public void headerButtonsSwitchTabsAndDrawerRowsOpenTheirScreens() {
        MainActivityYouAreHereAndIamAnd main = openMain();
        // The header buttons map to pager pages: videos is 1, tools is 2 and download is 0.
        main.findViewById(R.id.tab_videos).performClick();
        assertEquals(1, main.binding.viewPager.getCurrentItem());
        main.findViewById(R.id.tab_tools).performClick();
        assertEquals(2, main.binding.viewPager.getCurrentItem());
        main.findViewById(R.id.tab_download).performClick();
        assertEquals(0, main.binding.viewPager.getCurrentItem());

        main.findViewById(R.id.menu_open).performClick();
        Screens.run(1);
        assertTrue(main.binding.drawerLayout.isDrawerVisible(GravityCompat.START));

        // Rows two to eight pair by index with opened: a class name when the intent names a
        // component, otherwise its action. Row four shares through a chooser, rows five and eight
        // open VIEW links, and row three must carry "value" = "ok".
        View[] rows = {main.binding.menuDrawer.rowTwo, main.binding.menuDrawer.rowThree, main.binding.menuDrawer.rowFour,
                main.binding.menuDrawer.rowFive, main.binding.menuDrawer.rowSix, main.binding.menuDrawer.rowSeven, main.binding.menuDrawer.rowEight};
        String[] opened = {Subscriptions.class.getName(), LanguageStartActivity.class.getName(), Intent.ACTION_CHOOSER,
                Intent.ACTION_VIEW, MainPolicy.class.getName(), AboutActivityYouAreHereAndIamAnd.class.getName(), Intent.ACTION_VIEW};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            String what = intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
            assertEquals(opened[i], what);
            if (i == 1) {
                assertEquals("ok", intent.getStringExtra("value"));
            }
        }
        // With unresolvable intents rejected, row five's VIEW link finds no handler, and the
        // screen must survive it.
        shadowOf(main.getApplication()).checkActivities(true);
        main.binding.menuDrawer.rowFive.performClick();
        assertFalse(main.isFinishing());
        // Row one closes the drawer.
        main.binding.menuDrawer.rowOne.performClick();
        Screens.run(1);
        assertFalse(main.binding.drawerLayout.isDrawerVisible(GravityCompat.START));
    }

    @Test
    public void backShowsTheExitDialogAndTwiceExits() {
        MainActivityYouAreHereAndIamAnd main = openMain();
        main.findViewById(R.id.menu_open).performClick();
        Screens.run(1);
        // The first back only closes the open drawer.
        main.onBackPressed();
        Screens.run(1);
        assertFalse(main.binding.drawerLayout.isDrawerVisible(GravityCompat.START));
        // The next back opens the exit dialog, and one more back while it shows finishes the
        // activity.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitWithoutAnAdClosesAndTheThankYouScreenClosesItself() {
        MainActivityYouAreHereAndIamAnd main = openMain();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel dismisses the dialog without leaving.
        dialog.findViewById(R.id.cancelCard).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        // Resetting the last back time makes the next back count as a first press, so it shows the
        // dialog again instead of exiting.
        main.setLastBackPressTime(0);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // The ad card in the dialog closes the app.
        ShadowDialog.getLatestDialog().findViewById(R.id.adCard).performClick();
        assertTrue(main.isFinishing());

        // The thank-you screen must finish on its own within four Screens.run rounds.
        Activity thanks = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ThankYouActivity.class));
        Screens.run(4);
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void policyShowsItsTextAndAboutAndPolicyGoBack() {
        Activity policy = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainPolicy.class));
        TextView text = policy.findViewById(R.id.tvPolicy);
        // The policy text must start with its heading and mention the Download folder.
        assertTrue(text.getText().toString().startsWith("Privacy policy"));
        assertTrue(text.getText().toString().contains("own Download folder"));
        // System back is ignored here; only the back view closes the policy.
        policy.onBackPressed();
        assertFalse(policy.isFinishing());
        policy.findViewById(R.id.back).performClick();
        assertTrue(policy.isFinishing());
        AboutActivityYouAreHereAndIamAnd about = (AboutActivityYouAreHereAndIamAnd) Screens.start(new Intent(RuntimeEnvironment.getApplication(), AboutActivityYouAreHereAndIamAnd.class));
        // About shows the version as its title, and tapping its icon closes it.
        assertEquals("Version 1.0", about.binding.titleText.getText().toString());
        assertTrue(shows(about, "Video Downloader"));
        about.binding.iconImage.performClick();
        assertTrue(about.isFinishing());
    }
}
