/*
 * Dexter listener for the permission activity's multi-permission request. When a rationale is due,
 * it continues the request at once without explaining anything. After the check, it shows a dialog
 * only when some permission is permanently denied. The dialog's positive button opens the app
 * settings through OpenSettingsClickListener, and its negative button just cancels.
 */
package app.ui.listeners;

import android.app.AlertDialog;

import com.elbedex.tiktok.nowatermark.activities.PermissionActivityYouAreHereAndIamAnd;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class PermissionListener implements MultiplePermissionsListener {

    public final PermissionActivityYouAreHereAndIamAnd activity;

    public PermissionListener(PermissionActivityYouAreHereAndIamAnd activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // Continuing the token re-shows the system prompt directly, with no rationale screen in
        // between.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        multiplePermissionsReport.areAllPermissionsGranted();
        // Grants and ordinary denials are not acted on here; only a permanent denial, which the
        // system prompt can no longer fix, leads to the settings dialog.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            // The dialog is built on the activity's context field, and that same object launches
            // the settings intent and receives its result.
            PermissionActivityYouAreHereAndIamAnd dialogContext = activity.context;
            AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
            builder.setTitle("Need Permissions");
            builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
            builder.setPositiveButton("GO SETTINGS", new OpenSettingsClickListener(activity, dialogContext));
            builder.setNegativeButton("Cancel", new CancelDialogClickListener());
            builder.show();
        }
    }
}
