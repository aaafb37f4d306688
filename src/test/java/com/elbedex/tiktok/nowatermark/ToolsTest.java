/*
 * Tests the Tools tab and the video editing screen against the real ffmpeg and ffprobe of the test
 * machine. Before each test, makeAVideo sets English and a flag, then builds a 4-second 320x240
 * clip with a tone in the Download folder under the data directory. It registers the same size and
 * duration with the shadow MediaMetadataRetriever, which returns only metadata registered for a
 * path. Tests open VideoCropActivity with an input path and a tool number, press its controls,
 * wait through result for the player intent and probe the file it names.
 */
package com.elbedex.tiktok.nowatermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedex.tiktok.nowatermark.activities.MainActivityYouAreHereAndIamAnd;
import com.elbedex.tiktok.nowatermark.activities.VideoPlayActivity;
import com.elbedex.tiktok.nowatermark.videcrop.VideoCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import prefs.ListUtils;

/** The Tools tab and the editing screen, running the machine's ffmpeg on a video made here. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    /**
     * The application, set again in makeAVideo before each test.
     */
    private Context app;
    /**
     * The generated clip, clip.mp4 in the Download folder; the failing test derives a path to a
     * missing file from this file's folder.
     */
    private File input;

    /** width, height and duration in seconds of a video, as ffprobe reads them. */
    private static String[] probe(String path) throws Exception {
        // ffprobe prints the first video stream's width and height separated by a comma, then the
        // format duration on its own line; splitting on whitespace or commas gives three entries,
        // for example 240, 240 and 2.050000.
        return Screens.shell("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height:format=duration",
                "-of", "csv=p=0", path).split("\\s+|,");
    }

    @Before
    public void makeAVideo() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Both preferences are written before any screen starts, so screens show English texts
        // such as the Failed to crop! toast checked below.
        ListUtils.setLanguage(app, "en");
        ListUtils.saveFlag(app, false);
        File folder = new File(app.getDataDir(), "Download");
        folder.mkdirs();
        input = new File(folder, "clip.mp4");
        // Builds a 4-second mpeg4 clip from ffmpeg's lavfi test pattern at 320x240 and 10 frames
        // per second, with an AAC sine tone; -y overwrites any file already at the path.
        Screens.shell("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=10", "-f", "lavfi", "-i", "sine=frequency=440",
                "-t", "4", "-c:v", "mpeg4", "-c:a", "aac", input.getPath());
        // The same 320, 240 and 4000 ms that ffmpeg wrote are registered here, so the editor reads
        // values that match the real file.
        ShadowMediaMetadataRetriever.addMetadata(input.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(input.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(input.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
    }

    /**
     * Starts the editor with the input path and a tool number; the tool goes into the extra named
     * VIDEO_CROP_OUTPUT_PATH as an int, which the tool picker test also expects.
     */
    private VideoCropActivity open(int tool, String path) {
        VideoCropActivity crop = (VideoCropActivity) Screens.start(new Intent(app, VideoCropActivity.class)
                .putExtra("VIDEO_CROP_INPUT_PATH", path).putExtra("VIDEO_CROP_OUTPUT_PATH", tool));
        Screens.run(1);
        return crop;
    }

    /**
     * Waits up to 60 tries of one second each, looper and real time, for the editor to start
     * another activity; peek leaves the intent queued, and null means nothing was started in time.
     */
    private static Intent result(VideoCropActivity crop) {
        for (int i = 0; i < 60; i++) {
            Intent next = shadowOf(crop).peekNextStartedActivity();
            if (next != null) {
                return next;
            }
            Screens.run(1);
        }
        return null;
    }

    @Test
    public void aToolOpensTheEditorOnAChosenVideo() {
        MainActivityYouAreHereAndIamAnd main = (MainActivityYouAreHereAndIamAnd) Screens.start(new Intent(app, MainActivityYouAreHereAndIamAnd.class));
        // Opening the Tools tab and tapping the card at adapter position 3 must open a video
        // picker dialog.
        main.findViewById(R.id.tab_tools).performClick();
        Screens.run(1);
        RecyclerView tools = main.findViewById(R.id.listAllProduct);
        tools.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.folder_card).performClick();
        Screens.run(1);
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView videos = picker.findViewById(R.id.rv_video);
        // The picker fills its list asynchronously, so the test waits up to 30 seconds for the
        // list to get an adapter.
        for (int i = 0; i < 30 && videos.getAdapter() == null; i++) {
            Screens.run(1);
        }
        // The dialog's list is measured and laid out by hand at 720x1280, because view holders
        // exist only for laid-out rows.
        videos.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        videos.layout(0, 0, 720, 1280);
        videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_layout).performClick();
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoCropActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(input.getPath(), editor.getStringExtra("VIDEO_CROP_INPUT_PATH"));
        // Card 3 must send tool number 2 in the extra, with the clip written in makeAVideo as the
        // input.
        assertEquals(2, editor.getIntExtra("VIDEO_CROP_OUTPUT_PATH", -1));
    }

    @Test
    public void cropAndTrimWriteTheFrameAndRangeChosen() throws Exception {
        VideoCropActivity crop = open(VideoCropActivity.TOOL_CROP, input.getPath());
        // The 1:1 ratio on a 320x240 clip must give a 240x240 frame, and the range from 1003 to
        // 3056 spans 2053, so ffprobe must report a duration between 1.9 and 2.2 seconds.
        crop.findViewById(R.id.ratio1x1).performClick();
        crop.rangeSeekBar.setLeftProgress(1003);
        crop.rangeSeekBar.setRightProgress(3056);
        crop.primaryButton.performClick();
        Intent play = result(crop);
        assertNotNull(play);
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The extra videosVid2 carries the output path to the player.
        String[] video = probe(play.getStringExtra("videosVid2"));
        assertEquals("240", video[0]);
        assertEquals("240", video[1]);
        double seconds = Double.parseDouble(video[2]);
        assertTrue("duration " + seconds, seconds > 1.9 && seconds < 2.2);
    }

    @Test
    public void theStartThumbStopsAtTheEndThumb() {
        VideoCropActivity crop = open(VideoCropActivity.TOOL_CROP, input.getPath());
        // With the end thumb at 2000, the start thumb is pressed at its own x and dragged 40
        // pixels past the end thumb's x; the start must still end below the end.
        crop.rangeSeekBar.setRightProgress(2000);
        float y = crop.rangeSeekBar.getHeight() / 2f;
        crop.rangeSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, crop.rangeSeekBar.leftX, y, 0));
        crop.rangeSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, crop.rangeSeekBar.rightX + 40, y, 0));
        crop.rangeSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, crop.rangeSeekBar.rightX + 40, y, 0));
        assertTrue(crop.rangeSeekBar.getLeftProgress() < crop.rangeSeekBar.getRightProgress());
    }

    @Test
    public void mirrorAddsAFlipPass() throws Exception {
        VideoCropActivity crop = open(VideoCropActivity.TOOL_FLIP, input.getPath());
        // The toggle switches mirroring on; the output name must start with reup_of_ and keep the
        // 320 width, since flipping leaves the frame size unchanged.
        crop.toggleIcon.performClick();
        assertTrue(crop.toggleOn);
        crop.primaryButton.performClick();
        Intent play = result(crop);
        String path = play.getStringExtra("videosVid2");
        assertTrue(path, new File(path).getName().startsWith("reup_of_"));
        assertEquals("320", probe(path)[0]);
    }

    @Test
    public void aFailingCommandIsReportedOnTheScreen() {
        // The input names a file that does not exist, so ffmpeg fails; the button must be disabled
        // at once, and the test waits up to 20 seconds for the failure toast, after which the
        // screen must still be open.
        VideoCropActivity crop = open(VideoCropActivity.TOOL_CROP, new File(input.getParent(), "missing.mp4").getPath());
        crop.primaryButton.performClick();
        assertFalse(crop.primaryButton.isEnabled());
        for (int i = 0; i < 20 && ShadowToast.getLatestToast() == null; i++) {
            Screens.run(1);
        }
        assertEquals("Failed to crop!", ShadowToast.getTextOfLatestToast());
        assertFalse(crop.isFinishing());
    }
}
