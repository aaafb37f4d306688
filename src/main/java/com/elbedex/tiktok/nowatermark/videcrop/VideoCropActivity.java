/*
 * Edits one video with ffmpeg for the tool given in the intent, defaulting to crop. onCreate reads
 * the video's size and length, shows only the controls the tool uses, and wires clicks to
 * CropClickListener kinds 0 to 11 and ffmpeg statistics to TypedWrapper. Later passes end in an
 * IndexedCallback, which stores the file it wrote in outputPath. After the mirror pass,
 * processNext adds music when extraInput holds a path; completeCrop then runs the MP3 pass for
 * that tool or opens the result through DelegatingAdapter. showProcessing disables the buttons and
 * shows progress, and endProcessing undoes it on success or failure.
 */
package com.elbedex.tiktok.nowatermark.videcrop;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.elbedex.tiktok.nowatermark.R;
import com.elbedex.tiktok.nowatermark.videcrop.view.CropView;
import com.elbedex.tiktok.nowatermark.videcrop.view.VideoSliceSeekBarH;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Formatter;
import java.util.Locale;

import app.adapter.DelegatingAdapter;
import app.crop.ui.CropClickListener;
import app.wrapper.TypedWrapper;
import base.HostActivity;
import callbacks.IndexedCallback;
import ffmpeg.FfmpegRunner;

/**
 * The tools' editing screen for one video (VIDEO_CROP_INPUT_PATH), for the tool given as
 * VIDEO_CROP_OUTPUT_PATH: 0 trim, 1 change the music, 2 crop, 3 mirror, 4 save the sound as MP3.
 * Every tool cuts the chosen range with the chosen frame in one ffmpeg pass; mirror, music and
 * MP3 add a pass; the result opens in the player.
 */
public class VideoCropActivity extends HostActivity {
    /**
     * Tool codes as read from VIDEO_CROP_OUTPUT_PATH; trim, code 0, has no constant here.
     */
    public static final int TOOL_MUSIC = 1;
    public static final int TOOL_CROP = 2;
    public static final int TOOL_FLIP = 3;
    public static final int TOOL_MP3 = 4;
    /**
     * Request code of the music picker, checked in onActivityResult.
     */
    public static final int PICK_AUDIO = 101;

    public final String logTag = "VideoCropActivity";
    public final StringBuilder formatBuilder = new StringBuilder();
    public final Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
    public Activity activityContext;
    public Resources resources;
    public CropView cropView;
    public VideoSliceSeekBarH rangeSeekBar;
    public VideoView videoView;
    public Button primaryButton;
    public Button secondaryButton;
    public ProgressBar progressBar;
    public TextView progressLabel;
    public ImageView toggleIcon;
    public TextView ratioLabel;
    public boolean toggleOn;
    public int tool;
    public String inputPath;
    /**
     * Starts as the planned path made in onCreate; each finished pass replaces it with the file
     * that pass wrote.
     */
    public String outputPath;
    /**
     * Set only once the final result exists; proceed uses it to decide between opening and
     * processing.
     */
    public String videoPath;
    /** The music chosen for the change-music tool, as a readable file. */
    public String extraInput = "";
    /**
     * Length of the chosen range in milliseconds, taken by startProcessing and never below 1.
     */
    public long progressTotal = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_crop);
        activityContext = this;
        resources = getResources();
        inputPath = getIntent().getStringExtra("VIDEO_CROP_INPUT_PATH");
        // A missing extra falls back to the crop tool.
        tool = getIntent().getIntExtra("VIDEO_CROP_OUTPUT_PATH", TOOL_CROP);
        // Output goes to a Download folder under the app's data directory; mkdirs changes nothing
        // when the folder already exists.
        File folder = new File(getDataDir(), "Download");
        folder.mkdirs();
        // The name holds the tool code and the current time, so tool 3 at time 123456 gives
        // "tool3_123456.mp4".
        outputPath = new File(folder, "tool" + tool + "_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();

        cropView = findViewById(R.id.cropView);
        rangeSeekBar = findViewById(R.id.rangeSeekBar);
        videoView = findViewById(R.id.videoView);
        // The primary button produces the result, since proceed clicks it when there is none; the
        // secondary button picks the music.
        primaryButton = findViewById(R.id.btnCrop);
        secondaryButton = findViewById(R.id.btnMusic);
        progressBar = findViewById(R.id.progressBar);
        progressLabel = findViewById(R.id.progressLabel);
        toggleIcon = findViewById(R.id.btnMirror);
        ratioLabel = findViewById(R.id.ratioLabel);

        primaryButton.setOnClickListener(new CropClickListener(this, 0));
        secondaryButton.setOnClickListener(new CropClickListener(this, 1));
        toggleIcon.setOnClickListener(new CropClickListener(this, 2));
        findViewById(R.id.btnBack).setOnClickListener(new CropClickListener(this, 3));
        findViewById(R.id.btnDone).setOnClickListener(new CropClickListener(this, 4));
        // Listener kinds follow this order from 5 to 11, so ratio1x1 at index 2 gets kind 7.
        int[] ratioButtons = {R.id.ratioOriginal, R.id.ratioFree, R.id.ratio1x1, R.id.ratio9x16, R.id.ratio16x9v, R.id.ratio4x3, R.id.ratio16x9};
        for (int i = 0; i < ratioButtons.length; i++) {
            findViewById(ratioButtons[i]).setOnClickListener(new CropClickListener(this, 5 + i));
        }
        toggleIcon.setColorFilter(resources.getColor(R.color.toggle_off));
        // The music button shows only for tool 1, the mirror toggle's parent only for tool 3 and
        // the ratio bar only for tool 2.
        secondaryButton.setVisibility(tool == TOOL_MUSIC ? View.VISIBLE : View.GONE);
        ((View) toggleIcon.getParent()).setVisibility(tool == TOOL_FLIP ? View.VISIBLE : View.GONE);
        findViewById(R.id.ratioBar).setVisibility(tool == TOOL_CROP ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(View.INVISIBLE);
        progressLabel.setVisibility(View.INVISIBLE);
        // Registered before any pass runs, so the statistics of every pass reach TypedWrapper kind
        // 0 on this screen.
        FfmpegRunner.enableStatisticsCallback(new TypedWrapper(0, this));

        int width = 0;
        int height = 0;
        long duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Metadata comes back as strings; parse turns a missing or malformed value into 0.
        try {
            retriever.setDataSource(inputPath);
            width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            Toast.makeText(this, "Can't read this video", Toast.LENGTH_SHORT).show();
        } finally {
            // release can itself throw; the values are read by then, so the error is ignored.
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // Nothing to release.
            }
        }
        cropView.setVideoSize(width, height);
        // Kept at least 1, so a video of unknown length still gives the bar a range.
        rangeSeekBar.setMaxValue(Math.max(1, duration));
        // Moving a thumb shows the frame where the range now starts.
        rangeSeekBar.setSeekBarChangeListener((left, right) -> videoView.seekTo((int) left));
        // Copied into a variable that is effectively final, because the posted lambda cannot read
        // duration, which is reassigned.
        long length = duration;
        // The range bar places its thumbs by its width, so the whole video is chosen once it is
        // laid out.
        rangeSeekBar.post(() -> {
            rangeSeekBar.setRightProgress(length);
            rangeSeekBar.setLeftProgress(0);
        });
        videoView.setVideoPath(inputPath);
        updateRatioSelection(this);
    }

    /**
     * Null or non-numeric text gives 0, and "1080" gives 1080.
     */
    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The first ffmpeg pass begins: controls off, progress shown for the chosen range. */
    public void startProcessing() {
        // A range from 2000 to 7000 ms gives 5000; an empty range gives 1.
        progressTotal = Math.max(1, rangeSeekBar.getRightProgress() - rangeSeekBar.getLeftProgress());
        showProcessing();
    }

    public void showProcessing() {
        primaryButton.setEnabled(false);
        secondaryButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        progressLabel.setVisibility(View.VISIBLE);
        progressLabel.setText("0%");
    }

    public void endProcessing() {
        primaryButton.setEnabled(true);
        secondaryButton.setEnabled(true);
        progressBar.setVisibility(View.INVISIBLE);
        progressLabel.setVisibility(View.INVISIBLE);
    }

    /** After the cut: puts the chosen music under the video at path. */
    public void processNext(String path) {
        // Every ".mp4" in the path is replaced, so "/x/tool1_5.mp4" becomes
        // "/x/tool1_5_music.mp4".
        String next = path.replace(".mp4", "_music.mp4");
        showProcessing();
        // Copies the video stream from the first input and takes the audio from the music;
        // -shortest ends at the shorter of the two, and -y overwrites an existing file.
        FfmpegRunner.execute(new String[]{"-y", "-i", path, "-i", extraInput, "-map", "0:v", "-map", "1:a", "-c:v", "copy", "-shortest", next},
                new IndexedCallback(9, this, next));
    }

    /** The result is ready: the MP3 tool first takes its sound out, then the player opens it. */
    public void completeCrop() {
        // The MP3 pass's callback sets outputPath to the .mp3 file, so the next call skips this
        // branch and opens the result.
        if (tool == TOOL_MP3 && !outputPath.endsWith(".mp3")) {
            String audio = outputPath.replace(".mp4", ".mp3");
            showProcessing();
            FfmpegRunner.execute(new String[]{"-y", "-i", outputPath, "-vn", "-acodec", "libmp3lame", audio},
                    new IndexedCallback(9, this, audio));
            return;
        }
        endProcessing();
        // Marks the result as ready, so proceed opens it from now on.
        videoPath = outputPath;
        new DelegatingAdapter(0, this).openVideo();
    }

    /** Done: opens the result when there is one, else makes it. */
    public void proceed() {
        if (videoPath != null) {
            new DelegatingAdapter(0, this).openVideo();
        } else {
            // With no result yet, this acts as a tap on the primary button, which starts
            // processing.
            primaryButton.performClick();
        }
    }

    /**
     * The label shows the crop rectangle's right and bottom edges, so a rectangle (0, 0, 720,
     * 1280) reads "720 x 1280".
     */
    public static void updateRatioSelection(VideoCropActivity activity) {
        android.graphics.Rect rect = activity.cropView.getCropRect();
        activity.ratioLabel.setText(rect.right + " x " + rect.bottom);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from the music picker that carries a uri is handled.
        if (requestCode != PICK_AUDIO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // Copied under a fresh name in the cache, so ffmpeg gets a plain file path.
        File music = new File(getCacheDir(), "music_" + System.currentTimeMillis() + ".mp3");
        // Both streams close when the block ends, including when the copy fails.
        try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(music)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Set only after the whole copy succeeds, so a failed copy keeps the earlier choice.
            extraInput = music.getAbsolutePath();
            // The button shows the uri's last path segment as the chosen music's name.
            secondaryButton.setText(new File(String.valueOf(Uri.parse(data.getData().toString()).getLastPathSegment())).getName());
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, "Can't read this music", Toast.LENGTH_SHORT).show();
        }
    }
}
