package unnamed;

/**
 * The screen height below the status bar, in pixels.
 */
public final class ScreenSize {
    public static int availableHeight;
}
