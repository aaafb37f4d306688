package unnamed;

/**
 * Joins text for the older screens.
 */
public final class StringHelper {
    public static String concat(String text, int number) {
        return text + number;
    }

    public static String builder(String text) {
        return text;
    }
}
