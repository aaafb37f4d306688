/*
 * Plays one downloaded video in a custom video view, either inline under the toolbar with controls
 * and share buttons, or full screen when the isFullscreen extra parses to a non-zero number.
 * onCreate measures the screen into PlayerSize, which setFullscreen later reads to size the video
 * container. A handler runs progressUpdater; seek bar drags cancel it and a finished drag posts it
 * again if the video is playing. Share buttons send videoFile to an app through a FileProvider
 * URI, and back first leaves toggled full screen before leaving the screen.
 */
package com.elbedex.tiktok.nowatermark.activities;

import adshelper.AdSettings;

import listeners.ControlClickListener;
import listeners.CompletionListener;
import listeners.PreparedListener;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import player.PlayerSize;
import logging.DebugLog;
import com.elbedex.tiktok.nowatermark.R;
import com.elbedex.tiktok.nowatermark.utils.MyVideoView;

import logging.LogHelper;

import player.PlayPauseListener;

import base.HostActivity;

import wrapper.ActivityRunnable;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class VideoPlayActivity extends HostActivity implements PlayPauseListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Current layout mode, flipped by setFullscreen.
     */
    public boolean fullscreen;
    public boolean isPaused;
    /**
     * True when opened in full screen; then the fullscreen button is hidden and back leaves the
     * screen instead of going inline.
     */
    public boolean launchedFullscreen;
    public RelativeLayout controlsLayout;
    public TextView durationText;

    public TextView elapsedText;
    public ImageView fullscreenButton;
    public ImageView playButton;
    public SeekBar seekBar;
    public int seekTargetMs;
    public final android.os.Handler handler = new android.os.Handler();
    /**
     * Posted on handler, which is made on the main thread with the activity, and removed when a
     * drag starts, before a repost and in onDestroy.
     */
    public final ActivityRunnable progressUpdater = new ActivityRunnable(13, this);
    public MyVideoView videoView;
    public RelativeLayout videoContainer;
    /**
     * Assigned only on the inline path of onCreate; sharing builds its content URI from it.
     */
    public java.io.File videoFile;
    public String videoPath;
    public Long savedPosition = 0L;
    public final VideoPlayActivity selfActivity = this;

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Stops pending progress updates while the thumb is dragged; onStopTrackingTouch reposts
        // them only if the video plays.
        this.handler.removeCallbacks(this.progressUpdater);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        this.fullscreen = false;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        PlayerSize.width = displayMetrics.widthPixels;
        int fullscreenExtra = 0;
        // getIdentifier returns 0 when the platform has no such dimension, which counts here as a
        // bar of 0 px.
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBar = statusBarId > 0 ? getResources().getDimensionPixelSize(statusBarId) : 0;
        DebugLog.log("getStatusBarHeight : " + statusBar);
        int heightBelowStatusBar = displayMetrics.heightPixels - statusBar;
        int navigationBarId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int bottomBar = navigationBarId > 0 ? getResources().getDimensionPixelSize(navigationBarId) : 0;
        DebugLog.log("getBottomBarHeight : " + bottomBar);
        // Full-screen height is the display minus both bars: a 2400 px display with an 80 px
        // status bar and a 120 px navigation bar gives 2200.
        PlayerSize.fullscreenHeight = heightBelowStatusBar - bottomBar;
        StringBuilder builder = new StringBuilder("CAMERA_HEIGHT: ");
        LogHelper.appendAndLog(PlayerSize.fullscreenHeight, builder);
        AdSettings.showBanner(this.selfActivity, (RelativeLayout) this.findViewById(R.id.slaves));
        this.videoView = this.findViewById(R.id.videoView);
        this.elapsedText = this.findViewById(R.id.elapsed_text);
        this.durationText = this.findViewById(R.id.duration_text);
        this.playButton = this.findViewById(R.id.playbutton);
        this.seekBar = this.findViewById(R.id.seekbar);
        this.controlsLayout = this.findViewById(R.id.controls_layout);
        this.fullscreenButton = this.findViewById(R.id.fullscreenbutton);
        this.videoContainer = this.findViewById(R.id.video_play_layout);
        // The inline container is square: its height is the screen width in pixels.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, PlayerSize.width);
        this.videoContainer.setLayoutParams(layoutParams);
        try {
            // A missing or non-numeric extra leaves fullscreenExtra at 0, so inline mode is the
            // fallback.
            fullscreenExtra = Integer.parseInt(getIntent().getStringExtra("isFullscreen"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fullscreenExtra == 0) {
            // The inline path treats the extra as a file path; the full-screen path below parses
            // the same extra as a URI.
            this.videoPath = getIntent().getStringExtra("videosVid2");
            DebugLog.log("videoPath : " + this.videoPath);
            this.fullscreen = false;
            this.launchedFullscreen = false;
            this.videoFile = new File(this.videoPath);
            this.videoView.setVideoPath(this.videoPath);
        } else {
            this.fullscreen = true;
            this.videoPath = getIntent().getStringExtra("videosVid2");
            Uri videoUri = Uri.parse(this.videoPath);
            StringBuilder sb = new StringBuilder("isFullScreenPlayer: ");
            sb.append(this.fullscreen);
            sb.append("  video uri : ");
            sb.append(this.videoPath);
            DebugLog.log(sb.toString());
            this.videoView.setVideoURI(videoUri);
            setFullscreen(this.fullscreen);
            this.launchedFullscreen = true;
        }
        ((TextView) findViewById(R.id.txtToolBarText)).setText(getString(R.string.str_preview));
        findViewById(R.id.btnBack).setOnClickListener(new ControlClickListener(this, 0));
        this.fullscreenButton.setOnClickListener(new ControlClickListener(this, 1));
        this.videoView.setOnPlayPauseListner(this);
        this.videoView.setOnPreparedListener(new PreparedListener(this));
        findViewById(R.id.playpausetouchview).setOnClickListener(this);
        findViewById(R.id.btn_facebook).setOnClickListener(this);
        findViewById(R.id.btn_whatsapp).setOnClickListener(this);
        findViewById(R.id.btn_instagram).setOnClickListener(this);
        findViewById(R.id.btn_snapchat).setOnClickListener(this);
        findViewById(R.id.btn_pinterest).setOnClickListener(this);
        findViewById(R.id.btn_tiktok).setOnClickListener(this);
        findViewById(R.id.btn_tiktok_lite).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        this.videoView.setOnClickListener(this);
        this.playButton.setOnClickListener(this);
        this.seekBar.setOnSeekBarChangeListener(this);
        this.videoView.setOnCompletionListener(new CompletionListener(this));
        // Only a full-screen launch hides the toggle and toggles playback here: a playing view is
        // paused, otherwise it is started.
        if (this.launchedFullscreen) {
            this.fullscreenButton.setVisibility(View.GONE);
            if (this.videoView.isPlaying()) {
                this.videoView.pause();
                return;
            }
            this.videoView.start();
            this.isPaused = false;
        }
    }

    /**
     * Formats as mm:ss, taking minutes and seconds each modulo their larger unit, so hours are
     * dropped: 3,725,000 ms is 1 h 2 min 5 s and gives "02:05".
     */
    public static String formatTime(VideoPlayActivity videoPlayActivity, long millis) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        return String.format("%02d:%02d", timeUnit.toMinutes(millis) - TimeUnit.HOURS.toMinutes(timeUnit.toHours(millis)), timeUnit.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(millis)));
    }

    @Override
    public final void onBackPressed() {
        // Three cases: opened full screen, back leaves; toggled into full screen, back only
        // returns to the inline layout; inline, back leaves.
        if (this.launchedFullscreen) {
            super.onBackPressed();
        } else if (this.fullscreen) {
            setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Left empty, so dragging moves only the thumb; the video seeks once the drag ends in
     * onStopTrackingTouch.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each share button names one app by package; the generic share button below uses the same
        // intent with no package, so any app can take it.
        if (id == R.id.btn_facebook) {
            shareToApp("com.facebook.katana", "Facebook");
        } else if (id == R.id.btn_whatsapp) {
            shareToApp("com.whatsapp", "Whatsapp");
        } else if (id == R.id.btn_instagram) {
            shareToApp("com.instagram.android", "Instagram");
        } else if (id == R.id.btn_snapchat) {
            shareToApp("com.snapchat.android", "Snapchat");
        } else if (id == R.id.btn_pinterest) {
            shareToApp("com.pinterest", "Pinterest");
        } else if (id == R.id.btn_tiktok) {
            shareToApp("com.ss.android.ugc.trill", "TikTok");
        } else if (id == R.id.btn_tiktok_lite) {
            shareToApp("com.zhiliaoapp.musically.go", "TikTok Lite");
        } else if (id == R.id.btn_share) {
            try {
                // The authority must match a declared FileProvider named after the package plus
                // .provider, or getUriForFile throws and the toast shows the error.
                Uri uri = FileProvider.getUriForFile(this, getApplication().getPackageName() + ".provider", this.videoFile);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/mp4");
                intent.putExtra("android.intent.extra.STREAM", uri);
                startActivity(Intent.createChooser(intent, "Share Video"));
            } catch (Exception e) {
                Toast.makeText(getApplication(), "Error:" + e, Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.playpausetouchview || id == R.id.playbutton || id == R.id.videoView) {
            if (this.videoView.isPlaying()) {
                this.videoView.pause();
            } else {
                this.videoView.start();
                this.isPaused = false;
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // The toolbar home item acts as back, and the item still goes to super, whose result
            // is returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        try {
            this.handler.removeCallbacks(this.progressUpdater);
            // seekTargetMs reads progress as a percentage of the duration in whole seconds:
            // progress 50 of a 90,500 ms video gives 90 s, 45, then 45,000 ms.
            this.seekTargetMs = (int) (((double) seekBar.getProgress()) / 100.0d * ((double) (this.videoView.getDuration() / 1000))) * 1000;
            // PreparedListener makes the bar's max the duration, so its progress is the position
            // in ms.
            this.videoView.seekTo(seekBar.getProgress());
            if (this.videoView.isPlaying()) {
                try {
                    this.handler.removeCallbacks(this.progressUpdater);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reposted after 100 ms only while playing; a paused video keeps the updater off.
                this.handler.postDelayed(this.progressUpdater, 100);
            }
        } catch (Exception e2) {
            Toast.makeText(getApplication(), getString(R.string.str_error) + e2, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Switches the container between the two sizes onCreate measured: full screen hides the
     * controls and centres a container of PlayerSize.fullscreenHeight, while inline restores a
     * width-high container below linImage and shows the controls. The button icon swaps to match.
     */
    public final void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        if (fullscreen) {
            this.fullscreenButton.setImageResource(R.drawable.ic_action_exit_fullscreen);
            this.controlsLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, PlayerSize.fullscreenHeight);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            this.videoContainer.setLayoutParams(layoutParams);
            return;
        }
        this.fullscreenButton.setImageResource(R.drawable.ic_action_fullscreen);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, PlayerSize.width);
        layoutParams2.addRule(RelativeLayout.BELOW, R.id.linImage);
        this.videoContainer.setLayoutParams(layoutParams2);
        this.controlsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing here keeps the video from playing while the screen is not in front.
        this.videoView.pause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.videoView.stopPlayback();
        // Removing the updater after stopping playback keeps a queued run from touching the view
        // after destroy.
        this.handler.removeCallbacks(this.progressUpdater);
    }

    public final void shareToApp(String packageName, String appName) {
        try {
            Uri uri = FileProvider.getUriForFile(this, getApplication().getPackageName() + ".provider", this.videoFile);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType("video/mp4");
            try {
                // getPackageInfo throws when the package is not installed, so the toast shows and
                // the method returns before any intent is started.
                getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            } catch (Exception unused) {
                Toast.makeText(getApplicationContext(), "Please Install " + appName, Toast.LENGTH_LONG).show();
                return;
            }
            // setPackage limits the intent to that one app; the chooser still wraps it.
            intent.setPackage(packageName);
            startActivity(Intent.createChooser(intent, "Share Video"));
        } catch (Exception e) {
            Toast.makeText(getApplication(), "Error:" + e, Toast.LENGTH_SHORT).show();
        }
    }
}
