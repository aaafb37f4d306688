package com.google.android.gms.internal.ads;

/**
 * Builds log lines.
 */
public final class TC {
    public static StringBuilder m(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static String k(int value, String prefix) {
        return prefix + value;
    }
}
