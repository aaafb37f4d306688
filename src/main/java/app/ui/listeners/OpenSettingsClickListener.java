/*
 * Positive-button handler for the permission dialog: it closes the dialog and opens the system
 * app-details settings screen for this app.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.elbedex.tiktok.nowatermark.activities.PermissionActivityYouAreHereAndIamAnd;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {

    public final PermissionActivityYouAreHereAndIamAnd source;
    public final PermissionActivityYouAreHereAndIamAnd activity;

    public OpenSettingsClickListener(PermissionActivityYouAreHereAndIamAnd source, PermissionActivityYouAreHereAndIamAnd activity) {
        this.source = source;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A "package" URI carrying the app's own package name makes the settings screen show this
        // app's page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // The result comes back to this activity's onActivityResult with request code 101, so any
        // handling there must match that code.
        activity.startActivityForResult(intent, 101);
    }
}
