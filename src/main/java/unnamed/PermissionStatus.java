/*
 * Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for the app's own
 * permission.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Whether a permission is granted (0).
 */
public final class PermissionStatus {
    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
