/* Stand-in for the Play Billing client (not served here): the bundled immutable list's
 * factory. */
package collect;

import java.util.Arrays;

public final class FixedList {
    public static final ListCursor EMPTY_CURSOR = new ListCursor() {
    };

    public static ArrayBackedList ofArray(int size, Object[] items) {
        return new ArrayBackedList(Arrays.copyOf(items, size), size);
    }

    public static ArrayBackedList of(int size, Object[] items) {
        return ofArray(size, items);
    }
}
