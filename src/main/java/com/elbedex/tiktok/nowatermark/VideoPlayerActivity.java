/*
 * Plays a local video file whose path arrives in the launching intent's EXTRA_TEXT, with a
 * play/pause overlay, a seek bar, time labels, a banner ad and share buttons. VideoViewCustom
 * reports each start and pause back here through PlayPauseListener. onPlaying posts
 * ProgressUpdater on the shared handler every 100 ms to move the seek bar and labels, while
 * pausing, completion, seek-bar touches and onDestroy remove it. The completed flag, set on
 * completion and cleared when a click restarts playback, stops the updater from reposting. Share
 * buttons build an ACTION_SEND intent for the file and pin it to an installed app chosen by
 * package-name prefix.
 */
package com.elbedex.tiktok.nowatermark;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.util.Iterator;

import unnamed.AdManager;
import unnamed.MessageUtils;
import unnamed.TimeUtils;

public class VideoPlayerActivity extends AppCompatActivity implements VideoViewCustom.PlayPauseListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Built with the constructing thread's looper, so progressRunnable runs on the UI thread,
     * where it may touch views.
     */
    public Handler handler = new Handler();
    /**
     * One shared instance, so removeCallbacks can cancel exactly the tick that is pending.
     */
    public Runnable progressRunnable = new ProgressUpdater();
    public TextView currentTimeView;
    public TextView durationView;
    public SeekBar seekBar;

    public ImageView playPauseButton;

    public VideoViewCustom videoView;
    public String videoPath;
    /**
     * Grows by 100 on every tick, whatever the real playback position is.
     */
    public Long elapsedTime = 0L;
    /**
     * Holds positions in milliseconds, the same unit as the seek bar, whose max is set to the
     * duration.
     */
    public int progress;
    /**
     * True after playback ends; while true, ProgressUpdater returns without reposting itself.
     */
    public boolean completed;
    public AdManager adManager;
    public File videoFile;
    public Toolbar toolbar;

    // Maps a percentage of the duration to a position in milliseconds, in whole seconds.
    public int calculateSeekPosition(int percent, int durationMs) {
        // Whole seconds are truncated before scaling back, e.g. 50 of 125000 gives 0.5 * 125 =
        // 62.5, truncated to 62, returned as 62000.
        return (int) (percent / 100.0d * (durationMs / 1000)) * 1000;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // The play button and the video surface share one toggle; each other id handles a share
        // button.
        int id = view.getId();
        if (id == R.id.ivPlayPause || id == R.id.videoView) {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
                // Clearing the flag lets the update chain that onPlaying starts keep running after
                // a replay.
                completed = false;
            }
        } else if (id == R.id.imgShare) {
            try {
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/mp4");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(videoFile));
                startActivity(Intent.createChooser(intent, "Share Video"));
            } catch (Exception e) {
                // Any failure here shows the exception text in a long toast.
                Toast.makeText(getApplicationContext(), "Error:  " + e, Toast.LENGTH_LONG).show();
            }
        } else if (id == R.id.imgWhatsApp) {
            String path = videoFile.getAbsolutePath();
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            Uri parse = Uri.parse("file://" + path);
            Intent addFlags = new Intent(Intent.ACTION_SEND);
            addFlags.setType("text/plain");
            addFlags.putExtra(Intent.EXTRA_TEXT, !TextUtils.isEmpty("com.whatsapp") ? "com.whatsapp" : "");
            if (parse != null) {
                addFlags.putExtra(Intent.EXTRA_STREAM, parse);
                addFlags.addFlags(1);
                addFlags.setType("image/*");
            }

            boolean isFound = false;
            // Only activities that accept the default category are listed; the first whose
            // lower-cased package starts with the prefix is pinned, so any package sharing that
            // prefix also matches.
            Iterator<ResolveInfo> it = getPackageManager().queryIntentActivities(addFlags, PackageManager.MATCH_DEFAULT_ONLY).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ResolveInfo next = it.next();
                if (next.activityInfo.packageName.toLowerCase().startsWith("com.whatsapp")) {
                    addFlags.setPackage(next.activityInfo.packageName);
                    isFound = true;
                    break;
                }
            }

            // With no match, a message is shown instead of a chooser.
            if (isFound) {
                startActivity(addFlags);
            } else {
                MessageUtils.show(VideoPlayerActivity.this, "Activity Not found Application");
            }
        } else if (id == R.id.imgFacebook) {
            String path = videoFile.getAbsolutePath();
            try {
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                Uri parse = Build.VERSION.SDK_INT >= 24 ? Uri.parse(path) : Uri.fromFile(new File(path));
                Intent addFlags = new Intent(Intent.ACTION_SEND);
                addFlags.setType("text/plain");
                addFlags.putExtra(Intent.EXTRA_TEXT, !TextUtils.isEmpty("com.whatsapp") ? "com.whatsapp" : "");
                if (parse != null) {
                    addFlags.putExtra(Intent.EXTRA_STREAM, parse);
                    addFlags.addFlags(1);
                    addFlags.setType("image/*");
                }

                boolean isFound = false;
                Iterator<ResolveInfo> it = getPackageManager().queryIntentActivities(addFlags, PackageManager.MATCH_DEFAULT_ONLY).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ResolveInfo next = it.next();
                    // Either the full or the lite app matches, whichever comes first in query
                    // order.
                    if (next.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana") || next.activityInfo.packageName.toLowerCase().startsWith("com.facebook.lite")) {
                        addFlags.setPackage(next.activityInfo.packageName);
                        isFound = true;
                        break;
                    }
                }

                if (isFound) {
                    startActivity(addFlags);
                } else {
                    MessageUtils.show(VideoPlayerActivity.this, "Activity Not found Application");
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                MessageUtils.show(VideoPlayerActivity.this, "Error create content share!");
            }
        } else if (id == R.id.imgInstagram) {
            String path = videoFile.getAbsolutePath();
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            Uri parse = Uri.parse("file://" + path);
            Intent addFlags = new Intent(Intent.ACTION_SEND);
            addFlags.setType("text/plain");
            addFlags.putExtra(Intent.EXTRA_TEXT, !TextUtils.isEmpty("com.whatsapp") ? "com.whatsapp" : "");
            if (parse != null) {
                addFlags.putExtra(Intent.EXTRA_STREAM, parse);
                addFlags.addFlags(1);
                addFlags.setType("image/*");
            }

            boolean isFound = false;
            Iterator<ResolveInfo> it = getPackageManager().queryIntentActivities(addFlags, PackageManager.MATCH_DEFAULT_ONLY).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ResolveInfo next = it.next();
                // Same prefix search as above, aimed at the photo app's package.
                if (next.activityInfo.packageName.toLowerCase().startsWith("com.instagram.android")) {
                    addFlags.setPackage(next.activityInfo.packageName);
                    isFound = true;
                    break;
                }
            }

            if (isFound) {
                startActivity(addFlags);
            } else {
                MessageUtils.show(VideoPlayerActivity.this, "Activity Not found Application");
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_player);
        toolbar = findViewById(R.id.toolbar);
        videoView = findViewById(R.id.videoView);
        currentTimeView = findViewById(R.id.tvDuration1);
        durationView = findViewById(R.id.tvDuration);
        playPauseButton = findViewById(R.id.ivPlayPause);
        seekBar = findViewById(R.id.sbVideo);
        setSupportActionBar(toolbar);
        // The path must be present: a null extra makes the File constructor throw
        // NullPointerException.
        videoPath = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        videoFile = new File(videoPath);
        videoView.setVideoPath(videoPath);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText("Video Player");
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        adManager = new AdManager(this);
        LinearLayout linearLayout = findViewById(R.id.BannerAd);
        adManager.loadBanner(linearLayout);
        // Nothing here starts playback; the first start comes from a click on the button or the
        // video.
        videoView.setOnPlayPauseListner(this);
        // Once prepared, the seek bar max and the duration label are set from the player.
        videoView.setOnPreparedListener(new PreparedListener());
        findViewById(R.id.imgFacebook).setOnClickListener(this);
        findViewById(R.id.imgWhatsApp).setOnClickListener(this);
        findViewById(R.id.imgInstagram).setOnClickListener(this);
        findViewById(R.id.imgShare).setOnClickListener(this);
        videoView.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        videoView.setOnCompletionListener(new CompletionListener());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();
        // Removing the pending tick keeps it from touching views after the activity is gone.
        handler.removeCallbacks(progressRunnable);
        if (adManager != null) {
            adManager.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Home finishes the screen the same way the back key does.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adManager != null) {
            adManager.pause();
        }
        // The custom view forwards this pause to onPaused, which stops the ticks and fades the
        // button back in.
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adManager != null) {
            adManager.resume();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Ticks stop while the thumb is dragged, so the updater does not pull it back.
        handler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(progressRunnable);
        progress = calculateSeekPosition(seekBar.getProgress(), videoView.getDuration());
        // The bar's max is the duration in milliseconds, so the raw progress is already a position
        // in milliseconds.
        videoView.seekTo(seekBar.getProgress());
        // When paused, no ticks resume here; onPlaying restarts them on the next start.
        if (videoView.isPlaying()) {
            scheduleProgressUpdate();
        }
    }

    @Override
    public void onPaused() {
        if (handler != null && progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
        }
        // Fades the button from transparent to opaque over 500 ms; fill-after keeps the final
        // alpha.
        Animation AlphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        AlphaAnimation.setDuration(500);
        AlphaAnimation.setFillAfter(true);
        playPauseButton.startAnimation(AlphaAnimation);
        AlphaAnimation.setAnimationListener(new FadeInListener());
    }

    @Override
    public void onPlaying() {
        scheduleProgressUpdate();
        // Fades the button out over 500 ms; FadeOutListener then makes it invisible.
        Animation AlphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        AlphaAnimation.setDuration(500);
        AlphaAnimation.setFillAfter(true);
        playPauseButton.startAnimation(AlphaAnimation);
        AlphaAnimation.setAnimationListener(new FadeOutListener());
    }

    /**
     * Removing first means repeated calls leave a single chain of ticks, the first 100 ms later.
     */
    public void scheduleProgressUpdate() {
        try {
            handler.removeCallbacks(progressRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.postDelayed(progressRunnable, 100);
    }

    public class PreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            try {
                // Moves to 100 ms before the labels read the current position.
                mediaPlayer.seekTo(100);
                // A duration in milliseconds as max makes progress values and seek positions share
                // one unit.
                seekBar.setMax(mediaPlayer.getDuration());
                calculateSeekPosition(mediaPlayer.getDuration(), mediaPlayer.getDuration());
                currentTimeView.setText(TimeUtils.formatDuration(mediaPlayer.getCurrentPosition()));
                durationView.setText(TimeUtils.formatDuration(mediaPlayer.getDuration()));
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public class ProgressUpdater implements Runnable {
        @Override
        public void run() {
            // Each tick reposts itself 100 ms later until completion sets the flag or a caller
            // removes it.
            if (!completed) {
                progress = videoView.getCurrentPosition();
                elapsedTime = elapsedTime + 100;
                currentTimeView.setText(TimeUtils.formatDuration(videoView.getCurrentPosition()));
                durationView.setText(TimeUtils.formatDuration(videoView.getDuration()));
                seekBar.setProgress(progress);
                handler.postDelayed(this, 100);
            }
        }
    }

    /**
     * Shows the button as the fade-in begins; fill-after leaves it opaque, so nothing is done at
     * the end.
     */
    public class FadeInListener implements Animation.AnimationListener {
        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
            playPauseButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The button stays visible while fading and becomes invisible only when the fade ends.
     */
    public class FadeOutListener implements Animation.AnimationListener {
        @Override
        public void onAnimationEnd(Animation animation) {
            playPauseButton.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
            playPauseButton.setVisibility(View.VISIBLE);
        }
    }

    public class CompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Setting the flag before removing the callback means any tick that runs later returns
            // without reposting.
            completed = true;
            handler.removeCallbacks(progressRunnable);
            // Both labels show the full duration, so the elapsed time reads as complete.
            currentTimeView.setText(TimeUtils.formatDuration(mediaPlayer.getDuration()));
            durationView.setText(TimeUtils.formatDuration(mediaPlayer.getDuration()));
            if (handler != null && progressRunnable != null) {
                handler.removeCallbacks(progressRunnable);
            }
            Animation AlphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            AlphaAnimation.setDuration(500);
            AlphaAnimation.setFillAfter(true);
            playPauseButton.startAnimation(AlphaAnimation);
            AlphaAnimation.setAnimationListener(new FadeInListener());
        }

        /**
         * Behaves like the outer FadeInListener and shadows its name inside CompletionListener.
         */
        public class FadeInListener implements Animation.AnimationListener {
            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                playPauseButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
