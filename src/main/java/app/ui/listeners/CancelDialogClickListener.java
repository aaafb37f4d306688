package app.ui.listeners;

import android.content.DialogInterface;

import com.elbedex.tiktok.nowatermark.activities.PermissionActivityYouAreHereAndIamAnd;

/**
 * Negative-button handler for the permission dialog; it only cancels the dialog.
 */
public final class CancelDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        int flag = PermissionActivityYouAreHereAndIamAnd.DEFAULT_FLAG;
        dialogInterface.cancel();
    }
}
