package adshelper;

/**
 * Defaults of the splash's ad settings.
 */
public final class AdConstants {
    public static final String defaultInterId = "ca-app-pub-3940256099942544/1033173712";
}
