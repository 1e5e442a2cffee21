package app.priority;

import A.StringFormats;

import N.d;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Two-way mapping between d priorities and ints. Only DEFAULT=0, VERY_LOW=1 and HIGHEST=2 exist.
 */
public final class PriorityMapping {
    public static final SparseArray<d> valueToPriority;
    public static final HashMap<d, Integer> priorityToValue;

    static {
        valueToPriority = new SparseArray();
        priorityToValue = new HashMap();
        priorityToValue.put(d.DEFAULT, 0);
        priorityToValue.put(d.VERY_LOW, 1);
        priorityToValue.put(d.HIGHEST, 2);
        // The reverse table is built from the forward one, so the two cannot disagree. append
        // copes with the keys arriving in any HashMap order.
        Iterator iterator = priorityToValue.keySet().iterator();

        while(iterator.hasNext()) {
            d priority = (d)iterator.next();
            valueToPriority.append(priorityToValue.get(priority), priority);
        }

    }

    public static int getValue(d priority) {
        Integer value = priorityToValue.get(priority);
        if (value == null) {
            // Any d constant not listed above reaches this.
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        } else {
            return value.intValue();
        }
    }

    public static d fromValue(int value) {
        d priority = valueToPriority.get(value);
        if (priority == null) {
            // Any int other than 0, 1 or 2 throws.
            throw new IllegalArgumentException(StringFormats.format(value, "Unknown Priority for value "));
        } else {
            return priority;
        }
    }
}
