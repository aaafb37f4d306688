package adshelper;

/**
 * Ad preference state, read when a native ad loads.
 */
public final class AppPreferences {
    public static int state;
}
