/* Stand-in for the Play Billing client (not served here): the bundled immutable list. */
package collect;

import java.util.AbstractList;

public final class ArrayBackedList extends AbstractList<Object> {
    private final Object[] items;
    private final int size;

    ArrayBackedList(Object[] items, int size) {
        this.items = items;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return items[index];
    }

    @Override
    public int size() {
        return size;
    }
}
