package strings;

/**
 * Starts a StringBuilder from two parts.
 */
public final class StringBuilders {
    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
