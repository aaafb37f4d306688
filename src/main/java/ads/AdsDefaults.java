package ads;

/**
 * Ad defaults, set up before the splash reads its settings.
 */
public final class AdsDefaults {
    public static final boolean flag = true;
}
