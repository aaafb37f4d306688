/*
 * Maps Priority values to small integers and back, using two static tables built once at class
 * load. The HashMap is filled first and the SparseArray is derived from it, so both hold the same
 * pairs: DEFAULT 0, VERY_LOW 1, HIGHEST 2.
 */
package app.priority;

import android.util.SparseArray;

import com.google.android.gms.internal.ads.TC;

import java.util.HashMap;
import java.util.Set;

import transport.Priority;

public abstract class PriorityMapping {
    public static final SparseArray<Priority> valueToPriority;
    public static final HashMap<Priority, Integer> priorityToValue;

    static {
        SparseArray<Priority> priorityMapping = new SparseArray<>();
        valueToPriority = priorityMapping;
        HashMap<Priority, Integer> map = new HashMap<>();
        priorityToValue = map;
        map.put(Priority.DEFAULT, 0);
        map.put(Priority.VERY_LOW, 1);
        map.put(Priority.HIGHEST, 2);
        for (Priority priority : (Set<Priority>) map.keySet()) {
            // The SparseArray is built by inverting the map, so adding a pair to the map extends
            // both directions.
            priorityMapping.append(map.get(priority).intValue(), priority);
        }
    }

    public static int toValue(Priority priority) {
        Integer value = priorityToValue.get(priority);
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value.intValue();
    }

    /**
     * Any number with no entry, for example 3, throws IllegalArgumentException, whereas toValue
     * throws IllegalStateException for an unmapped Priority.
     */
    public static Priority fromValue(int priority) {
        Priority value = valueToPriority.get(priority);
        if (value == null) {
            throw new IllegalArgumentException(TC.k(priority, "Unknown Priority for value "));
        }
        return value;
    }
}
