/*
 * Tests the Videos tab of the main screen, the preview pager and the two player screens. setUp
 * sets English and a flag and creates the Download folder under the data directory, where video
 * writes small files for the tests to list, play, share and delete. openMain and openVideosTab
 * start the main screen, switch to the second fragment and wait for its list, and row lays the
 * list out so its view holders exist. Several tests read the static downloadedList and
 * favoriteList of the main activity, whose order comes from the scan, so each first works out
 * which file sits at index 0.
 */
package com.elbedex.tiktok.nowatermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedex.tiktok.nowatermark.activities.MainActivityYouAreHereAndIamAnd;
import com.elbedex.tiktok.nowatermark.activities.VideoPlayActivity;
import com.elbedex.tiktok.nowatermark.activities.VideoPlayerActivityYouAreHereAndIamAnd;
import com.elbedex.tiktok.nowatermark.activities.VideoPreviewActivityYouAreHereAndIamAnd;
import com.tapadoo.alerter.Alert;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.download.VideoListFragment;
import app.listeners.VideoListAdapter;
import prefs.ListUtils;

/** The Videos tab: the downloaded videos, playing, deleting, and the preview pager. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    private Context app;
    /**
     * Download folder under the app's data directory, created in setUp; files written here are
     * what the tab must list.
     */
    private File folder;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ListUtils.setLanguage(app, "en");
        ListUtils.saveFlag(app, false);
        folder = new File(app.getDataDir(), "Download");
        folder.mkdirs();
    }

    /**
     * Writes three bytes under the given name, overwriting any earlier file; the tests use only
     * the file's name and path.
     */
    private File video(String name) throws IOException {
        File file = new File(folder, name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }

    /**
     * Clicks the Videos tab and takes the fragment at index 1, then waits up to 30 seconds while
     * the list has no adapter or the empty view shows; with an empty folder either condition can
     * stay true, so the call may wait the full 30 seconds.
     */
    private VideoListFragment openVideosTab(MainActivityYouAreHereAndIamAnd main) {
        main.findViewById(R.id.tab_videos).performClick();
        VideoListFragment tab = (VideoListFragment) main.getSupportFragmentManager().getFragments().get(1);
        for (int i = 0; i < 30 && (tab.binding.recyclerView.getAdapter() == null || tab.binding.contentEmpty.rootLayout.getVisibility() == View.VISIBLE); i++) {
            Screens.run(1);
        }
        return tab;
    }

    /**
     * Starts the main screen and gives it one second of looper and real time.
     */
    private MainActivityYouAreHereAndIamAnd openMain() {
        MainActivityYouAreHereAndIamAnd main = (MainActivityYouAreHereAndIamAnd) Screens.start(new Intent(app, MainActivityYouAreHereAndIamAnd.class));
        Screens.run(1);
        return main;
    }

    /**
     * The list is measured and laid out at 720x1280 so findViewHolderForAdapterPosition finds a
     * holder; if none exists at that position the call returns null and itemView throws.
     */
    private static View row(VideoListFragment tab, int position) {
        RecyclerView list = tab.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theTabListsTheDownloadedVideosOrSaysThereAreNone() throws IOException {
        VideoListFragment empty = openVideosTab(openMain());
        // With no files, the loader view must still be showing after the wait.
        assertEquals(View.VISIBLE, empty.binding.contentLoader.rootLayout.getVisibility());

        // notes.txt must be ignored, leaving two entries in downloadedList, while the adapter must
        // report three items, one more than the videos.
        video("one.mp4");
        video("two.mp4");
        video("notes.txt");
        VideoListFragment tab = openVideosTab(openMain());
        assertEquals(View.GONE, tab.binding.contentLoader.rootLayout.getVisibility());
        assertEquals(View.GONE, tab.binding.contentEmpty.rootLayout.getVisibility());
        VideoListAdapter adapter = (VideoListAdapter) tab.binding.recyclerView.getAdapter();
        assertEquals(2, MainActivityYouAreHereAndIamAnd.downloadedList.size());
        assertEquals(3, adapter.getItemCount());

        // invalidateAll on the tab's binding must also mark the included empty view binding as
        // pending, and one second of looper must run all pending bindings.
        assertFalse(tab.binding.hasPendingBindings());
        tab.binding.invalidateAll();
        assertTrue(tab.binding.contentEmpty.hasPendingBindings());
        Screens.run(1);
        assertFalse(tab.binding.hasPendingBindings());
    }

    @Test
    public void tappingAVideoPlaysThatVideo() throws IOException {
        video("one.mp4");
        File two = video("two.mp4");
        MainActivityYouAreHereAndIamAnd main = openMain();
        VideoListFragment tab = openVideosTab(main);
        VideoListAdapter adapter = (VideoListAdapter) tab.binding.recyclerView.getAdapter();
        // The row for two.mp4 sits at adapter position 2 or 0, depending on the scan order; the
        // item at position 2 is cast to models.VideoItem to compare its path.
        int position = ((models.VideoItem) adapter.videos.get(2)).path.equals(two.getPath()) ? 2 : 0;
        row(tab, position).findViewById(R.id.item_layout).performClick();
        // The tap must start VideoPlayActivity with the path in videosVid2 and isFullscreen set to
        // the string 0.
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(two.getPath(), play.getStringExtra("videosVid2"));
        assertEquals("0", play.getStringExtra("isFullscreen"));
    }

    @Test
    public void deletingFromARowsMenuRemovesTheFileAndTheRowsBelowOpenTheirOwnVideo() throws IOException {
        File one = video("one.mp4");
        File two = video("two.mp4");
        MainActivityYouAreHereAndIamAnd main = openMain();
        VideoListFragment tab = openVideosTab(main);
        // Works out which file is the first list entry; the other file is the one that must
        // survive the delete.
        File first = MainActivityYouAreHereAndIamAnd.downloadedList.get(0).path.equals(one.getPath()) ? one : two;
        File other = first == one ? two : one;
        // Each row has its own Toolbar menu; running its delete action shows a confirm dialog
        // whose positive button deletes the file.
        Toolbar menu = row(tab, 0).findViewById(R.id.item_menu);
        menu.getMenu().performIdentifierAction(R.id.action_delete, 0);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.run(1);
        assertFalse(first.exists());
        // After the delete, the adapter holds two items, and the row at position 1 must open the
        // remaining video, so the rows below the deleted one keep their own paths.
        assertEquals(2, tab.binding.recyclerView.getAdapter().getItemCount());
        row(tab, 1).findViewById(R.id.item_layout).performClick();
        assertEquals(other.getPath(), shadowOf(main).getNextStartedActivity().getStringExtra("videosVid2"));
    }

    @Test
    public void theDeleteButtonKeepsFavouritesAndDeletesTheRest() throws IOException {
        File one = video("one.mp4");
        File two = video("two.mp4");
        MainActivityYouAreHereAndIamAnd main = openMain();
        VideoListFragment tab = openVideosTab(main);
        // favoriteList is indexed like downloadedList; setting one.mp4's entry to 0 must make the
        // delete button keep that file.
        int keep = MainActivityYouAreHereAndIamAnd.downloadedList.get(0).path.equals(one.getPath()) ? 0 : 1;
        MainActivityYouAreHereAndIamAnd.favoriteList.set(keep, "0");
        tab.binding.fab.performClick();
        // Waits up to 30 seconds while the empty view shows, then one.mp4 must remain, two.mp4
        // must be gone, an Alert must be the last child of the decor view, and one entry must be
        // left.
        for (int i = 0; i < 30 && tab.binding.contentEmpty.rootLayout.getVisibility() == View.VISIBLE; i++) {
            Screens.run(1);
        }
        assertTrue(one.exists());
        assertFalse(two.exists());
        ViewGroup window = (ViewGroup) main.getWindow().getDecorView();
        assertTrue(window.getChildAt(window.getChildCount() - 1) instanceof Alert);
        assertEquals(1, MainActivityYouAreHereAndIamAnd.downloadedList.size());
    }

    @Test
    public void thePreviewDeletesTheCurrentVideoAndPlaysItInThePlayer() throws IOException {
        File one = video("one.mp4");
        File two = video("two.mp4");
        openVideosTab(openMain());
        // first is the index of one.mp4 in downloadedList, passed to the preview as the string
        // extra position.
        int first = MainActivityYouAreHereAndIamAnd.downloadedList.get(0).path.equals(one.getPath()) ? 0 : 1;
        VideoPreviewActivityYouAreHereAndIamAnd preview = (VideoPreviewActivityYouAreHereAndIamAnd) Screens.start(
                new Intent(app, VideoPreviewActivityYouAreHereAndIamAnd.class).putExtra("position", String.valueOf(first)));
        // Measuring the pager makes it create its page views; clicking the first child must open
        // the full-screen player on one.mp4, and tapping the player's image view must finish it.
        preview.findViewById(R.id.view_pager).measure(0, 0);
        preview.getPager().getChildAt(0).performClick();
        Intent play = shadowOf(preview).getNextStartedActivity();
        assertEquals(VideoPlayerActivityYouAreHereAndIamAnd.class.getName(), play.getComponent().getClassName());
        VideoPlayerActivityYouAreHereAndIamAnd player = (VideoPlayerActivityYouAreHereAndIamAnd) Screens.start(play);
        assertEquals(one.getPath(), player.getVideoPath());
        player.binding.imageView.performClick();
        assertTrue(player.isFinishing());

        // 1 - first turns 0 into 1 and 1 into 0, so the pager shows two.mp4; sharing wraps a send
        // intent in a chooser whose stream ends in /two.mp4.
        preview.getPager().setCurrentItem(1 - first);
        preview.findViewById(R.id.fab_share).performClick();
        Intent share = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(String.valueOf(share.getParcelableExtra(Intent.EXTRA_STREAM)).endsWith("/two.mp4"));
        preview.findViewById(R.id.fab_tiktok).performClick();
        Intent tiktok = shadowOf(preview).getNextStartedActivity();
        assertEquals("content://" + app.getPackageName() + ".provider", String.valueOf(tiktok.getParcelableExtra(Intent.EXTRA_STREAM)).replaceAll("(content://[^/]*).*", "$1"));

        // Back on one.mp4, fabOne must delete only that file and leave two.mp4.
        preview.getPager().setCurrentItem(first);
        preview.binding.fabOne.performClick();
        assertFalse(one.exists());
        assertTrue(two.exists());
    }

    @Test
    public void thePlayerPlaysPausesGoesFullscreenAndShares() throws IOException {
        File one = video("one.mp4");
        VideoPlayActivity player = (VideoPlayActivity) Screens.start(new Intent(app, VideoPlayActivity.class)
                .putExtra("videosVid2", one.getPath()).putExtra("isFullscreen", "0"));
        player.findViewById(R.id.playbutton).performClick();
        assertTrue(player.videoView.isPlaying());
        player.findViewById(R.id.playbutton).performClick();
        assertFalse(player.videoView.isPlaying());

        // The shadow video view gets a 10 000 ms duration and the prepared callback, giving the
        // seek bar its range; a tap in the middle of the track, between the paddings, must seek to
        // 5000 ms, half of 10 000.
        shadowOf(player.videoView).setDuration(10_000);
        shadowOf(player.videoView).getOnPreparedListener().onPrepared(null);
        SeekBar bar = player.seekBar;
        float middle = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, middle, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, middle, bar.getHeight() / 2f, 0));
        assertEquals(5_000, player.videoView.getCurrentPosition());

        // Fullscreen hides the controls, and back must leave fullscreen first rather than finish
        // the screen.
        player.fullscreenButton.performClick();
        assertTrue(player.fullscreen);
        assertEquals(View.GONE, player.controlsLayout.getVisibility());
        player.onBackPressed();
        assertFalse(player.fullscreen);
        assertFalse(player.isFinishing());

        // Share starts a chooser whose wrapped intent streams from this app's provider, and the
        // back button must finish the player.
        player.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(player).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://" + app.getPackageName() + ".provider", String.valueOf(share.getParcelableExtra(Intent.EXTRA_STREAM)).replaceAll("(content://[^/]*).*", "$1"));
        player.findViewById(R.id.btnBack).performClick();
        assertTrue(player.isFinishing());
    }
}
