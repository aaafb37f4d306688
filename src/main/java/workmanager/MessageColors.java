package workmanager;

/**
 * Colour resources of the next styled message: background and text.
 */
public final class MessageColors {
    public static int primary;
    public static int secondary;
}
