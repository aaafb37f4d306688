/*
 * Drives three small parts of the app under Robolectric: the permission screen, the download
 * folder screen and the push message service. Each test starts a screen through Screens.start and
 * lets the main looper and background threads run with Screens.run. It then checks dialogs, view
 * visibility, started intents or log lines. The folder test writes files into the Download folder
 * under the app's data directory before starting the screen that lists them, and the push test
 * builds a RemoteMessage from a bundle and reads the log buffer kept by ShadowLog.
 */
package com.elbedex.tiktok.nowatermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elbedex.tiktok.nowatermark.activities.PermissionActivityYouAreHereAndIamAnd;
import com.elbedex.tiktok.nowatermark.activities.ViewForderDownloadActivity;
import com.elbedex.tiktok.nowatermark.notifications.PushNotificationService;
import com.google.firebase.messaging.RemoteMessage;
import com.karumi.dexter.Reports;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.PermissionListener;

/** The permission screen, the download folder screen and the push message handler. */
@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {
    /**
     * Robolectric's application for the current test, used to build explicit intents and to find
     * the package name and data directory.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void grantedPermissionsGoOnAndPermanentlyDeniedOnesOfferTheSettings() {
        // Both storage permissions are granted before the screen starts, so opening it must
        // neither show a dialog nor finish the activity, which the two assertions below check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionActivityYouAreHereAndIamAnd screen = (PermissionActivityYouAreHereAndIamAnd) Screens.start(new Intent(app, PermissionActivityYouAreHereAndIamAnd.class));
        Screens.run(1);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(screen.isFinishing());

        // Calling the listener directly with a report in which READ is granted and WRITE is
        // permanently denied takes the permanently denied path, which must show an alert dialog.
        new PermissionListener(screen).onPermissionsChecked(Reports.of(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, true));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button must open the app's details page in system settings; Screens.run
        // lets any posted work finish before the started intent is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.run(1);
        // Reading it from getNextStartedActivityForResult means the settings screen must be
        // started for a result; its data URI is package: followed by this app's package name.
        Intent settings = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getData().toString());
    }

    /**
     * Polls once a second, for up to 30 seconds, while the status text still starts with Scanning,
     * so the scan on another thread can finish; on timeout it returns quietly and leaves the
     * assertions to fail.
     */
    private static void waitForScan(ViewForderDownloadActivity screen) {
        TextView status = screen.findViewById(R.id.status);
        for (int i = 0; i < 30 && status.getText().toString().startsWith("Scanning"); i++) {
            Screens.run(1);
        }
    }

    @Test
    public void theFolderScreenListsTheVideosOrSaysThereAreNone() throws Exception {
        // No files have been written yet, so after the scan the empty text txtNoTitle must be
        // visible.
        ViewForderDownloadActivity empty = (ViewForderDownloadActivity) Screens.start(new Intent(app, ViewForderDownloadActivity.class));
        waitForScan(empty);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txtNoTitle).getVisibility());

        // Two one-byte .mp4 files go into the Download folder under the data directory, and a
        // fresh screen is started because the first screen's scan has already finished.
        File folder = new File(app.getDataDir(), "Download");
        Files.write(new File(folder, "a.mp4").toPath(), new byte[]{1});
        Files.write(new File(folder, "b.mp4").toPath(), new byte[]{2});
        ViewForderDownloadActivity screen = (ViewForderDownloadActivity) Screens.start(new Intent(app, ViewForderDownloadActivity.class));
        waitForScan(screen);
        // Two files must give two list entries, hide the empty text and set the status to the
        // count, here 2 videos.
        assertEquals(2, screen.videoList.size());
        assertEquals(View.GONE, screen.findViewById(R.id.txtNoTitle).getVisibility());
        assertEquals("2 videos", ((TextView) screen.findViewById(R.id.status)).getText().toString());
        screen.findViewById(R.id.btnBack).performClick();
        assertEquals(true, screen.isFinishing());
    }

    /**
     * The manifest must declare exactly one receiver for the receive action in this package, so a
     * push message can reach the app at all.
     */
    @Test
    public void aPushMessageReachesTheAppAndIsHandled() {
        Intent receive = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName());
        assertEquals(1, app.getPackageManager().queryBroadcastReceivers(receive, 0).size());
        // The gcm.n keys are the bundle form of a notification message, from which RemoteMessage
        // reads the title and body.
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "New feature");
        data.putString("gcm.n.body", "Try the tools tab");
        // The service is called directly rather than through the receiver; it must log the title
        // and body under the TikTokDownloader tag, which ShadowLog collects.
        new PushNotificationService().onMessageReceived(new RemoteMessage(data));
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TikTokDownloader")) {
            logged.add(item.msg);
        }
        assertTrue(logged.contains("PushNotificationService title: New feature"));
        assertTrue(logged.contains("PushNotificationService text: Try the tools tab"));
    }
}
