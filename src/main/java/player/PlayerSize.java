package player;

/**
 * Screen sizes in pixels the player lays out with: the screen width, and the height without the
 * status and navigation bars.
 */
public final class PlayerSize {
    public static int width;
    public static int fullscreenHeight;
}
