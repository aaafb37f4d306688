package unnamed;

import android.content.DialogInterface;

import com.elbedex.tiktok.nowatermark.MainHomeActivity;

/**
 * Without a working FFmpeg the older main screen can't remove watermarks, so OK closes it.
 */
public final class NotSupportedDialogListener implements DialogInterface.OnClickListener {
    public final MainHomeActivity activity;

    public NotSupportedDialogListener(MainHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
