/*
 * Exposes a shared singleton whose getVersion returns the result of an external static call.
 */
package ads.util;

import com.google.android.gms.internal.ads.Hq;

public final class AdsInfo {
    public static final AdsInfo instance = new AdsInfo();

    public final int getVersion() {
        return Hq.a();
    }
}
