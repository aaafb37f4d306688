package unnamed;

import android.content.Context;
import android.os.Build;

import ads.AdsHelper;

/**
 * What the older screens ask of the device.
 */
public final class DeviceUtils {
    /** CPU kinds that an FFmpeg binary is picked for. */
    public enum CpuArch {
        x86, ARMv7, NONE
    }

    public static boolean isNetworkAvailable(Context context) {
        return AdsHelper.isNetworkConnected(context);
    }

    public static CpuArch getCpuArch() {
        String abi = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
        if (abi.startsWith("x86")) {
            return CpuArch.x86;
        }
        return abi.startsWith("arm") ? CpuArch.ARMv7 : CpuArch.NONE;
    }

    public static boolean isProcessCompleted(Process process) {
        return process == null || !process.isAlive();
    }
}
