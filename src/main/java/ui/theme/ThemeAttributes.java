/*
 * Exposes one static int array, attrs, holding a single fixed entry.
 */
package ui.theme;

public abstract class ThemeAttributes {
    public static final int[] attrs = {2130969080};
}
