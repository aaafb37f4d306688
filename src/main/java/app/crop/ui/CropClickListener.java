/*
 * Routes clicks from the crop screen's views to one of several actions on a VideoCropActivity,
 * chosen by the integer fixed at construction. The first branch reads the crop rectangle and the
 * selected time range from the activity, turns them into FFmpeg arguments and starts the job with
 * an ActionDispatcher as the callback. The other branches open an audio picker, flip a toggle flag
 * and its icon tint, close or advance the screen, or set the crop view's aspect ratio and refresh
 * the ratio selection. Each listener holds nothing but the action id and the activity it acts on.
 */
package app.crop.ui;

import com.elbedex.tiktok.nowatermark.R;
import app.transport.ActionDispatcher;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.elbedex.tiktok.nowatermark.videcrop.VideoCropActivity;

import util.TimeFormatter;

import ffmpeg.FfmpegRunner;

import strings.StringBuilders;

public final class CropClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 10 each have their own case, and any other value
     * falls through to the 16:9 ratio branch.
     */
    public final int actionId;
    public final VideoCropActivity activity;

    public CropClickListener(VideoCropActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoCropActivity videoCropActivity = this.activity;
        switch (this.actionId) {
            case 0:
                Rect cropRect = videoCropActivity.cropView.getCropRect();
                long leftProgress = videoCropActivity.rangeSeekBar.getLeftProgress();
                // Length of the selected range, the right handle minus the left one; with handles
                // at 5000 and 12500 it is 7500.
                long duration = videoCropActivity.rangeSeekBar.getRightProgress() - videoCropActivity.rangeSeekBar.getLeftProgress();
                String startTime = TimeFormatter.formatTime(videoCropActivity.formatBuilder, videoCropActivity.formatter, leftProgress);
                String durationTime = TimeFormatter.formatTime(videoCropActivity.formatBuilder, videoCropActivity.formatter, duration);
                // Append the millisecond part, in three digits, to the formatted times
                String startArgument = StringBuilders.concat(startTime, ".").append(String.format("%03d", leftProgress % 1000)).toString();
                String durationArgument = StringBuilders.concat(durationTime, ".").append(String.format("%03d", duration % 1000)).toString();
                // exact=0 lets FFmpeg round the crop values to fit the pixel format's chroma
                // subsampling; the four numbers are the rect's right, bottom, left and top, in
                // that order.
                String cropFilter = String.format("crop=%d:%d:%d:%d:exact=0", Integer.valueOf(cropRect.right), Integer.valueOf(cropRect.bottom), Integer.valueOf(cropRect.left), Integer.valueOf(cropRect.top));
                String inputPath = videoCropActivity.inputPath;
                String outputPath = videoCropActivity.outputPath;
                // Called before FfmpegRunner.execute, so it always runs before the command is
                // handed to the runner.
                videoCropActivity.startProcessing();
                // -y overwrites an existing output file, -ss placed before -i seeks the input to
                // the start time, and -t limits the output to the range's length.
                FfmpegRunner.execute(new String[]{"-y", "-ss", startArgument, "-i", inputPath, "-t", durationArgument, "-vf", cropFilter, outputPath}, new ActionDispatcher(15, videoCropActivity));
                return;
            case 1:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.GET_CONTENT");
                intent.setType("audio/mpeg");
                // The chooser offers only audio/mpeg content, and its result returns to the
                // activity under request code 101.
                videoCropActivity.startActivityForResult(Intent.createChooser(intent, videoCropActivity.getString(R.string.choose_audio)), 101);
                return;
            case 2:
                // Each tap flips toggleOn and tints toggleIcon with the matching colour resource,
                // so the icon tracks the flag's current value.
                if (videoCropActivity.toggleOn) {
                    videoCropActivity.toggleOn = false;
                    videoCropActivity.toggleIcon.setColorFilter(videoCropActivity.resources.getColor(R.color.toggle_off));
                    return;
                } else {
                    videoCropActivity.toggleOn = true;
                    videoCropActivity.toggleIcon.setColorFilter(videoCropActivity.resources.getColor(R.color.toggle_on));
                    return;
                }
            case 3:
                videoCropActivity.finish();
                return;
            case 4:
                videoCropActivity.proceed();
                return;
            case 5:
                // Refreshes the ratio selection without changing the crop view.
                VideoCropActivity.updateRatioSelection(videoCropActivity);
                return;
            case 6:
                // Unlocks the crop view so its rectangle can take any shape.
                videoCropActivity.cropView.setFixedAspectRatio(false);
                VideoCropActivity.updateRatioSelection(videoCropActivity);
                return;
            case 7:
                videoCropActivity.cropView.setFixedAspectRatio(true);
                // 10 by 10 is a square, 1:1 ratio.
                videoCropActivity.cropView.setAspectRatio(10, 10);
                VideoCropActivity.updateRatioSelection(videoCropActivity);
                return;
            case 8:
                videoCropActivity.cropView.setFixedAspectRatio(true);
                // 8 by 16 is a 1:2 portrait ratio; case 9 is its 2:1 landscape counterpart.
                videoCropActivity.cropView.setAspectRatio(8, 16);
                VideoCropActivity.updateRatioSelection(videoCropActivity);
                return;
            case 9:
                videoCropActivity.cropView.setFixedAspectRatio(true);
                videoCropActivity.cropView.setAspectRatio(16, 8);
                VideoCropActivity.updateRatioSelection(videoCropActivity);
                return;
            case 10:
                videoCropActivity.cropView.setFixedAspectRatio(true);
                videoCropActivity.cropView.setAspectRatio(4, 3);
                VideoCropActivity.updateRatioSelection(videoCropActivity);
                return;
            // Reached for action 11 and for any other id not listed above.
            default:
                videoCropActivity.cropView.setFixedAspectRatio(true);
                videoCropActivity.cropView.setAspectRatio(16, 9);
                VideoCropActivity.updateRatioSelection(videoCropActivity);
                return;
        }
    }
}
