/*
 * Exercises the Download tab of MainActivityYouAreHereAndIamAnd against a VideoSite that serves
 * files from a temporary folder. Each test opens the main screen with English and the flag saved
 * false, then takes the tab as the first fragment. paste and download reproduce the user's steps.
 * Outcomes are read from the saved file under the app's data dir, the latest toast and the tab's
 * bindings. Some tests build or probe videos with ffmpeg and ffprobe through Screens.shell.
 */
package com.elbedex.tiktok.nowatermark;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elbedex.tiktok.nowatermark.activities.MainActivityYouAreHereAndIamAnd;
import com.elbedex.tiktok.nowatermark.inappbilling.Subscriptions;
import com.elbedex.tiktok.nowatermark.receivers.StopDownloadBroadcastYouAreHereAndIamAnd;
import com.elbedex.tiktok.nowatermark.workers.DownloaderWorkerYouAreHereAndIamAnd;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import app.download.DownloadFragment;
import app.download.VideoListFragment;
import prefs.ListUtils;
import site.VideoSite;

/** The Download tab: a pasted link, a quality, the download button, and the saved file. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private VideoSite site;
    private byte[] video;
    private MainActivityYouAreHereAndIamAnd main;
    private DownloadFragment tab;

    @Before
    public void openTheDownloadTab() throws Exception {
        // A fixed seed makes the 300,000 random bytes the same on every run, so the byte
        // comparison later proves the file was copied unchanged.
        video = new byte[300_000];
        new Random(7).nextBytes(video);
        Files.write(new File(folder.getRoot(), "clip.mp4").toPath(), video);
        site = new VideoSite(folder.getRoot(), 0);
        Context app = RuntimeEnvironment.getApplication();
        ListUtils.setLanguage(app, "en");
        ListUtils.saveFlag(app, false);
        main = (MainActivityYouAreHereAndIamAnd) Screens.start(new Intent(app, MainActivityYouAreHereAndIamAnd.class));
        Screens.run(1);
        tab = (DownloadFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    @After
    public void stopTheSite() {
        site.close();
    }

    /**
     * Putting text on the clipboard and tapping the title is how the tab picks up a link; the
     * first test checks that the card appears afterwards.
     */
    private void paste(String text) {
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", text));
        tab.binding.titleText.performClick();
    }

    /**
     * Pastes the link, checks a quality unless option is 0 (which keeps the current choice), taps
     * the download button and polls up to 40 rounds while the footer is visible. The expected path
     * is the link's last segment under Download, so ".../clip.mp4" gives Download/clip.mp4. The
     * path is returned whether or not the file was written.
     */
    private File download(String link, int option) {
        paste(link);
        if (option != 0) {
            tab.binding.optionGroup.check(option);
        }
        tab.binding.contentLayout.performClick();
        File saved = new File(main.getDataDir(), "Download/" + link.substring(link.lastIndexOf('/') + 1));
        for (int i = 0; i < 40 && tab.binding.footerLayout.getVisibility() == View.VISIBLE; i++) {
            Screens.run(1);
        }
        return saved;
    }

    private String message() {
        // Assumes the latest toast has a TextView as its custom view; any other toast makes this
        // throw.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void aPastedLinkIsDownloadedIntoTheDownloadFolder() throws Exception {
        paste(site.link("clip.mp4"));
        assertEquals(View.VISIBLE, tab.binding.cardView.getVisibility());
        File saved = download(site.link("clip.mp4"), R.id.option_one);
        // The saved bytes must equal the served file exactly, and the download button must be back
        // in view.
        assertArrayEquals(video, Files.readAllBytes(saved.toPath()));
        assertEquals(View.VISIBLE, tab.binding.contentLayout.getVisibility());
        assertTrue(message().startsWith("Video saved"));
        assertFalse(tab.binding.hasPendingBindings());
    }

    private String served(String name, String size) throws Exception {
        // Writes a one-second, 10 fps test-pattern video of the given size into the served folder.
        Screens.shell("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=" + size + ":duration=1:rate=10",
                "-pix_fmt", "yuv420p", new File(folder.getRoot(), name).getPath());
        return site.link(name);
    }

    private static String size(File video) throws Exception {
        return Screens.shell("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height",
                "-of", "csv=s=x:p=0", video.getPath());
    }

    @Test
    public void aTallerVideoIsBroughtDownToTheQualityAndTheVideosTabListsTheDownloads() throws Exception {
        // A 720x1280 video at option one comes out as 202x360. This fits a height of 360 with the
        // width scaled in proportion: 720 × 360 / 1280 = 202.5, kept as 202.
        paste(served("tall.mp4", "720x1280"));
        tab.binding.optionOne.performClick();
        File tall = download(site.link("tall.mp4"), 0);
        assertEquals("202x360", size(tall));
        assertTrue(message().startsWith("Video saved"));

        // A 320x240 video at option two is already small enough, so it is saved byte for byte
        // without re-encoding.
        paste(served("small.mp4", "320x240"));
        tab.binding.optionTwo.performClick();
        File small = download(site.link("small.mp4"), 0);
        assertArrayEquals(Files.readAllBytes(new File(folder.getRoot(), "small.mp4").toPath()), Files.readAllBytes(small.toPath()));

        main.findViewById(R.id.tab_videos).performClick();
        VideoListFragment videos = (VideoListFragment) main.getSupportFragmentManager().getFragments().get(1);
        // Polls up to 30 rounds until the empty view hides, since the list fills after the tab
        // opens.
        for (int i = 0; i < 30 && videos.binding.contentEmpty.rootLayout.getVisibility() == View.VISIBLE; i++) {
            Screens.run(1);
        }
        // The adapter holds one item more than the two downloaded videos.
        assertEquals(2, videos.binding.recyclerView.getAdapter().getItemCount() - 1);
    }

    @Test
    public void badLinksAndChoicesAreRefused() throws Exception {
        // A link the tab does not accept, and then a missing quality choice, are each refused with
        // their own message.
        download("https://example.com/video.mp4", R.id.option_one);
        assertEquals("Please input a valid TikTok URL!", message());
        tab.binding.optionGroup.clearCheck();
        download(site.link("clip.mp4"), 0);
        assertEquals("Please select video resolution!", message());
        // A missing file fails and leaves nothing behind; an HTML page is refused because of its
        // text/html content type.
        File missing = download(site.link("gone.mp4"), R.id.option_one);
        assertFalse(missing.exists());
        assertTrue(message().startsWith("Download failed"));
        Files.write(new File(folder.getRoot(), "page.html").toPath(), "<html><body>Not found</body></html>".getBytes());
        download(site.link("page.html"), R.id.option_one);
        assertEquals("Download failed! not a video: text/html", message());
        // The Download folder must exist yet be empty, because list() returns null for a missing
        // directory.
        assertEquals(0, new File(main.getDataDir(), "Download").list().length);
    }

    @Test
    public void theStopBroadcastStopsARunningDownload() throws Exception {
        // 96,000,000 bytes keep the download running long enough to stop it partway.
        Files.write(new File(folder.getRoot(), "long.mp4").toPath(), new byte[96_000_000]);
        String link = site.link("long.mp4");
        paste(link);
        tab.binding.optionGroup.check(R.id.option_two);
        tab.binding.contentLayout.performClick();
        File saved = new File(main.getDataDir(), "Download/long.mp4");
        // Idles the main looper and sleeps 1 ms per round, for up to 20,000 rounds, until the file
        // appears, so the stop arrives mid-transfer.
        for (int i = 0; i < 20_000 && !saved.exists(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(1);
        }
        // The receiver is called directly with an empty intent; the partial file must then be
        // removed and the toast must say the download stopped.
        new StopDownloadBroadcastYouAreHereAndIamAnd().onReceive(main, new Intent());
        for (int i = 0; i < 40 && tab.binding.footerLayout.getVisibility() == View.VISIBLE; i++) {
            Screens.run(1);
        }
        assertFalse(saved.exists());
        assertEquals("Download failed! stopped", message());
    }

    @Test
    public void aSharedLinkFillsTheFieldAndTheButtonsOpenTheirScreens() {
        Intent share = new Intent(RuntimeEnvironment.getApplication(), MainActivityYouAreHereAndIamAnd.class)
                .putExtra(Intent.EXTRA_TEXT, site.link("clip.mp4"));
        ActivityController<MainActivityYouAreHereAndIamAnd> controller = Robolectric.buildActivity(MainActivityYouAreHereAndIamAnd.class, share).setup();
        MainActivityYouAreHereAndIamAnd shared = controller.get();
        Screens.run(1);
        DownloadFragment sharedTab = (DownloadFragment) shared.getSupportFragmentManager().getFragments().get(0);
        assertEquals(site.link("clip.mp4"), sharedTab.binding.inputField.getText().toString());
        sharedTab.binding.inputField.setText(site.link("other.mp4"));
        // After a full pause-to-resume cycle the edited text must survive, so a restart does not
        // re-apply the shared link.
        controller.pause().stop().restart().start().resume();
        assertEquals(site.link("other.mp4"), sharedTab.binding.inputField.getText().toString());
        sharedTab.binding.rootLayout.performClick();
        assertEquals(Subscriptions.class.getName(), shadowOf(shared).getNextStartedActivity().getComponent().getClassName());
        sharedTab.binding.divider.performClick();
        assertEquals("market://details?id=" + shared.getPackageName(), shadowOf(shared).getNextStartedActivity().getData().toString());
        // From here on, Robolectric rejects intents that no installed activity handles. The second
        // divider tap therefore finds no store app, and the screen must stay open.
        shadowOf(shared.getApplication()).checkActivities(true);
        sharedTab.binding.divider.performClick();
        assertFalse(shared.isFinishing());
    }
}
