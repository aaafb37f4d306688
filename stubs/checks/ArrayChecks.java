/* Stand-in for the Play Billing client (not served here): the bundled list checks. */
package checks;

public final class ArrayChecks {
    public static Object[] checkElementsNotNull(int count, Object[] items) {
        for (int i = 0; i < count; i++) {
            if (items[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return items;
    }
}
