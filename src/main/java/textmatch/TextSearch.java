package textmatch;

/**
 * Whether a text holds a word.
 */
public final class TextSearch {
    public static boolean contains(CharSequence text, CharSequence word) {
        return text.toString().contains(word);
    }
}
