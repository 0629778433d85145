package com.spire.ms.System.Collections;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * The list operations of the library's ArrayList, over any Java list.
 */
public final class msArrayList {
    private msArrayList() {
    }

    /** Adds the item at the end; returns the index it got. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int add(List list, Object item) {
        list.add(item);
        return list.size() - 1;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void addRange(List list, Object[] items) {
        list.addAll(Arrays.asList(items));
    }

    /** A new list holding the items. */
    public static <T> java.util.ArrayList<T> ctor(T[] items) {
        return new java.util.ArrayList<T>(Arrays.asList(items));
    }

    /** The items in a new array of the element type. */
    @SuppressWarnings("rawtypes")
    public static Object toArray(List list, Class elementType) {
        Object array = Array.newInstance(elementType, list.size());
        for (int i = 0; i < list.size(); i++) {
            Array.set(array, i, list.get(i));
        }
        return array;
    }

    /** Copies the items into the array from its start. */
    @SuppressWarnings("rawtypes")
    public static void copyTo(List list, Object[] array) {
        for (int i = 0; i < list.size(); i++) {
            array[i] = list.get(i);
        }
    }
}
