/*
 * Decides whether the device runs API 33 or a later preview build. The object's initializer also
 * queries several SDK extension versions on API 30 and above and discards each result.
 */
package compat

import android.os.Build
import java.util.Locale
import android.os.ext.SdkExtensions as ExtensionVersions

object SdkVersion {
    init {
        // Query the SDK extension versions on platforms that provide them
        val sdkInt = Build.VERSION.SDK_INT
        // Each call repeats the same guard, so on API 29 and below none of them runs.
        if (sdkInt >= 30) {
            ExtensionVersions.getExtensionVersion(30)
        }
        if (sdkInt >= 30) {
            ExtensionVersions.getExtensionVersion(31)
        }
        if (sdkInt >= 30) {
            ExtensionVersions.getExtensionVersion(33)
        }
        if (sdkInt >= 30) {
            ExtensionVersions.getExtensionVersion(1000000)
        }
    }

    @JvmStatic
    fun isAtLeastTiramisu(): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt < Build.VERSION_CODES.TIRAMISU) {
            if (sdkInt >= 32) {
                val codename = Build.VERSION.CODENAME
                // Preview builds name the upcoming release in their codename
                if ("REL" != codename) {
                    val upperCodename = codename.uppercase(Locale.ROOT)
                    val upperTiramisu = "Tiramisu".uppercase(Locale.ROOT)
                    // The codename comparison ignores case. A preview named "Tiramisu" gives equal
                    // strings and returns true, while "S" sorts before "TIRAMISU" and returns
                    // false.
                    if (upperCodename.compareTo(upperTiramisu) >= 0) {
                        return true
                    }
                }
            }
            return false
        }
        return true
    }
}
