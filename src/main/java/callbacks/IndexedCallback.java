package callbacks;

import android.widget.Toast;

import com.elbedex.tiktok.nowatermark.videcrop.VideoCropActivity;

import ffmpeg.CommandCallback;

/**
 * The end of a later ffmpeg pass of the crop screen, which wrote path: kind 8 the mirror pass,
 * after which the music pass may follow; kind 9 the music or audio pass.
 */
public final class IndexedCallback implements CommandCallback {
    public final int kind;
    public final VideoCropActivity activity;
    public final String path;

    public IndexedCallback(int kind, VideoCropActivity activity, String path) {
        this.kind = kind;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onCommandFinished(int returnCode) {
        if (returnCode != 0) {
            activity.endProcessing();
            Toast.makeText(activity, "Failed to process!", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.outputPath = path;
        if (kind == 8 && activity.extraInput.length() > 1) {
            activity.processNext(path);
        } else {
            activity.completeCrop();
        }
    }
}
