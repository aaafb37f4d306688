package com.elbedex.tiktok.nowatermark.activities;

import adshelper.AdSettings;

import listeners.ControlClickListener;
import listeners.CompletionListener;
import listeners.PreparedListener;

import android.content.Intent;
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

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.elbedex.tiktok.nowatermark.R;
import com.elbedex.tiktok.nowatermark.utils.MyVideoView;

import logging.LogHelper;

import player.PlayPauseListener;

import base.HostActivity;

import wrapper.ActivityRunnable;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Plays one video from the "videosVid2" extra, either inline or launched fullscreen, and shares
 * the file to a chosen app.
 */
public class VideoPlayActivity extends HostActivity implements PlayPauseListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public boolean fullscreen;
    public boolean isPaused;
    public boolean launchedFullscreen;
    public RelativeLayout controlsLayout;
    public TextView durationText;

    public TextView elapsedText;
    public ImageView fullscreenButton;
    public ImageView playButton;
    public SeekBar seekBar;
    public int seekTargetMs;
    public final android.os.Handler handler = new android.os.Handler();
    public final ActivityRunnable progressUpdater = new ActivityRunnable(13, this);
    public MyVideoView videoView;
    public RelativeLayout videoContainer;
    public java.io.File videoFile;
    public String videoPath;
    public Long savedPosition = 0L;
    public final VideoPlayActivity selfActivity = this;

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Stop the progress updater while the thumb is dragged, so it does not move the thumb
        // under the finger.
        this.handler.removeCallbacks(this.progressUpdater);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        this.fullscreen = false;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        String str = "CAMERA_HEIGHT: ";
        // Screen width in pixels, reused as the inline container height, which makes the inline
        // player a square as wide as the screen.
        d_2.e = displayMetrics.widthPixels;
        int i1 = 0;
        int i2 = displayMetrics.heightPixels;
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBar = identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0;
        e_2.f("getStatusBarHeight : " + statusBar);
        int i34 = i2 - statusBar;
        int identifier2 = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int bottomBar = identifier2 > 0 ? getResources().getDimensionPixelSize(identifier2) : 0;
        e_2.f("getBottomBarHeight : " + bottomBar);
        // Fullscreen height is screen height minus status and navigation bars, e.g. 2340 − 63 −
        // 126 = 2151 px. A missing dimen id counts as 0.
        d_2.f = i34 - bottomBar;
        StringBuilder builder = new StringBuilder(str);
        LogHelper.appendAndLog(d_2.f, builder);
        AdSettings.showBanner(this.selfActivity, (RelativeLayout) this.findViewById(R.id.slaves));
        this.videoView = (MyVideoView) this.findViewById(R.id.videoView);
        this.elapsedText = (TextView) this.findViewById(R.id.elapsed_text);
        this.durationText = (TextView) this.findViewById(R.id.duration_text);
        this.playButton = (ImageView) this.findViewById(R.id.playbutton);
        this.seekBar = (SeekBar) this.findViewById(R.id.seekbar);
        RelativeLayout relativeLayout = (RelativeLayout) this.findViewById(R.id.linImage);
        this.controlsLayout = (RelativeLayout) this.findViewById(R.id.controls_layout);
        this.fullscreenButton = (ImageView) this.findViewById(R.id.fullscreenbutton);
        this.videoContainer = (RelativeLayout) this.findViewById(R.id.video_play_layout);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, d_2.e);
        this.videoContainer.setLayoutParams(layoutParams);
        try {
            // A missing or non-numeric extra leaves i1 at 0, so inline mode is the fallback.
            i1 = Integer.parseInt(getIntent().getStringExtra("isFullscreen"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (i1 == 0) {
            String stringExtra = getIntent().getStringExtra("videosVid2");
            this.videoPath = stringExtra;
            e_2.f("videoPath : " + this.videoPath);
            this.fullscreen = false;
            this.launchedFullscreen = false;
            // Only the inline mode sets videoFile. In the fullscreen branch it stays null, and the
            // share paths still use it.
            this.videoFile = new File(this.videoPath);
            this.videoView.setVideoPath(this.videoPath);
        } else {
            this.fullscreen = true;
            String stringExtra2 = getIntent().getStringExtra("videosVid2");
            this.videoPath = stringExtra2;
            Uri parse = Uri.parse(stringExtra2);
            StringBuilder sb = new StringBuilder("isFullScreenPlayer: ");
            sb.append(this.fullscreen);
            sb.append("  video uri : ");
            sb.append(this.videoPath);
            e_2.f(sb.toString());
            // Here the extra is read as a URI, whereas the inline branch reads it as a file path.
            this.videoView.setVideoURI(parse);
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
        // Only a fullscreen launch hides the fullscreen toggle and starts playback from here.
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
     * Drops hours: minutes and seconds are each taken mod 60, e.g. 3,725,000 ms (1 h 2 min 5 s)
     * gives "02:05".
     */
    public static String formatTime(VideoPlayActivity videoPlayActivity, long j) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        return String.format("%02d:%02d", new Object[]{Long.valueOf(timeUnit.toMinutes(j) - TimeUnit.HOURS.toMinutes(timeUnit.toHours(j))), Long.valueOf(timeUnit.toSeconds(j) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(j)))});
    }

    @Override
    public final void onBackPressed() {
        // A fullscreen launch leaves at once. An inline one first drops out of fullscreen, then
        // leaves on the next back.
        if (this.launchedFullscreen) {
            super.onBackPressed();
        } else if (this.fullscreen) {
            setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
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
                // The authority must match the FileProvider declared as package name +
                // ".provider". Otherwise no URI is built and the toast shows the exception.
                Uri d = FileProvider.getUriForFile(this, getApplication().getPackageName() + ".provider", this.videoFile);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/mp4");
                intent.putExtra("android.intent.extra.STREAM", d);
                startActivity(Intent.createChooser(intent, "Share Video"));
            } catch (Exception e) {
                Toast.makeText(getApplication(), "Error:" + e, 0).show();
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
        // The toolbar home item follows the same back rules as the back key.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        try {
            this.handler.removeCallbacks(this.progressUpdater);
            // Progress is read as a percentage of whole seconds: progress 50 with a 61,500 ms
            // duration gives 61 s, then 30.5, truncated to 30, so 30,000 ms.
            this.seekTargetMs = (int) (((double) seekBar.getProgress()) / 100.0d * ((double) (this.videoView.getDuration() / 1000))) * 1000;
            // PreparedListener makes the bar's max the duration, so its progress is the position
            // in ms.
            this.videoView.seekTo(seekBar.getProgress());
            if (this.videoView.isPlaying()) {
                ActivityRunnable mActivityRunnable = this.progressUpdater;
                android.os.Handler mHandler = this.handler;
                try {
                    // Remove before posting so that at most one updater loop is queued.
                    mHandler.removeCallbacks(mActivityRunnable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The updater is restarted only while playing, 100 ms after the seek.
                mHandler.postDelayed(mActivityRunnable, 100);
            }
        } catch (Exception e2) {
            Toast.makeText(getApplication(), getString(R.string.str_error) + e2, 0).show();
        }
    }

    /**
     * Fullscreen hides the controls and centres the container at the bar-less height. Inline puts
     * the square container below linImage and shows the controls again.
     */
    public final void setFullscreen(boolean z) {
        this.fullscreen = z;
        if (z) {
            this.fullscreenButton.setImageResource(R.drawable.ic_action_exit_fullscreen);
            this.controlsLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, d_2.f);
            // Rule 13 is CENTER_IN_PARENT, and -1 is TRUE.
            layoutParams.addRule(13, -1);
            this.videoContainer.setLayoutParams(layoutParams);
            return;
        }
        this.fullscreenButton.setImageResource(R.drawable.ic_action_fullscreen);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, d_2.e);
        // Rule 3 is BELOW.
        layoutParams2.addRule(3, R.id.linImage);
        this.videoContainer.setLayoutParams(layoutParams2);
        this.controlsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.videoView.pause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.videoView.stopPlayback();
        // Removing the updater keeps queued callbacks from running after playback is stopped.
        this.handler.removeCallbacks(this.progressUpdater);
    }

    public final void shareToApp(String str, String str2) {
        try {
            Uri d = FileProvider.getUriForFile(this, getApplication().getPackageName() + ".provider", this.videoFile);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", d);
            intent.setType("video/mp4");
            try {
                // getPackageInfo throws when the package is not installed. That is the install
                // check, and it returns before anything is shared.
                getPackageManager().getPackageInfo(str, 1);
            } catch (Exception unused) {
                Toast.makeText(getApplicationContext(), "Please Install " + str2, 1).show();
                return;
            }
            // setPackage limits the chooser to the one target app.
            intent.setPackage(str);
            startActivity(Intent.createChooser(intent, "Share Video"));
        } catch (Exception e) {
            Toast.makeText(getApplication(), "Error:" + e, 0).show();
        }
    }
}
