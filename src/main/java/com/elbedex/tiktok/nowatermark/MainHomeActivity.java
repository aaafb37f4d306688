/*
 * The home screen takes a video URL and downloads it to the download folder under the first unused
 * name. It also opens album screens for downloaded and cropped videos, and cropVideo runs FFmpeg
 * to cut rows from a video's height into the no-watermark folder. onCreate must run first: it
 * stores the static activity, both progress dialogs and adManager, which the static methods and
 * FFmpeg callbacks read. It also starts the startup task, sets up the banner and buttons, and
 * loads the FFmpeg binary for the CPU. Actions that need storage permission record pendingAction
 * before checking, so onRequestPermissionsResult can resume them once access is granted.
 */
package com.elbedex.tiktok.nowatermark;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.File;
import java.util.ArrayList;

import unnamed.AdManager;
import unnamed.AppDialog;
import unnamed.DeviceUtils;
import unnamed.DownloadClickListener;
import unnamed.ExecuteResponseHandler;
import unnamed.ExecuteTask;
import unnamed.FFmpegManager;
import unnamed.FileHelper;
import unnamed.HelpClickListener;
import unnamed.HowToUseClickListener;
import unnamed.IntentExtra;
import unnamed.LoadBinaryCallback;
import unnamed.LoadBinaryTask;
import unnamed.LogHelper;
import unnamed.NoWatermarkListClickListener;
import unnamed.NotSupportedDialogListener;
import unnamed.PermissionPrompt;
import unnamed.PermissionStatus;
import unnamed.RateAppListener;
import unnamed.RateLaterListener;
import unnamed.ScreenSize;
import unnamed.StartupTask;
import unnamed.StartupTaskListener;
import unnamed.StringHelper;
import unnamed.VideoDownloadTask;
import unnamed.VideoListClickListener;

public class MainHomeActivity extends AppCompatActivity {

    /**
     * Passed to VideoDownloadTask as the address to fetch. The constructor starts it as an empty
     * string.
     */
    public String url;

    /**
     * Absolute path that downloadVideo picked for the latest download.
     */
    public static String videoPath;
    /**
     * Absolute path that cropVideo picked for its output. The PLAY button of the success dialog
     * reads this field when tapped, so a later crop changes what plays.
     */
    public static String outputPath;

    public EditText urlInput;

    public static TextView downloadButton;
    public static TextView listNoWatermarkButton;
    public static TextView listVideosButton;

    /**
     * Set in onCreate and read by the static methods and anonymous callbacks, so they act on the
     * most recently created home screen.
     */
    public static Activity activity;
    /**
     * Reused for every FFmpeg run: shown on start, updated with progress lines and dismissed on
     * finish.
     */
    public static ProgressDialog progressDialog;
    public static ProgressDialog loadingDialog;
    /**
     * -1 means nothing pending. 1 and 2 are set by openVideoList and openNoWatermarkList. 0, 1 and
     * 2 are resumed as downloadVideo, openVideoList and openNoWatermarkList after the permission
     * is granted.
     */
    public static int pendingAction = -1;

    /**
     * Static so the FFmpeg success callback can open the player. It stays null until onCreate,
     * which is why the lifecycle methods check it.
     */
    public static AdManager adManager = null;
    /**
     * After loadFFmpeg this is the shared FFmpegManager.instance, so it is the same object
     * executeFFmpeg uses.
     */
    public FFmpegManager ffmpegHelper;


    public MainHomeActivity() {
        url = "";
    }

    /**
     * Static entry points that forward to the instance methods, so code holding the activity can
     * start the permission-checked album screens.
     */
    public static void startVideoList(MainHomeActivity activity) {
        activity.openVideoList();
    }

    public static void startNoWatermarkList(MainHomeActivity activity) {
        activity.openNoWatermarkList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_home);

        // Stored first because the dialogs, ad manager and static helpers created below are all
        // built on this reference.
        activity = this;
        // The startup task runs only when a network is available; offline launches skip it.
        if (DeviceUtils.isNetworkAvailable(this)) {
            StartupTaskListener startupListener = new StartupTaskListener(this);
            new StartupTask(startupListener).execute();
        }

        // The ad manager is initialized before a banner is attached to the BannerAd container.
        adManager = new AdManager(activity);
        adManager.init();
        LinearLayout bannerAdView = findViewById(R.id.BannerAd);
        adManager.showBanner(bannerAdView);

        // Replaces the thread policy with one that permits every operation, so StrictMode flags
        // nothing on this thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Both dialogs are created once here and only shown, updated or dismissed later.
        progressDialog = new ProgressDialog(activity);
        loadingDialog = new ProgressDialog(activity);

        // screen height without the status bar
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int result = 0;

        int statusBarHeight;
        int screenHeight = displayMetrics.heightPixels;
        Resources resources = activity.getResources();
        // getIdentifier returns 0 when the resource is missing, and that case counts as a status
        // bar height of 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = 0;
        }
        // For example, a 1920-pixel-high display with a 72-pixel status bar stores 1848 in
        // ScreenSize.availableHeight.
        result = screenHeight - statusBarHeight;

        ScreenSize.availableHeight = result;
        urlInput = findViewById(R.id.etURL);
        downloadButton = findViewById(R.id.buttonDownloadVideo);
        listNoWatermarkButton = findViewById(R.id.buttonListVideoNoWaterMark);
        listVideosButton = findViewById(R.id.buttonListVideos);

        // Each listener receives this activity, so its click can call back into it.
        downloadButton.setOnClickListener(new DownloadClickListener(this));
        listNoWatermarkButton.setOnClickListener(new NoWatermarkListClickListener(this));
        listVideosButton.setOnClickListener(new VideoListClickListener(this));

        findViewById(R.id.buttonHowtouse).setOnClickListener(new HowToUseClickListener(this));
        findViewById(R.id.buttonHelp).setOnClickListener(new HelpClickListener(this));

        // Errors that escape loadFFmpeg show as a short toast instead of stopping onCreate.
        try {
            loadFFmpeg();
        } catch (Exception e3) {
            e3.printStackTrace();
            Toast.makeText(getApplication(), "Error: " + e3, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null only if onCreate failed before creating the manager. The same guard appears in
        // onPause and onResume.
        if (adManager != null) {
            adManager.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adManager != null) {
            adManager.pause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 124 is the request code that checkStoragePermission uses; other codes are ignored.
        if (requestCode == 124) {
            // An empty result, as when the request is dismissed, counts as denied just like a
            // first entry other than PERMISSION_GRANTED (0).
            if (grantResults.length <= 0 || grantResults[0] != 0) {
                Toast.makeText(getApplication(), "Missing permissions WRITE_EXTERNAL_STORAGE device!", Toast.LENGTH_SHORT).show();
                return;
            }
            // Resumes whichever action asked for the permission. pendingAction is not reset, so a
            // later grant for code 124 repeats the same action.
            switch (pendingAction) {
                case 0:
                    downloadVideo();
                    return;
                case 1:
                    openVideoList();
                    return;
                case 2:
                    openNoWatermarkList();
                    return;
                default:
                    return;
            }
        }
    }


    /**
     * Checks the network, then checks that external storage is mounted. It creates the download
     * folder, picks a free file name and hands the path and url to VideoDownloadTask. This method
     * does not check storage permission itself.
     */
    public void downloadVideo() {
        if (DeviceUtils.isNetworkAvailable(activity)) {
            File output = null;
            try {
                // Without mounted external storage there is nowhere to save, so the method shows a
                // toast and returns before touching files.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Toast.makeText(activity, getString(R.string.toast_no_sdcard), Toast.LENGTH_LONG).show();
                    return;
                } else {
                    output = FileHelper.downloadFolder;
                    output.mkdirs();
                }

                // Names are tried in order: mytiktok_.mp4, then mytiktok_1.mp4, mytiktok_2.mp4 and
                // so on. The first missing name is used, so an existing file is never overwritten.
                int videoIndex = 0;
                File videoFile = new File(output, "mytiktok_" + ".mp4");
                while (videoFile.exists()) {
                    videoIndex++;
                    videoFile = new File(output, "mytiktok_" + videoIndex + ".mp4");
                }

                videoPath = videoFile.getAbsolutePath();
                VideoDownloadTask getVideoAsyncTask = new VideoDownloadTask(activity, videoPath, url);
                getVideoAsyncTask.start();
            } catch (Exception ex) {
                // Any error while preparing or starting the download is only printed; the user
                // sees no message.
                ex.printStackTrace();
            }
        } else {
            Toast.makeText(activity, "Not internet Connection!", Toast.LENGTH_SHORT).show();
        }
    }

    public final void openVideoList() {
        // Set before the check, so if a permission request is needed the grant reopens this list.
        pendingAction = 1;
        // When permission is missing, a request has already been made and nothing opens now.
        if (checkStoragePermission()) {
            ArrayList<IntentExtra> intentParams = new ArrayList<>();
            IntentExtra extra = new IntentExtra();
            extra.key = "type";
            // In VideoAlbumActivity, type "0" lists the download folder.
            extra.value = "0";
            intentParams.add(extra);
            // The extras are handed to adManager, which starts the album screen with them.
            adManager.openActivity(activity, VideoAlbumActivity.class, intentParams);
        }
    }

    public final void openNoWatermarkList() {
        pendingAction = 2;
        if (checkStoragePermission()) {
            ArrayList<IntentExtra> intentParams = new ArrayList<>();
            IntentExtra extra = new IntentExtra();
            extra.key = "type";
            // In VideoAlbumActivity, type "1" lists the no-watermark folder.
            extra.value = "1";
            intentParams.add(extra);
            adManager.openActivity(activity, VideoAlbumActivity.class, intentParams);
        }
    }

    /**
     * Returns true when the storage permission check gives 0. Otherwise it asks for the permission
     * with code 124 and returns false, so the caller stops and waits for
     * onRequestPermissionsResult.
     */
    public final boolean checkStoragePermission() {

        if (PermissionStatus.check(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {

            PermissionPrompt.request(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 124);
            return false;
        }
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (adManager != null) {
            adManager.resume();
        }
    }


    /**
     * Writes a cropped copy of the video to the no-watermark folder and starts FFmpeg on it. It
     * needs onCreate to have set activity, because both the toast and the dialogs use it.
     */
    public static void cropVideo(String pathVideoFFmpegHelper, int cutheight) {
        File output = null;
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(activity, activity.getString(R.string.toast_no_sdcard), Toast.LENGTH_LONG).show();
            return;
        } else {
            output = FileHelper.noWatermarkFolder;
            output.mkdirs();
        }
        // Same free-name search as downloadVideo, using the myvideo_ prefix: myvideo_.mp4, then
        // myvideo_1.mp4 and so on.
        int videoIndex = 0;
        File videoFile = new File(output, "myvideo_" + ".mp4");
        while (videoFile.exists()) {
            videoIndex++;
            videoFile = new File(output, "myvideo_" + videoIndex + ".mp4");
        }

        videoFile.getAbsolutePath();

        outputPath = videoFile.getAbsolutePath();
        // -y lets FFmpeg overwrite the output and ultrafast selects the quickest encoder preset.
        // The crop keeps the input width and a height reduced by cutheight; with no x/y given,
        // FFmpeg centers it, taking half the cut from the top and half from the bottom. -c:a copy
        // keeps the audio stream without re-encoding.
        String[] b = new String[]{"-y", "-i", pathVideoFFmpegHelper, "-preset", "ultrafast", "-filter:v", StringHelper.concat("crop=in_w:in_h-", cutheight), "-c:a", "copy", outputPath};
        try {

            executeFFmpeg(b);
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }


    /**
     * Prefixes the arguments with the FFmpeg binary path and starts them as an ExecuteTask on the
     * shared manager. The callbacks drive progressDialog and show a completion dialog whose PLAY
     * button opens the cropped file.
     */
    public static void executeFFmpeg(String[] command) throws FFmpegCommandAlreadyRunningException {
        // Created lazily and shared with loadFFmpeg, so both the binary load and the commands use
        // one manager.
        if (FFmpegManager.instance == null) {
            FFmpegManager.instance = new FFmpegManager(activity);
        }
        FFmpegManager fFmpegCommand = FFmpegManager.instance;
        ExecuteResponseHandler xAsyncResponse = new ExecuteResponseHandler() {

            @Override
            public void onStart() {
                // Dialog changes are posted to the UI thread because views must be touched there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MainHomeActivity.progressDialog.setMessage("Processing...");
                        MainHomeActivity.progressDialog.show();
                    }
                });
            }

            @Override
            public void onSuccess(String filePath) {
                // A completion dialog offering to play the cropped video.
                AppDialog.Builder builder = new AppDialog.Builder(activity);
                builder.params.title = "Download video completed";
                builder.params.message = "Play video Not Watermark now!";
                DialogInterface.OnClickListener playListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ArrayList<IntentExtra> intentParams = new ArrayList<>();
                        IntentExtra extra = new IntentExtra();
                        // The standard EXTRA_TEXT key carries the output path to
                        // VideoPlayerActivity.
                        extra.key = "android.intent.extra.TEXT";
                        extra.value = MainHomeActivity.outputPath;
                        intentParams.add(extra);
                        MainHomeActivity.adManager.openActivity(activity, VideoPlayerActivity.class, intentParams);

                    }
                };
                builder.params.positiveText = "PLAY";
                builder.params.positiveListener = playListener;
                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                };
                builder.params.negativeText = "CANCEL";
                builder.params.negativeListener = cancelListener;
                Dialog dialog = builder.create();
                // Not cancelable, so only PLAY or CANCEL closes it.
                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            public void onProgress(final String output) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each progress line replaces the dialog message, prefixed with "progress
                        // : ".
                        MainHomeActivity.progressDialog.setMessage(new StringBuilder(StringHelper.builder("progress : ")).append(output).toString());
                    }
                });
            }

            @Override
            public void onFailure(String output) {
                Toast.makeText(activity, activity.getString(R.string.str_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MainHomeActivity.progressDialog.dismiss();
                    }
                });
            }

        };
        try {
            // Only one command may run at a time. A task whose process has not completed blocks a
            // new one.
            if (fFmpegCommand.executeTask != null && !DeviceUtils.isProcessCompleted(fFmpegCommand.executeTask.process)) {
                throw new FFmpegCommandAlreadyRunningException("FFmpeg command is already running, you are only allowed to run single command at a time");
            }
            // Both checks throw inside the try, so the catch below logs them and no command
            // starts; callers never see these exceptions.
            if (command.length == 0) {
                throw new IllegalArgumentException("shell command cannot be empty");
            }
            // the ffmpeg binary path goes in front of the arguments
            String[] ffmpegBinary = {FileHelper.getFFmpegPath(fFmpegCommand.context, null)};
            // For example, cropVideo's 10 arguments become an 11-element array with the binary
            // path at index 0.
            String[] fullCommand = new String[command.length + 1];
            System.arraycopy(ffmpegBinary, 0, fullCommand, 0, 1);
            System.arraycopy(command, 0, fullCommand, 1, command.length);
            // The manager's timeout and the handler above travel with the task, which reports back
            // through the handler's callbacks.
            fFmpegCommand.executeTask = new ExecuteTask(fullCommand, fFmpegCommand.timeout, xAsyncResponse);
            fFmpegCommand.executeTask.execute();
        } catch (Exception e) {
            LogHelper.error("execute", e);
        }

    }

    /**
     * Picks the FFmpeg binary for the CPU and loads it in the background. Unsupported
     * architectures raise an exception whose catch below shows the not-supported dialog, as the
     * load callback's onFailure does.
     */
    public final void loadFFmpeg() throws FFmpegNotSupportedException {
        if (FFmpegManager.instance == null) {
            FFmpegManager.instance = new FFmpegManager(this);
        }
        ffmpegHelper = FFmpegManager.instance;
        // A successful load needs no action. A failed load shows the same not-supported dialog as
        // the catch below.
        LoadBinaryCallback xLoadBinaryResponse = new LoadBinaryCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure() {
                showNotSupportedDialog(MainHomeActivity.this);
            }
        };
        if (ffmpegHelper == null) {
            throw null;
        }
        try {
            String type = null;
            // 0: x86, 1: armv7, 2: unsupported
            switch (DeviceUtils.getCpuArch().ordinal()) {
                case 0:
                    type = "x86";
                    if (LogHelper.enabled) {
                        Log.i(LogHelper.TAG, "Loading FFmpeg for x86 CPU".toString());
                    }
                    break;
                case 1:
                    type = "armeabi-v7a";
                    if (LogHelper.enabled) {
                        Log.i(LogHelper.TAG, "Loading FFmpeg for armv7 CPU".toString());
                    }
                    break;
                case 2:
                    throw new FFmpegNotSupportedException("Device not supported");
            }
            // Also covers an ordinal outside 0 to 2, which leaves type null.
            if (TextUtils.isEmpty(type)) {
                throw new FFmpegNotSupportedException("Device not supported");
            }
            // Starts the background load for the chosen architecture; its outcome arrives through
            // the callback above.
            ffmpegHelper.loadTask = new LoadBinaryTask(ffmpegHelper.context, type, xLoadBinaryResponse);
            ffmpegHelper.loadTask.execute();
        } catch (Exception e) {
            // Any failure here, including the unsupported-CPU exceptions, ends in the
            // not-supported dialog; the built text is not used further.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(e);
            showNotSupportedDialog(this);
        }
    }

    /**
     * A non-cancelable alert whose OK button is handled by NotSupportedDialogListener.
     */
    public static void showNotSupportedDialog(MainHomeActivity activity) {
        new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert).setTitle(activity.getString(R.string.dialog_title_not_supported)).setMessage(activity.getString(R.string.dialog_mess_not_supported)).setCancelable(false).setPositiveButton(android.R.string.ok, new NotSupportedDialogListener(activity)).create().show();
    }

    @Override
    public void onBackPressed() {
        // Back shows a non-cancelable rate prompt instead of calling the superclass, so back alone
        // does not close this screen. RATE is the negative button and LATER the positive one.
        AppDialog.Builder builder = new AppDialog.Builder(activity);
        builder.params.title = getString(R.string.RateAppTitle);
        builder.params.message = getString(R.string.RateApp);
        RateAppListener rateListener = new RateAppListener(this);
        builder.params.negativeText = "RATE";
        builder.params.negativeListener = rateListener;
        RateLaterListener laterListener = new RateLaterListener(this);
        builder.params.positiveText = "LATER";
        builder.params.positiveListener = laterListener;
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

}
