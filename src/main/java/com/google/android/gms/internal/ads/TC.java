package com.google.android.gms.internal.ads;

/**
 * Starts a log line from three parts.
 */
public final class TC {
    public static StringBuilder m(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
