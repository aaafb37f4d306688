/*
 * Immutable export settings: width, height and an enabled flag, fixed once the constructor runs.
 */
package app.config;

public final class ExportOptions {
    public final int width;
    public final boolean enabled;
    public final int height;

    public ExportOptions(int width, int height, boolean enabled) {
        this.width = width;
        this.enabled = enabled;
        this.height = height;
    }
}
