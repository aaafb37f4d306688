package strings;

/**
 * Starts a StringBuilder from two or three parts; puts a prefix before a number.
 */
public final class StringBuilders {
    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static StringBuilder concat(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }
}
