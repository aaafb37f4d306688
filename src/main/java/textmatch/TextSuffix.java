package textmatch;

/**
 * Whether a text ends with a suffix.
 */
public final class TextSuffix {
    public static boolean endsWith(String text, String suffix) {
        return text.endsWith(suffix);
    }
}
