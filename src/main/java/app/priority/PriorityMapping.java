/*
 * Holds fixed lookup tables between datatransport Priority values and small ints, filled once in a
 * static initializer; getValue and fromValue read them and throw on anything not in the tables.
 */
package app.priority;

import com.google.android.datatransport.Priority;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * Two-way mapping between Priority values and ints. Only DEFAULT=0, VERY_LOW=1 and HIGHEST=2 exist.
 */
public final class PriorityMapping {
    public static final SparseArray<Priority> valueToPriority;
    public static final HashMap<Priority, Integer> priorityToValue;

    static {
        valueToPriority = new SparseArray<>();
        priorityToValue = new HashMap<>();
        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);
        // The reverse table is built from the forward map, so both directions always agree.
        for (Priority priority : priorityToValue.keySet()) {
            valueToPriority.append(priorityToValue.get(priority), priority);
        }

    }

    /**
     * A null priority also finds no entry and throws IllegalStateException.
     */
    public static int getValue(Priority priority) {
        Integer value = priorityToValue.get(priority);
        if (value == null) {
            // Any Priority constant not listed above reaches this.
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        } else {
            return value;
        }
    }

    /**
     * A value outside the table, such as 3 or -1, throws IllegalArgumentException.
     */
    public static Priority fromValue(int value) {
        Priority priority = valueToPriority.get(value);
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        } else {
            return priority;
        }
    }
}
