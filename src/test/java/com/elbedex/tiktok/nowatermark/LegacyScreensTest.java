/*
 * Drives MainHomeActivity, the older home screen, end to end. A served clip is downloaded and its
 * bottom band is cropped into a second file. The finished dialog then opens VideoPlayerActivity on
 * that copy, and the two album buttons open VideoAlbumActivity with the downloaded and cropped
 * files. Setup builds the clip with ffmpeg and serves the temporary folder through VideoSite.
 */
package com.elbedex.tiktok.nowatermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import site.VideoSite;
import unnamed.FileHelper;

/** The older version's screens: download and remove the watermark band, the albums, the player. */
@RunWith(RobolectricTestRunner.class)
public class LegacyScreensTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context app = RuntimeEnvironment.getApplication();
    private VideoSite site;

    @Before
    public void setUp() throws Exception {
        // A two-second 320x240 mpeg4 clip gives the crop a known height.
        Screens.shell("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=10", "-t", "2", "-c:v", "mpeg4",
                new File(folder.getRoot(), "clip.mp4").getPath());
        site = new VideoSite(folder.getRoot(), 0);
        // Marks external storage as mounted and grants the write permission before any screen
        // starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        site.close();
    }

    @Test
    public void aLinkIsDownloadedAndItsWatermarkBandCropped() throws Exception {
        MainHomeActivity home = (MainHomeActivity) Screens.start(new Intent(app, MainHomeActivity.class));
        ((EditText) home.findViewById(R.id.etURL)).setText(site.link("clip.mp4"));
        home.findViewById(R.id.buttonDownloadVideo).performClick();
        // Polls up to 60 rounds for a showing AlertDialog, which signals that the download and the
        // crop have both finished.
        AlertDialog done = null;
        for (int i = 0; i < 60 && done == null; i++) {
            Screens.run(1);
            Dialog latest = ShadowDialog.getLatestDialog();
            done = latest instanceof AlertDialog && latest.isShowing() ? (AlertDialog) latest : null;
        }
        assertNotNull(done);
        File downloaded = new File(FileHelper.downloadFolder, "mytiktok_.mp4");
        // The downloaded file must match the served clip's size and is saved as mytiktok_.mp4.
        assertEquals(Files.size(new File(folder.getRoot(), "clip.mp4").toPath()), Files.size(downloaded.toPath()));
        String copy = MainHomeActivity.outputPath;
        assertTrue(copy, new File(copy).getName().startsWith("myvideo_"));
        // The crop keeps the width and removes the 100-pixel watermark band: 240 rows minus 100
        // leaves "320,140".
        assertEquals("320,140", Screens.shell("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height", "-of", "csv=p=0", copy));

        // The dialog's positive button must open the player on the cropped copy.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.run(1);
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        VideoPlayerActivity player = (VideoPlayerActivity) Screens.start(play);
        assertEquals(copy, player.videoPath);

        // The first album lists downloads, with the original file first.
        home.findViewById(R.id.buttonListVideos).performClick();
        VideoAlbumActivity downloads = (VideoAlbumActivity) Screens.start(shadowOf(home).getNextStartedActivity());
        Screens.run(2);
        assertEquals("mytiktok_.mp4", downloads.videoList.get(0).videoName);
        // The second album lists the cropped copies, and its RecyclerView must show every entry.
        home.findViewById(R.id.buttonListVideoNoWaterMark).performClick();
        VideoAlbumActivity clean = (VideoAlbumActivity) Screens.start(shadowOf(home).getNextStartedActivity());
        Screens.run(2);
        RecyclerView rows = clean.findViewById(R.id.rvVideoAlbum);
        assertEquals(clean.videoList.size(), rows.getAdapter().getItemCount());
        assertTrue(clean.videoList.get(0).videoName.startsWith("myvideo_"));
    }
}
